/*
 * Robolectric tests of MainActivity's own screen: full-screen layout and default settings, the
 * banner and its fallback, the sitar loop, the menu toggle, the settings dialog, exit, and back.
 * Most tests launch through AppTest.start(). The sitar test builds its own controller so it can
 * take the same activity to destroy. The two back tests differ only in whether the interstitial
 * could load.
 */
package com.pelvenor.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTest {

	@Test
	public void startOpensTheDrumScreen() {
		MainActivity activity = start();
		assertNotNull(activity.findViewById(R.id.view1));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The first start is expected to write the animation default, not only read it.
		assertEquals("on", activity.getSharedPreferences("settingdetail", 0)
				.getString("animation", null));
		PublisherAdView banner = activity.findViewById(R.id.adViewbanner);
		// One child means the banner's load succeeded while a network was present.
		assertEquals(1, banner.getChildCount());
	}

	@Test
	public void aFailedBannerIsReplacedByAFacebookBanner() {
		// Without a network the banner load fails, and a Facebook banner must then be appended as
		// the last child of the banner's parent.
		noNetwork();
		MainActivity activity = start();
		ViewGroup parent = (ViewGroup) activity.findViewById(R.id.adViewbanner).getParent();
		View last = parent.getChildAt(parent.getChildCount() - 1);
		assertTrue(last instanceof com.facebook.ads.AdView);
	}

	@Test
	public void sitarStartsPausesAndResumesItsLoopUntilTheScreenCloses() {
		// Built here rather than through start() so the same controller can later pause, stop and
		// destroy this activity.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		ShadowSoundPool pool = shadowOf(activity.soundPool);
		View sitar = activity.findViewById(R.id.sitar);
		sitar.performClick();
		// A loop value of -1 makes SoundPool repeat the sample until stopped.
		assertEquals(-1, pool.getResourcePlaybacks(R.raw.sitarsound).get(0).loop);
		// The second click pauses and the third resumes, flipping visibleloop each time. Only one
		// playback is ever recorded, so resuming continues the first stream instead of starting
		// another.
		sitar.performClick();
		assertTrue(activity.visibleloop);
		sitar.performClick();
		assertFalse(activity.visibleloop);
		assertEquals(1, pool.getResourcePlaybacks(R.raw.sitarsound).size());
		controller.pause().stop().destroy();
		// the pool's player state 0 is released
		assertEquals(0, (int) ReflectionHelpers.getField(activity.soundPool, "mState"));
	}

	@Test
	public void menuIconTogglesTheMenuAndTheDrumsHideIt() {
		MainActivity activity = start();
		View menu = activity.findViewById(R.id.menudialog);
		View menuicon = activity.findViewById(R.id.menuicon);
		// The first click gives GONE and the second VISIBLE. A touch on the drums gives INVISIBLE
		// instead, which lets the last assertion tell the two paths apart.
		menuicon.performClick();
		assertEquals(View.GONE, menu.getVisibility());
		menuicon.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		long now = SystemClock.uptimeMillis();
		activity.findViewById(R.id.tabla1).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 240, 0));
		assertEquals(View.INVISIBLE, menu.getVisibility());
	}

	@Test
	public void settingsShowAndStoreAnimationAndVibrate() {
		MainActivity activity = start();
		SharedPreferences prefs = activity.getSharedPreferences("settingdetail", 0);
		activity.findViewById(R.id.setting).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox animation = dialog.findViewById(R.id.checkbox1);
		CheckBox vibrate = dialog.findViewById(R.id.checkbox2);
		// Defaults: animation checked and vibrate unchecked, matching what start() stored.
		assertTrue(animation.isChecked());
		assertFalse(vibrate.isChecked());
		// Unchecking removes the key rather than storing a value, and checking stores "on", so the
		// assertions test for the key's presence.
		animation.performClick();
		vibrate.performClick();
		assertFalse(prefs.contains("animation"));
		assertEquals("on", prefs.getString("vibrate", null));
		vibrate.performClick();
		assertFalse(prefs.contains("vibrate"));
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitFinishesAndTheOptionsMenuInflates() {
		MainActivity activity = start();
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
		activity.findViewById(R.id.exit).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backShowsALoadedInterstitialAndFinishesOnItsDismissal() {
		MainActivity activity = start();
		// With the interstitial loaded, back shows it and does not finish yet. idle() delivers the
		// posted display and dismissal callbacks, and the dismissal finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFinishesAtOnceWithNoInterstitial() {
		// With no network the interstitial never loads, so back finishes without waiting.
		noNetwork();
		MainActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
