/*
 * Base of the Robolectric tests. It runs each test on an 800 by 480 dp landscape configuration and
 * clears the static more-apps ad before the test. It also gives helpers to launch MainActivity
 * through its full create-to-resume setup, to run the main looper's queued tasks, and to remove
 * the active network.
 */
package com.pelvenor.king;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Launches MainActivity on a landscape phone, as the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class AppTest {

	@Before
	public void forgetSharedAds() {
		// the more-apps ad is static and would keep the context of an earlier test's activity
		AdScreen.moreapp = null;
	}

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * Runs every task queued on the main looper so far, such as posted ad callbacks.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void noNetwork() {
		ConnectivityManager manager = RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class);
		// A null active network is how the tests make ad loads fail.
		shadowOf(manager).setActiveNetworkInfo(null);
	}
}
