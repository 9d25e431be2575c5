/* Stand-in for the Google Mobile Ads SDK's ad listener (the SDK is not served as a jar). */
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * Only the two load callbacks of the SDK's listener.
	 */
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
