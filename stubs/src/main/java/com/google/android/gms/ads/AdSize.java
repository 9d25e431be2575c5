/* Stand-in for the Google Mobile Ads SDK's banner size, in dp (the SDK is not served as a jar). */
package com.google.android.gms.ads;

public final class AdSize {

	public final int width;
	public final int height;

	/**
	 * The SDK's AdSize exposes these through getWidth and getHeight.
	 */
	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
