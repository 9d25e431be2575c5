/*
 * Stand-in for the Google Mobile Ads SDK's publisher banner (the SDK is not served as a jar): it
 * loads as standin.AdLoad says and, once loaded, shows the plain "Ad" box at its size.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import standin.AdLoad;

public class PublisherAdView extends FrameLayout {

	private AdListener listener;
	private AdSize adSize;

	public PublisherAdView(Context context) {
		super(context);
	}

	public PublisherAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The ID is dropped, while the SDK uses it to choose which ad to request.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Only the first size is kept, and it sizes the placeholder, while the SDK lets the server
	 * pick among all sizes given.
	 */
	public void setAdSizes(AdSize... adSizes) {
		adSize = adSizes[0];
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		AdLoad.load(getContext(), () -> {
			float density = getResources().getDisplayMetrics().density;
			removeAllViews();
			addView(AdLoad.placeholder(getContext(), Color.parseColor("#FFD54F")),
					adSize == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
							: new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
			if (listener != null) listener.onAdLoaded();
		}, () -> {
			if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		});
	}
}
