/*
 * Stand-in for Facebook Audience Network: an interstitial (the SDK is not served as a jar). It
 * loads as standin.AdLoad says; show() uses the loaded ad up and reports it displayed, then
 * dismissed.
 */
package com.facebook.ads;

import android.content.Context;

import standin.AdLoad;

public class InterstitialAd extends LoadableAd {

	public InterstitialAd(Context context, String placementId) {
		super(context);
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports dismissal right after display; the SDK's ad stays on screen until closed.
	 */
	public void show() {
		if (!loaded) return;
		loaded = false;
		AdLoad.post(() -> {
			if (listener == null) return;
			((InterstitialAdListener) listener).onInterstitialDisplayed(this);
			((InterstitialAdListener) listener).onInterstitialDismissed(this);
		});
	}
}
