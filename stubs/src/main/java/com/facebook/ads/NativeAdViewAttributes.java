/*
 * Stand-in for Facebook Audience Network: how a rendered native ad looks (the SDK is not served as
 * a jar). The placeholder that NativeAdView renders has no button, so the button colours are not
 * kept.
 */
package com.facebook.ads;

import android.graphics.Color;

public class NativeAdViewAttributes {

	int backgroundColor = Color.WHITE;
	int titleTextColor = Color.BLACK;

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setTitleTextColor(int color) {
		titleTextColor = color;
	}

	/**
	 * Ignored here; the SDK colours the description text with it.
	 */
	public void setDescriptionTextColor(int color) {
	}

	public void setButtonBorderColor(int color) {
	}

	public void setButtonTextColor(int color) {
	}

	public void setButtonColor(int color) {
	}
}
