package com.peltedex.videostatusapps.sad.video.status;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the full-screen ads that every screen shares: the AdMob interstitial (fnInterstitialAd) and
 * the Facebook one (interstitialAd). Screens load them early and show one on every fourth tap.
 */
public class MyApplication extends Application {

    public InterstitialAd fnInterstitialAd;
    public com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * The first AdMob interstitial exists from the start, since the player requests one without
     * creating it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        createWallAd();
    }

    /**
     * Creates a fresh AdMob interstitial; requestInterstitial loads it.
     */
    public void createWallAd() {
        fnInterstitialAd = new InterstitialAd(this);
        fnInterstitialAd.setAdUnitId(getString(R.string.admob_fninterstitial_id));
    }

    public void requestInterstitial() {
        fnInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return fnInterstitialAd != null && fnInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        fnInterstitialAd.show();
    }

    public void requestFBInterstitial() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_placement_id));
        interstitialAd.loadAd();
    }

    public boolean isFbAdLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void showFbInterstitial() {
        interstitialAd.show();
    }
}
