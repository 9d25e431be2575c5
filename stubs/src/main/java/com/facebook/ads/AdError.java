/*
 * Stand-in for Facebook Audience Network: the error a failed load reports (the SDK is not served
 * as a jar).
 */
package com.facebook.ads;

public final class AdError {

	/**
	 * Carries no error code or message, unlike the SDK's AdError.
	 */
	public static final AdError NETWORK_ERROR = new AdError();

	private AdError() {
	}
}
