/*
 * Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served as a jar). The
 * project names it only as a field type; its banners are PublisherAdViews.
 */
package com.google.android.gms.ads;

/**
 * Not a view here, unlike the SDK's banner.
 */
public class AdView {
}
