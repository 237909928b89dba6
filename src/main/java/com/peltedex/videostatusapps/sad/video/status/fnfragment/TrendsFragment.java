/*
 * Shows the trending tags as a two-column grid, fetched from the server with Retrofit, and routes
 * each tap to CategoryVideoActivity, sometimes through a full-screen ad first. onCreateView builds
 * the grid and the banner, then starts GetTrendingData, whose callback refills the list shared
 * with TrendAdapter and notifies it. Each tap raises a counter kept in Pref, and on every fourth
 * tap CategoryClickListener tries an AdMob interstitial, then a Facebook one, then a StartApp ad.
 * Each of those paths opens the category once the ad closes or fails. The activity cached in
 * onCreate is used by every later step.
 */
package com.peltedex.videostatusapps.sad.video.status.fnfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.peltedex.videostatusapps.sad.video.status.CategoryVideoActivity;
import com.peltedex.videostatusapps.sad.video.status.MyApplication;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.TrendAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendingData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendsCatData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendsResData;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendsFragment extends Fragment {
    /**
     * Cached in onCreate and used for the layout manager, the adapter, toasts and intents, so
     * onCreateView and the callbacks depend on onCreate having run first.
     */
    private Activity activity;
    private MyApplication admobfunnyApp;
    private TrendAdapter adapterCatagories2;
    /**
     * Raw tag rows from the latest successful response; they are copied into videoCategories2 for
     * display.
     */
    private List<TrendingData> categroyResponses2 = new ArrayList<>();
    private GridView gridView;
    private List<LangCatModel> languageCategories = new ArrayList<>();
    private List<LangData> languageDatas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Cleared by LoadMoreListener the first time the item count grows past previousTotal.
     */
    private boolean loading = true;
    private int previousTotal = 1;
    private static final int RESULT_SETTINGS = 1;

    /**
     * Delay in milliseconds before the ad choice runs on an ad-showing tap.
     */
    final private int SPLASH_DISPLAY_LENGTH = 100;
    /**
     * Replaced in onCreateView with an instance built from the fragment's context; the StartApp
     * fallback in the click path uses that replacement.
     */
    private StartAppAd startAppAd = new StartAppAd(getContext());
    private int totalItemCount;
    /**
     * The list object handed to TrendAdapter; the response callback refills it in place rather
     * than replacing it.
     */
    private List<TrendsCatData> videoCategories2 = new ArrayList<>();

    public TrendsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trends, container, false);
        RecyclerView catagoriesRecycleview = rootView.findViewById(R.id.recyclerview_menu_fragment);
        startAppAd = new StartAppAd(getContext());
        // These application-level ad calls run each time the view is created, before any tap that
        // checks isAdLoaded or isFbAdLoaded.
        admobfunnyApp = (MyApplication) activity.getApplication();
        admobfunnyApp.createWallAd();
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();

        RecyclerView languageRecycleview = rootView.findViewById(R.id.recyclewrview_language_list);


        catagoriesRecycleview.setHasFixedSize(true);
        // Kept in a field, although the type is a GridLayoutManager, because LoadMoreListener
        // reads its item count on each scroll.
        linearLayoutManager = new GridLayoutManager(activity, 2);
        catagoriesRecycleview.setLayoutManager(linearLayoutManager);
        catagoriesRecycleview.setItemAnimator(new DefaultItemAnimator());
        // The request only returns through the callback, which reads adapterCatagories2 from the
        // field, so the adapter must be assigned before onResponse runs.
        new GetTrendingData().execute();
        adapterCatagories2 = new TrendAdapter(activity, videoCategories2, new CategoryClickListener());
        catagoriesRecycleview.setItemAnimator(new DefaultItemAnimator());
        catagoriesRecycleview.setAdapter(adapterCatagories2);

        final AdView adView1 = rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView1.setVisibility(View.VISIBLE);
        final Banner banner = rootView.findViewById(R.id.startAppBanner1);
        banner.hideBanner(); // Shown only if the AdMob banner fails to load
        // The AdMob banner is shown first; only a load failure switches to the StartApp banner,
        // and a successful load leaves the StartApp banner hidden.
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // GONE frees the banner's space so the StartApp banner can take it.
                adView1.setVisibility(View.GONE);
                banner.showBanner();

            }

        });
        catagoriesRecycleview.addOnScrollListener(new LoadMoreListener());
        return rootView;
    }

    /**
     * Tracks how far the list has grown. For example, with 10 items and previousTotal at 1, the
     * first scroll sets previousTotal to 10 and clears loading. After that the condition stays
     * false, because nothing here sets loading back to true.
     */
    class LoadMoreListener extends RecyclerView.OnScrollListener {
        LoadMoreListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalItemCount = linearLayoutManager.getItemCount();
            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class GetTrendingData extends AsyncTask<String, Integer, String> {
        private GetTrendingData() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // enqueue is asynchronous in Retrofit, so this background step returns null at once
            // and the result arrives later in TrendingResponseCallback.
            AppApiClient.getClient(activity).create(AppApiInterface.class).GetTrendingData(Pref.getTocken(activity)).enqueue(new TrendingResponseCallback());
            return null;
        }

        class TrendingResponseCallback implements Callback<TrendsResData> {
            @Override
            public void onFailure(@NonNull Call<TrendsResData> call, @NonNull Throwable t) {
                // On a network failure the shown list is left as it was.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<TrendsResData> call, @NonNull Response<TrendsResData> response) {
                // categroyResponses2 holds just the latest response. videoCategories2 is refilled,
                // as the request runs again each time the view is created.
                if (categroyResponses2 != null) {
                    categroyResponses2.clear();
                }
                // The response is accepted only when the body exists, success equals 1 and the tag
                // list is present. Any other response takes the toast path, with
                // categroyResponses2 already emptied but videoCategories2 still showing its old
                // rows.
                if (response.body() != null && response.body().getSuccess() == 1 && response.body().getTagData() != null) {
                    categroyResponses2.addAll(response.body().getTagData());
                    videoCategories2.clear();
                    for (int i = 0; i < categroyResponses2.size(); i++) {
                        // Copies the four fields the adapter shows into a TrendsCatData. For
                        // example, a success response with 5 tags yields 5 rows, and then one full
                        // refresh.
                        TrendsCatData videoCategory2 = new TrendsCatData();
                        videoCategory2.setTagID(categroyResponses2.get(i).getTagID());
                        videoCategory2.setIconPath(categroyResponses2.get(i).getIconPath());
                        videoCategory2.setTagName(categroyResponses2.get(i).getTagName());
                        videoCategory2.setTagCounter(categroyResponses2.get(i).getTagCounter());
                        videoCategories2.add(videoCategory2);


                    }
                    adapterCatagories2.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
            }
        }
    }

    class CategoryClickListener implements TrendAdapter.OnItemClickListener {

        @Override
        public void onItemClick(final TrendsCatData videoCategory2) {
            // The counter lives in Pref rather than in a field, so it is not reset with this
            // fragment. For example, a stored 3 becomes 4, 4 % 4 is 0 and an ad is tried; the next
            // tap stores 5 and opens the category directly.
            Pref.setHomeInterstial(getContext(), Pref.getHomeInterstial(getContext()) + 1);
            // Every fourth click shows an interstitial before opening the category
            if (Pref.getHomeInterstial(getContext()) % 4 == 0) {
                // The ad choice runs 100 ms later on the main looper's Handler; the tapped item is
                // captured as final so each deferred listener can still build the intent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // AdMob is tried first. The listener is set right after displayLoadedAd,
                        // and navigation waits for onAdClosed.
                        if (admobfunnyApp.isAdLoaded()) {
                            admobfunnyApp.displayLoadedAd();

                            admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // A new ad is requested before leaving, so a later fourth tap
                                    // can find one loaded.
                                    admobfunnyApp.createWallAd();
                                    admobfunnyApp.requestInterstitial();
                                    Intent intent1 = new Intent(activity, CategoryVideoActivity.class);
                                    intent1.putExtra("CategoryType", "3");
                                    intent1.putExtra("CategoryID", videoCategory2.getTagID());
                                    intent1.putExtra("CategoryName", videoCategory2.getTagName());
                                    startActivity(intent1);
                                }
                            });
                        } else {
                            // Facebook is the second choice; the separate interstitial counter in
                            // Pref is raised only on this path.
                            if (admobfunnyApp.isFbAdLoaded()) {
                                Pref.setInterstitialCount(getContext(), Pref.getInterstitialCount(getContext()) + 1);
                                admobfunnyApp.showFbInterstitial();
                                admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        Intent intent = new Intent(activity, CategoryVideoActivity.class);
                                        intent.putExtra("CategoryType", "3");
                                        intent.putExtra("CategoryID", videoCategory2.getTagID());
                                        intent.putExtra("CategoryName", videoCategory2.getTagName());
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // An error opens the category as well, so a failed ad does
                                        // not leave the tap without effect.
                                        Intent intent = new Intent(activity, CategoryVideoActivity.class);
                                        intent.putExtra("CategoryType", "3");
                                        intent.putExtra("CategoryID", videoCategory2.getTagID());
                                        intent.putExtra("CategoryName", videoCategory2.getTagName());
                                        startActivity(intent);
                                    }


                                    @Override
                                    public void onAdLoaded(Ad ad) {

                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }


                                });

                            } else {

                                // StartApp is the last choice. Both adHidden and adNotDisplayed
                                // open the category, so the tap proceeds whether or not this ad
                                // appears.
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                                        Intent intent = new Intent(activity, CategoryVideoActivity.class);
                                        intent.putExtra("CategoryType", "3");
                                        intent.putExtra("CategoryID", videoCategory2.getTagID());
                                        intent.putExtra("CategoryName", videoCategory2.getTagName());
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                                    }

                                    @Override
                                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad)
                                    {
                                        Intent intent = new Intent(activity, CategoryVideoActivity.class);
                                        intent.putExtra("CategoryType", "3");
                                        intent.putExtra("CategoryID", videoCategory2.getTagID());
                                        intent.putExtra("CategoryName", videoCategory2.getTagName());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                    }


                                });
                            }
                        }
                    }
                }, SPLASH_DISPLAY_LENGTH);
            } else {
                // On the three taps out of four that show no ad, the category opens at once with
                // the same three extras used in the ad paths.
                Intent intent = new Intent(activity, CategoryVideoActivity.class);
                intent.putExtra("CategoryType", "3");
                intent.putExtra("CategoryID", videoCategory2.getTagID());
                intent.putExtra("CategoryName", videoCategory2.getTagName());
                startActivity(intent);
            }
        }
    }
}
