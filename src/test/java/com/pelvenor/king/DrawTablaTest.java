/*
 * Tests how DrawTabla maps touches to drum samples, enlarges the hit drum while it animates, and
 * takes new bitmaps. Each test starts the app and draws the view once onto an off-screen bitmap of
 * its own size before any touch arrives. It also reports one sample as loaded to the shadow
 * SoundPool. Results are then counted as playbacks per raw resource in that shadow pool.
 */
package com.pelvenor.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.concurrent.TimeUnit;

public class DrawTablaTest extends AppTest {

	MainActivity activity;
	DrawTabla tabla;
	ShadowSoundPool pool;

	@Before
	public void drawTheDrums() {
		activity = start();
		tabla = activity.findViewById(R.id.tabla1);
		tabla.draw(new Canvas(Bitmap.createBitmap(tabla.getWidth(), tabla.getHeight(),
				Bitmap.Config.ARGB_8888)));
		pool = shadowOf(tabla.soundPool);
		pool.notifyResourceLoaded(R.raw.two, true);
	}

	void touch(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN with no matching up, so the view has to react to the down alone.
		tabla.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void assertTouchPlays(float x, float y, int sample) {
		// Clears earlier playbacks so that exactly one playback of the expected sample shows this
		// touch alone caused it.
		pool.clearPlayed();
		touch(x, y);
		assertEquals(1, pool.getResourcePlaybacks(sample).size());
	}

	@Test
	public void touchesPlayTheSampleOfTheRegionHit() {
		// Animation off (its key removed) so each touch plays at once, and vibration on so the
		// vibrator check below has a vibration to see.
		activity.getSharedPreferences("settingdetail", 0).edit().remove("animation")
				.putString("vibrate", "on").commit();
		// Drum centres are at w/4 and 3w/4 on h/2. Offsets of 60 and 100 px from a centre reach
		// the drum's other regions, and points 20 px in from the edges hit the corners and the top
		// and bottom middles.
		int w = tabla.width, h = tabla.height;
		assertTouchPlays(w / 4, h / 2, R.raw.two);
		assertTouchPlays(w / 4 + 60, h / 2, R.raw.three);
		assertTouchPlays(w / 4 + 100, h / 2, R.raw.t3);
		assertTouchPlays(3 * w / 4, h / 2, R.raw.five);
		assertTouchPlays(3 * w / 4, h / 2 - 60, R.raw.six);
		assertTouchPlays(3 * w / 4, h / 2 + 100, R.raw.t6);
		assertTouchPlays(20, 20, R.raw.instrum1);
		assertTouchPlays(20, h - 20, R.raw.timbali);
		assertTouchPlays(w - 20, 20, R.raw.star);
		assertTouchPlays(w - 20, h - 20, R.raw.oooo);
		assertTouchPlays(w / 2, 20, R.raw.conga2);
		assertTouchPlays(w / 2, h - 20, R.raw.t6);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		pool.clearPlayed();
		// The middle of the view, between the drums, is expected to play nothing.
		touch(w / 2, h / 2);
		assertTrue(pool.getResourcePlaybacks(R.raw.two).isEmpty());
	}

	@Test
	public void animationEnlargesTheHitDrumThenRestoresIt() {
		int outer = tabla.b1.getWidth(), centre = tabla.b33.getWidth();
		// Animation is on from start(). The first touch hits the left drum's outer region and the
		// second the right drum's centre.
		touch(tabla.width / 4 + 100, tabla.height / 2);
		touch(3 * tabla.width / 4, tabla.height / 2);
		// Each hit bitmap grows by 30 px while its sound waits. Then 5 ms of looper time restores
		// both sizes and plays each sample once.
		assertEquals(outer + 30, tabla.b1.getWidth());
		assertEquals(centre + 30, tabla.b33.getWidth());
		assertTrue(pool.getResourcePlaybacks(R.raw.t3).isEmpty());
		ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
		assertEquals(outer, tabla.b1.getWidth());
		assertEquals(centre, tabla.b33.getWidth());
		assertEquals(1, pool.getResourcePlaybacks(R.raw.t3).size());
		assertEquals(1, pool.getResourcePlaybacks(R.raw.five).size());
	}

	@Test
	public void setBitmapReplacesTheLeftDrumRings() {
		Bitmap x = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		// The same bitmap is passed three times, so one identity check per field shows it was
		// stored as given.
		tabla.setBitmap(x, x, x);
		assertSame(x, tabla.b1);
		assertSame(x, tabla.b3);
	}
}
