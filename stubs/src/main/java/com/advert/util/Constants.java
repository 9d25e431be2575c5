/* Stand-in for the maker's com.advert Constants (its library is not served): opens the policy page. */
package com.advert.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Constants {

	public static void showPrivacyPolicy(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
