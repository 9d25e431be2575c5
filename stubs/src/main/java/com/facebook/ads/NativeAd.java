/* Stand-in for Facebook Audience Network: a native ad (the SDK is not served as a jar). It loads as standin.AdLoad says. */
package com.facebook.ads;

import android.content.Context;

import standin.AdLoad;

public class NativeAd implements Ad {

	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public NativeAd(Context context, String placementId) {
		this.context = context;
	}

	public void setAdListener(AdListener listener) {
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
}
