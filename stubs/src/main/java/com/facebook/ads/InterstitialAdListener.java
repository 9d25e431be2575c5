/*
 * Stand-in for Facebook Audience Network: an interstitial's listener (the SDK is not served as a
 * jar).
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
