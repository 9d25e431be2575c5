/* Stand-in for Facebook Audience Network: an ad (the SDK is not served as a jar). */
package com.facebook.ads;

public interface Ad {
}
