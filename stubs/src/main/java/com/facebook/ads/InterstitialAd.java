/*
 * Stand-in for Facebook Audience Network: an interstitial (the SDK is not served as a jar). It loads as
 * standin.AdLoad says; show() uses the loaded ad up and reports it displayed, then dismissed.
 */
package com.facebook.ads;

import android.content.Context;

import standin.AdLoad;

public class InterstitialAd implements Ad {

	private final Context context;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdLoad.load(context, () -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded(this);
		}, () -> {
			if (listener != null) listener.onError(this, AdError.NETWORK_ERROR);
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		AdLoad.post(() -> {
			if (listener == null) return;
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		});
	}
}
