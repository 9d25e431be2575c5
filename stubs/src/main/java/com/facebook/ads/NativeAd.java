/*
 * Stand-in for Facebook Audience Network: a native ad (the SDK is not served as a jar). It loads
 * as standin.AdLoad says.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadableAd {

	/**
	 * The placement id is ignored here.
	 */
	public NativeAd(Context context, String placementId) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
