/*
 * Stand-in for the maker's com.advert icon ad (its library is not served): it loads as
 * standin.AdLoad says and, once loaded, shows the plain "Ad" box in the given ImageView.
 */
package com.advert.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import standin.AdLoad;

public class IconAd {

	public IconAd(Context context, String publisherId, final ImageView imageView) {
		AdLoad.load(context, () -> {
			Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(icon);
			canvas.drawColor(Color.parseColor("#A5D6A7"));
			Paint paint = new Paint();
			paint.setTextSize(20);
			canvas.drawText("Ad", 12, 31, paint);
			imageView.setImageBitmap(icon);
		}, () -> {
		});
	}
}
