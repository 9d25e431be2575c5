/* Stand-in for the Google Mobile Ads SDK's publisher ad request (the SDK is not served as a jar). */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

	public static final class Builder {

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
