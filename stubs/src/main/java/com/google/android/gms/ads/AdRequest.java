/* Stand-in for the Google Mobile Ads SDK's ad request (the SDK is not served as a jar). */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
