// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAdListener). It does no real ad
// work: it only declares the callbacks the app implements.
package com.facebook.ads;

public interface NativeAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
