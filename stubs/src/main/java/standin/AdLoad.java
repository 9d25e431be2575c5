/*
 * Stand-in helper shared by the ad stand-ins in stubs/ (Google Mobile Ads, Facebook Audience
 * Network, the com.advert library). No network is used and no answer is canned: a load succeeds
 * when the device reports a connected active network, else it fails; either result is posted on
 * the main looper, so it arrives after the load call has returned.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdLoad {

	private AdLoad() {
	}

	public static void load(Context context, Runnable loaded, Runnable failed) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		boolean connected = network != null && network.isConnected();
		post(connected ? loaded : failed);
	}

	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/** What a loaded ad shows: a solid box with the word "Ad". */
	public static TextView placeholder(Context context, int background) {
		TextView box = new TextView(context);
		box.setText("Ad");
		box.setGravity(Gravity.CENTER);
		box.setTextColor(Color.BLACK);
		box.setBackgroundColor(background);
		return box;
	}
}
