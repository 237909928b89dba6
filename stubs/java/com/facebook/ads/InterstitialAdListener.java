// Stand-in for Facebook Audience Network (com.facebook.ads.InterstitialAdListener). It does no
// real ad work: it only declares the callbacks the app implements.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
