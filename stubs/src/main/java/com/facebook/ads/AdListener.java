/* Stand-in for Facebook Audience Network: an ad's listener (the SDK is not served as a jar). */
package com.facebook.ads;

public interface AdListener {

	void onError(Ad ad, AdError error);

	/**
	 * The SDK's listener also has onLoggingImpression.
	 */
	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
