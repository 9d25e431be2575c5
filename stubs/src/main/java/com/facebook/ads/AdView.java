/*
 * Stand-in for Facebook Audience Network: a banner (the SDK is not served as a jar). It loads as
 * standin.AdLoad says and, once loaded, shows the plain "Ad" box at its height.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.AdLoad;

public class AdView extends FrameLayout implements Ad {

	private final AdSize adSize;
	private boolean destroyed;

	/**
	 * The placement id is ignored here; the SDK's banner loads that placement's ad.
	 */
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.adSize = adSize;
	}

	public void loadAd() {
		AdLoad.load(getContext(), () -> {
			if (destroyed) return;
			int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
			addView(AdLoad.placeholder(getContext(), Color.parseColor("#90CAF9")),
					new LayoutParams(LayoutParams.MATCH_PARENT, height));
		}, () -> {
		});
	}

	public void destroy() {
		destroyed = true;
		removeAllViews();
	}
}
