// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAd). It does no real ad work:
// the app only uses it as a list element type.
package com.facebook.ads;

public class NativeAd implements Ad {
}
