package com.pelvenor.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void startOpensTheDrumScreen() {
		MainActivity activity = start();
		assertNotNull(activity.findViewById(R.id.view1));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("on", activity.getSharedPreferences("settingdetail", 0)
				.getString("animation", null));
		PublisherAdView banner = activity.findViewById(R.id.adViewbanner);
		assertEquals(1, banner.getChildCount());
	}
}
