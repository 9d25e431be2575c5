/*
 * Robolectric tests of the screen's link and ad buttons: the privacy-policy and store-page
 * intents, the more-apps ad with its fallback to the Facebook interstitial, the interstitial that
 * opens SplashScreen at start, the native ad with its AdMob fallback, and the banner and icon
 * loaders. Each test launches a fresh MainActivity through AppTest.start(). Queued ad callbacks
 * run through idle(), and tests that need a failed load call noNetwork() first.
 */
package com.pelvenor.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends AppTest {

	/**
	 * Clicks the view, then skips every started intent that names a component, such as the
	 * SplashScreen intent that start() can leave queued, and returns the first implicit one.
	 * getNextStartedActivity gives null once the queue is empty, so the click must start an
	 * implicit intent or the loop throws.
	 */
	static Intent clickAndGetIntent(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		while (intent.getComponent() != null) {
			intent = shadowOf(activity).getNextStartedActivity();
		}
		return intent;
	}

	@Test
	public void aboutUsOpensThePrivacyPolicy() {
		Intent intent = clickAndGetIntent(start(), R.id.aboutus);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.policyhost.example/privacypolicy/apps/index.html",
				intent.getDataString());
	}

	@Test
	public void rateUsOpensThisAppsStorePage() {
		Intent intent = clickAndGetIntent(start(), R.id.rateus);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.pelvenor.king", intent.getDataString());
	}

	@Test
	public void moreAppsShowsTheMoreAppsAdElseTheFacebookInterstitial() {
		MainActivity activity = start();
		// Captured before any click, because the second click is expected to use up this ad and
		// replace the shared field with a new one.
		InterstitialAd facebook = AdScreen.fbInterstitialAd;
		assertTrue(AdScreen.moreapp.isAdLoaded());
		// First click: the loaded more-apps ad is shown and used up, and the Facebook ad is left
		// loaded.
		activity.findViewById(R.id.moreapp).performClick();
		assertFalse(AdScreen.moreapp.isAdLoaded());
		assertTrue(facebook.isAdLoaded());
		// Second click: more-apps is no longer loaded, so the Facebook ad is shown instead.
		activity.findViewById(R.id.moreapp).performClick();
		assertFalse(facebook.isAdLoaded());
		assertNotSame(facebook, AdScreen.fbInterstitialAd);
	}

	@Test
	public void aLoadedInterstitialStartsTheSplashScreenWhichShowsIt() {
		MainActivity activity = start();
		// start() has already idled the looper, so the interstitial is expected to have loaded and
		// its listener to have queued the SplashScreen intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
		assertTrue(activity.fbInterstitialShown);
		InterstitialAd ad = AdScreen.fbInterstitialAd;
		// Building SplashScreen with that intent runs its onCreate, which shows the captured ad
		// and so uses it up before finishing.
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
		assertFalse(ad.isAdLoaded());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void nativeAdFillsItsContainer() {
		MainActivity activity = start();
		RelativeLayout container = new RelativeLayout(activity);
		// Swapped in before the load, so the rendered ad lands in a container the test owns and
		// can count.
		activity.nativeAdContainer = container;
		activity.createAndLoadNativeAd();
		idle();
		assertEquals(3, container.getChildCount());
		assertEquals("Sponsored", ((Button) container.getChildAt(1)).getText().toString());
		assertTrue(container.getChildAt(2) instanceof AdChoicesView);

		FrameLayout other = new FrameLayout(activity);
		// Any layout can be passed to reloadAdContainer; it is expected to put a view with id 1010
		// first and end with two children.
		activity.reloadAdContainer(other, new NativeAdViewAttributes(), NativeAdView.Type.HEIGHT_400);
		assertEquals(1010, other.getChildAt(0).getId());
		assertEquals(2, other.getChildCount());
	}

	@Test
	public void nativeAdFallsBackToAnAdMobBanner() {
		MainActivity activity = start();
		// Two loads with no network. The container is swapped in only before the second load, and
		// it must then hold nothing but the AdMob banner.
		noNetwork();
		activity.createAndLoadNativeAd();
		idle();
		RelativeLayout container = new RelativeLayout(activity);
		activity.nativeAdContainer = container;
		activity.createAndLoadNativeAd();
		idle();
		assertEquals(1, container.getChildCount());
		assertEquals(R.id.adViewbanner, container.getChildAt(0).getId());
	}

	@Test
	public void bannerAndIconLoadersShowTheirAds() {
		MainActivity activity = start();
		FrameLayout parent = new FrameLayout(activity);
		// The 320 by 50 banner is expected to be added to the given parent and to hold one child
		// once loaded. The icon loader must replace the menu icon's drawable.
		PublisherAdView banner = activity.loadPublisherAdMobBanner(parent, "id", 320, 50);
		ImageView icon = activity.findViewById(R.id.menuicon);
		Drawable before = icon.getDrawable();
		activity.loadIconad(R.id.menuicon);
		idle();
		assertSame(parent, banner.getParent());
		assertEquals(1, banner.getChildCount());
		assertNotSame(before, icon.getDrawable());
	}
}
