/* Stand-in for the maker's com.advert RateApp (its library is not served): opens this app's store page. */
package com.advert.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RateApp {

	public static void showRatePage(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
	}
}
