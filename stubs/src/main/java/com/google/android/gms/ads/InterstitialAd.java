/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (the SDK is not served as a jar): it
 * loads as standin.AdLoad says.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdLoad;

public final class InterstitialAd {

	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The ad unit ID is ignored here, while the SDK uses it to choose which ad to request.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		AdLoad.load(context, () -> loaded = true, () -> loaded = false);
	}
}
