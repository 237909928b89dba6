/*
 * Shows a bundled disclaimer page in a WebView under a toolbar with an up arrow, and asks the
 * shared application object to preload wall, Facebook and interstitial ads. Back presses,
 * including the toolbar's up arrow, add to a counter saved in Pref. Every fourth press waits
 * briefly and shows the application's loaded interstitial or, failing that, a StartApp ad, and the
 * screen closes when that ad goes away. Other presses close the screen at once.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class DisclaimActivity extends AppCompatActivity  {

    ImageView share,rate;
    private AdView mAdView;
    /**
     * Delay in milliseconds before the back-press ad is shown.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    private StartAppAd startAppAd = new StartAppAd(this);
    private LottieAnimationView animation_view;
    private MyApplication admobfunnyApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaim);

        admobfunnyApp = (MyApplication) getApplication();

        // The ads are requested here so that one may be ready by the time the user presses back.
        admobfunnyApp.createWallAd();
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Disclaimer");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        WebView webView = findViewById(R.id.dialog_webView);
        LottieAnimationView animation_view = findViewById(R.id.animation_view);
        animation_view.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new myWebClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/disclaimer.html");
        // The animation is hidden as soon as loadUrl returns, which happens before the page has
        // finished loading, so it is barely visible.
        animation_view.setVisibility(View.GONE);




    }

    @Override
    public void onBackPressed() {
        // The counter is raised before the check and persists across launches. A stored 3 becomes
        // 4, and 4 % 4 == 0 shows an ad, while 5, 6 and 7 close the screen at once.
        Pref.setHomeInterstial(getApplicationContext(), Pref.getHomeInterstial(getApplicationContext()) + 1);

        // Every fourth back press shows an interstitial before closing
        if ((Pref.getHomeInterstial(getApplicationContext()) % 4) == 0) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Uses the application's interstitial only if it reports a loaded ad, and
                    // otherwise falls back to StartApp.
                    if (admobfunnyApp.isAdLoaded()) {
                        admobfunnyApp.displayLoadedAd();
                        // The close listener is attached to the interstitial right after it is
                        // shown, and finish runs only when the user dismisses the ad.
                        admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener(){

                            @Override
                            public void onAdClosed() {

                                finish();

                            }
                        });
                    }else {
                        // StartApp finishes the screen both when its ad is hidden and when it
                        // fails to display, so the user is not left on this screen either way.
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                                finish();
                            }

                            @Override
                            public void adDisplayed(Ad ad) {

                            }

                            @Override
                            public void adClicked(Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {

                                finish();
                            }
                        });
                    }


                }

            }, SPLASH_DISPLAY_LENGTH);
        } else {
            finish();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar arrow goes through onBackPressed, so it counts toward the
            // every-fourth-press ad just like the hardware key.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Keeps every link inside this WebView: shouldOverrideUrlLoading loads the URL itself and
     * returns true, so no browser is opened.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }
    }

}
