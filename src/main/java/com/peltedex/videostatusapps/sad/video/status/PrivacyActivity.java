/*
 * Shows the bundled privacy.html asset in a WebView, with a Lottie loading animation that is
 * hidden once the page has finished loading. While the screen is created, it asks the application
 * object to prepare its wall, Facebook and interstitial ads. The toolbar's up arrow and the back
 * key both go through onBackPressed. That method raises a stored counter and, each time the count
 * reaches a multiple of four, shows an interstitial after a short delay before the activity
 * finishes. It uses the application's ad if one is loaded, and a StartApp ad otherwise.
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

public class PrivacyActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the interstitial is shown; it is used only as the postDelayed
     * delay in onBackPressed.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    ImageView rate, share;
    private AdView mAdView;
    private MyApplication admobfunnyApp;
    /**
     * StartApp fallback ad, built when the activity instance is constructed and used only when the
     * application-level ad is not loaded.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaim);

        // The cast throws ClassCastException unless the application object is a MyApplication.
        admobfunnyApp = (MyApplication) getApplication();
        // The ads are requested here so that one may already be loaded by the time the user leaves
        // this screen.
        admobfunnyApp.createWallAd();
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Terms and Conditions");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        setSupportActionBar(toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        WebView webView = findViewById(R.id.dialog_webView);

        final LottieAnimationView animationView = findViewById(R.id.animation_view);
        animationView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new myWebClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/privacy.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sending the up arrow through onBackPressed makes it count toward the ad frequency
            // just as the hardware back key does.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // The count is kept in Pref, so it carries over between visits: a stored 3 becomes 4 and
        // an ad is shown, while a stored 4 becomes 5 and the activity finishes at once.
        int count = Pref.getHomeInterstial(getApplicationContext());
        count++;
        Pref.setHomeInterstial(getApplicationContext(), count);
        // Show an interstitial on every fourth back press
        if (Pref.getHomeInterstial(getApplicationContext()) % 4 == 0) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // In both branches finish() waits for an ad callback, so the activity stays
                    // open while the ad is on screen; adNotDisplayed also finishes, so a failed
                    // StartApp ad still closes the screen.
                    if (admobfunnyApp.isAdLoaded()) {
                        admobfunnyApp.displayLoadedAd();
                        admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        });
                    } else {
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

    /**
     * Keeps link navigation inside this WebView instead of handing URLs to another app.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // The loading animation stays until the page has loaded.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            findViewById(R.id.animation_view).setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each clicked URL is loaded into the same view, and returning true tells the WebView
            // that the app has handled the navigation itself.
            view.loadUrl(url);
            return true;
        }
    }
}
