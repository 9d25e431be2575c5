/*
 * Stand-in for Facebook Audience Network: what its interstitial and native ads share (the SDK is
 * not served as a jar). A load goes as standin.AdLoad says and is reported to the listener set at
 * that time.
 */
package com.facebook.ads;

import android.content.Context;

import standin.AdLoad;

abstract class LoadableAd implements Ad {

	private final Context context;
	AdListener listener;
	boolean loaded;

	LoadableAd(Context context) {
		this.context = context;
	}

	public void loadAd() {
		AdLoad.load(context, () -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded(this);
		}, () -> {
			// Every failure is reported as NETWORK_ERROR here; the SDK reports the actual error.
			if (listener != null) listener.onError(this, AdError.NETWORK_ERROR);
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}
}
