/*
 * Stand-in for the maker's com.advert more-apps interstitial (its library is not served): it
 * loads as standin.AdLoad says, and show() uses the loaded ad up.
 */
package com.advert.moreapp;

import android.content.Context;

import standin.AdLoad;

public class InterstitialAD {

	private final Context context;
	private boolean loaded;

	public InterstitialAD(Context context) {
		this.context = context;
	}

	public void load() {
		AdLoad.load(context, () -> loaded = true, () -> loaded = false);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
