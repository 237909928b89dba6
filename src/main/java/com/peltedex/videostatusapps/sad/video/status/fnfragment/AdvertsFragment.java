/*
 * Shows a scrolling list of promoted ads fetched from the server for one category, and opens
 * AdViewActivity with the clicked ad's details. When the view is created, the fragment asks the
 * shared MyApplication object to start loading its wall ad and two interstitials. It then enqueues
 * the getAds request and fills the shared adData list from the response. A click counter kept
 * through Pref decides when an interstitial comes first. The interstitial is tried in this order:
 * Google Mobile Ads, then Facebook, then StartApp, and the detail screen opens when that ad closes
 * or fails. The adapter and every click handler read the same adData list, indexed by the clicked
 * position.
 */
package com.peltedex.videostatusapps.sad.video.status.fnfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.peltedex.videostatusapps.sad.video.status.AdViewActivity;
import com.peltedex.videostatusapps.sad.video.status.MyApplication;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.AdsAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.AdModel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class AdvertsFragment extends Fragment {
    /**
     * Delay in milliseconds before the interstitial check runs after a qualifying click, so 100 ms
     * here.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    private static final int RESULT_SETTINGS = 1;
    /**
     * The one list instance passed to each AdsAdapter and read by the click handlers, so an
     * adapter position indexes straight into it.
     */
    private List<AdModel.AdData> adData = new ArrayList<>();
    /**
     * Category filter sent to getAds; onCreate sets it again from the arguments bundle.
     */
    private String catagoryID;
    private RecyclerView recyclerView;
    private ProgressBar pbHeaderProgress;
    /**
     * Set in onCreate and used later for the application object, the package name and the failure
     * toast.
     */
    private Activity activity;
    /**
     * Application-wide holder of the interstitials; its loaded flags decide which network a
     * qualifying click uses.
     */
    private MyApplication admobfunnyApp;
    /**
     * Last-resort interstitial, built anew each time the view is created, before any click can
     * need it.
     */
    private StartAppAd startAppAd;

    /**
     * Used when the framework re-creates the fragment; the category id comes back from the
     * arguments.
     */
    public AdvertsFragment() {
    }

    /**
     * Keeps the id in the field and also in the arguments under "catagoryID", the same key
     * onCreate reads back.
     */
    @SuppressLint("ValidFragment")
    public AdvertsFragment(String id) {
        this.catagoryID = id;
        Bundle arguments = new Bundle();
        arguments.putString("catagoryID", id);
        setArguments(arguments);
    }

    /**
     * Takes the category from the arguments, not the field, so the value is the same whichever
     * constructor ran. It also caches the host activity for later steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catagoryID = getArguments().getString("catagoryID");
        activity = getActivity();
    }

    /**
     * Returns the inflated root at once; rows appear only when the asynchronous request answers.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_ad, container, false);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Created here so the click handler's final fallback has an instance ready.
        startAppAd= new StartAppAd(getContext());

        recyclerView = root.findViewById(R.id.recycler_view);
        pbHeaderProgress = root.findViewById(R.id.pbHeaderProgress);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The spinner stays visible until either callback hides it, whether the request succeeds
        // or fails.
        pbHeaderProgress.setVisibility(View.VISIBLE);
        admobfunnyApp = (MyApplication) activity.getApplication();
        // Loading starts here so that isAdLoaded or isFbAdLoaded can be true by the time the user
        // clicks. Without this, each qualifying click would drop through to StartApp.
        admobfunnyApp.createWallAd();
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();
        // Sends the stored token, the category, this app's package name and the string "10".
        // Retrofit on Android delivers both callbacks on the main thread, so they may touch views
        // directly.
        AppApiClient.getClient(getActivity())
                .create(AppApiInterface.class).getAds(
                Pref.getTocken(getActivity()),
                catagoryID,
                activity.getPackageName(),
                "10")
                .enqueue(new Callback<AdModel>() {
                    @Override
                    public void onResponse(Call<AdModel> call, Response<AdModel> response) {

                        // The list is replaced only when a body exists, its data is non-null and
                        // success equals 1. Any other reply leaves the old rows in place and only
                        // hides the spinner, with no toast.
                        if (response.body() != null && response.body().getData() != null && response.body().getSuccess() == 1) {

                            // The request runs again each time the view is created, so the list is
                            // refilled rather than appended to.
                            adData.clear();
                            adData.addAll(response.body().getData());
                            // A fresh adapter is built for each successful response, backed by the
                            // same adData list.
                            recyclerView.setAdapter(new AdsAdapter(getActivity(),
                                    adData, new AdsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(final int position) {
                                    // Increments the stored click count through Pref, so the count
                                    // carries across screens and new views. Example: stored 3
                                    // becomes 4, so an interstitial shows; 5, 6 and 7 open
                                    // directly; 8 shows one again.
                                    Pref.setHomeInterstial(getContext(),
                                            (Pref.getHomeInterstial(getContext()) + 1));

                                    // every fourth click shows an interstitial before opening the ad
                                    if (Pref.getHomeInterstial(getContext()) % 4 == 0) {
                                        // The Handler is created on the main thread inside the
                                        // click, so the runnable runs there after
                                        // SPLASH_DISPLAY_LENGTH.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {

                                                // Google Mobile Ads comes first when loaded, then
                                                // Facebook, and otherwise StartApp, which needs no
                                                // loaded check here.
                                                if (admobfunnyApp.isAdLoaded()) {
                                                    admobfunnyApp.displayLoadedAd();
                                                    // The detail screen opens from onAdClosed, so the
                                                    // user sees it only after dismissing the
                                                    // interstitial.
                                                    admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                                                        @Override
                                                        public void onAdClosed() {
                                                            Intent intent = new Intent(getActivity(), AdViewActivity.class);
                                                            // The id is stored as a string and parsed to an int;
                                                            // a value that is not a decimal integer makes
                                                            // parseInt throw.
                                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                                            intent.putExtra("AdDownloadCount" , adData.get(position).getAdDownload());
                                                            intent.putExtra("AdRate" , adData.get(position).getAdStar());
                                                            intent.putExtra("AdBigBanner" , adData.get(position).getAdBigBanner());
                                                            startActivity(intent);

                                                        }
                                                    });
                                                } else if (admobfunnyApp.isFbAdLoaded()) {
                                                    admobfunnyApp.showFbInterstitial();
                                                    admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                                        @Override
                                                        public void onInterstitialDisplayed(Ad ad) {

                                                        }

                                                        // Dismissing the Facebook interstitial opens the
                                                        // detail screen, in the same way as the branch
                                                        // above.
                                                        @Override
                                                        public void onInterstitialDismissed(Ad ad) {

                                                            Intent intent = new Intent(getActivity(), AdViewActivity.class);
                                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                                            intent.putExtra("AdDownloadCount" , adData.get(position).getAdDownload());
                                                            intent.putExtra("AdRate" , adData.get(position).getAdStar());
                                                            intent.putExtra("AdBigBanner" , adData.get(position).getAdBigBanner());
                                                            startActivity(intent);

                                                        }

                                                        // An error also opens the detail screen, so a
                                                        // failing ad still leads the click to its target.
                                                        @Override
                                                        public void onError(Ad ad, AdError adError) {
                                                            // Same extras as the other branches; the keys must
                                                            // match what AdViewActivity reads.
                                                            Intent intent = new Intent(getActivity(), AdViewActivity.class);
                                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                                            intent.putExtra("AdDownloadCount" , adData.get(position).getAdDownload());
                                                            intent.putExtra("AdRate" , adData.get(position).getAdStar());
                                                            intent.putExtra("AdBigBanner" , adData.get(position).getAdBigBanner());
                                                            startActivity(intent);
                                                        }

                                                        // The remaining Facebook callbacks need no action
                                                        // for this flow.
                                                        @Override
                                                        public void onAdLoaded(Ad ad) {

                                                        }

                                                        @Override
                                                        public void onAdClicked(Ad ad) {

                                                        }

                                                        @Override
                                                        public void onLoggingImpression(Ad ad) {

                                                        }
                                                    });
                                                } else {
                                                    // StartApp is shown when neither other interstitial
                                                    // is loaded. Both adHidden and adNotDisplayed open
                                                    // the detail screen, so the click reaches its target
                                                    // either way.
                                                    startAppAd.showAd(new AdDisplayListener() {
                                                        @Override
                                                        public void adHidden(com.startapp.android.publish.adsCommon.Ad arg) {
                                                            Intent intent = new Intent(getActivity(), AdViewActivity.class);
                                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                                            intent.putExtra("AdDownloadCount" , adData.get(position).getAdDownload());
                                                            intent.putExtra("AdRate" , adData.get(position).getAdStar());
                                                            intent.putExtra("AdBigBanner" , adData.get(position).getAdBigBanner());
                                                            startActivity(intent);

                                                        }

                                                        // Showing or clicking the StartApp ad takes no
                                                        // action; only hiding or a failed display moves on.
                                                        @Override
                                                        public void adDisplayed(com.startapp.android.publish.adsCommon.Ad arg) {
                                                        }

                                                        @Override
                                                        public void adClicked(com.startapp.android.publish.adsCommon.Ad arg) {

                                                        }

                                                        // When StartApp cannot display, the click is not
                                                        // lost: the detail screen opens straight away.
                                                        @Override
                                                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad arg) {
                                                            Intent intent = new Intent(getActivity(), AdViewActivity.class);
                                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                                            intent.putExtra("AdDownloadCount" , adData.get(position).getAdDownload());
                                                            intent.putExtra("AdRate" , adData.get(position).getAdStar());
                                                            intent.putExtra("AdBigBanner" , adData.get(position).getAdBigBanner());
                                                            startActivity(intent);
                                                        }

                                                    });
                                                }
                                            }
                                        }, SPLASH_DISPLAY_LENGTH);
                                    } else {
                                        // Clicks whose count is not a multiple of 4 open the
                                        // detail screen at once, without any interstitial.
                                        Intent intent = new Intent(getActivity(), AdViewActivity.class);
                                        intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                        intent.putExtra("AdLink", adData.get(position).getAdLink());
                                        intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                        intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                        intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                        intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                        intent.putExtra("AdDownloadCount" , adData.get(position).getAdDownload());
                                        intent.putExtra("AdRate" , adData.get(position).getAdStar());
                                        intent.putExtra("AdBigBanner" , adData.get(position).getAdBigBanner());
                                        startActivity(intent);
                                    }
                                    // Runs for every click, at the moment of the click, before any
                                    // delayed interstitial branch.
                                    Log.d("adlisticon","icon="+adData.get(position).getAdIcon());
                                }
                            }));
                        }
                        // Hidden whether or not the response passed the checks above.
                        pbHeaderProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<AdModel> call, Throwable t) {
                        // Reached on network or conversion failure; the list keeps whatever rows
                        // it had before.
                        pbHeaderProgress.setVisibility(View.GONE);
                        Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
                    }
                });
        // The root is returned before data arrives; the callbacks above fill it in.
        return root;
    }
}
