/*
 * Stand-in for Facebook Audience Network: a banner's height in dp (the SDK is not served as a
 * jar).
 */
package com.facebook.ads;

public enum AdSize {
	/**
	 * Only the 50 dp banner here.
	 */
	BANNER_HEIGHT_50(50);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
