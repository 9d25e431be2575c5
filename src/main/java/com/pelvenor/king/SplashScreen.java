/*
 * Shows the shared interstitial only if it is not null and still loaded, so a used-up ad is never
 * shown twice. It finishes in every case without setting a layout of its own.
 */
package com.pelvenor.king;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by AdScreen's Facebook interstitial listener once the ad has loaded: it shows that ad
 * and finishes.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AdScreen.fbInterstitialAd != null
				&& AdScreen.fbInterstitialAd.isAdLoaded()) {
			AdScreen.fbInterstitialAd.show();
		}
		finish();
	}
}
