/*
 * Stand-in for Facebook Audience Network: the AdChoices mark of a native ad (the SDK is not served
 * as a jar).
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

	/**
	 * The ad and expandable arguments are ignored here; the SDK's view takes its icon from the ad.
	 */
	public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
		super(context);
		setText("AdChoices");
	}
}
