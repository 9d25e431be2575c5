/*
 * Stand-in for Facebook Audience Network: renders a loaded native ad (the SDK is not served as a
 * jar), here as the plain "Ad" box, as high as its type says, in the attributes' colours.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import standin.AdLoad;

public class NativeAdView {

	public enum Type {
		HEIGHT_300(300), HEIGHT_400(400);

		final int height;

		Type(int height) {
			this.height = height;
		}
	}

	/**
	 * Ignores the ad; the SDK's template shows its title, media and call-to-action.
	 */
	public static View render(Context context, NativeAd ad, Type type, NativeAdViewAttributes attributes) {
		TextView box = AdLoad.placeholder(context, attributes.backgroundColor);
		box.setTextColor(attributes.titleTextColor);
		int height = (int) (type.height * context.getResources().getDisplayMetrics().density);
		box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return box;
	}
}
