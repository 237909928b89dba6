/*
 * Shows a vertical list of video categories and a horizontal strip of languages, each filled by
 * its own Retrofit call started when the view is created. Each callback clears its shared list,
 * rebuilds display models from the response and notifies the adapter that was built on that same
 * list. Tapping a category opens CategoryVideoActivity with type "1". Tapping a language opens it
 * with type "3", but on every fourth language tap it first tries an interstitial held by the
 * application object: AdMob, then Facebook, then StartApp. The activity field set in onCreate must
 * exist before onCreateView and the callbacks use it.
 */
package com.peltedex.videostatusapps.sad.video.status.fnfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.peltedex.videostatusapps.sad.video.status.fnadapter.CategoryAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.LangAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.CategoryModelData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.CategroyResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidCategoryData;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoriesFragment extends Fragment {

    private Context context;
    private Activity activity;
    /**
     * Raw category records from the server, cleared and refilled on each category response and
     * then copied into videoCategories.
     */
    private List<CategoryModelData> categroyResponses = new ArrayList<>();
    private CategoryAdapter adapterCatagories;
    /**
     * Language display models given to LangAdapter; the language callback changes this list in
     * place and then notifies the adapter.
     */
    private List<LangCatModel> languageCategories = new ArrayList<>();
    /**
     * Raw language records, cleared and refilled on each language response before being copied
     * into languageCategories.
     */
    private List<LangData> languageDatas = new ArrayList<>();
    private LangAdapter adapterLanguage;
    private MyApplication admobfunnyApp;
    /**
     * Together with previousTotal, read by ScrollPagingListener: loading starts true and
     * previousTotal starts at 1.
     */
    private boolean loading=true;
    private int previousTotal = 1;
    private LinearLayoutManager linearLayoutManager;
    private int totalItemCount;
    /**
     * The category list given to CategoryAdapter in onCreateView; the category callback mutates
     * this same object, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<VidCategoryData> videoCategories = new ArrayList<>();
    private static final int RESULT_SETTINGS = 1;
    private RewardedVideoAd mwitRewardedVideoAd;
    private StartAppAd startAppAd;
    /**
     * Delay in milliseconds before the ad attempt on a fourth language tap, passed to
     * Handler.postDelayed.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because onCreate runs before onCreateView, which casts this activity's
        // application and passes it to both adapters.
        this.activity=getActivity();
    }

    /**
     * Requests a rewarded video ad, using the reward unit id string resource and a request built
     * with one test device id.
     */
    private void loadRewardedVideoAd() {
        mwitRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_fnreward_id),
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_menu, container, false);
        RecyclerView recyclerView = rootview.findViewById(R.id.recyclerview_menu_fragment);
        context=getContext();
        // The application object owns the interstitial and wall ads; requesting them here gives
        // them time to load before a language is tapped.
        admobfunnyApp =(MyApplication)activity.getApplication();
        admobfunnyApp.createWallAd();
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();
        // Both tasks only enqueue Retrofit calls. The callbacks come later on the main thread, so
        // they cannot run before this method has built the adapters below.
        new GetCategorysData().execute();
        new GetLanguageLIstData().execute();
        RecyclerView recyclelangview = rootview.findViewById(R.id.recyclewrview_language_list);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column. GridLayoutManager extends LinearLayoutManager,
        // which is why the next line may store it in linearLayoutManager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        // The scroll listener reads the manager that the list really uses.
        linearLayoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // videoCategories is still empty here; rows appear once the category callback fills it.
        adapterCatagories = new CategoryAdapter(activity, videoCategories, new CategoryClickListener());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterCatagories);
        recyclelangview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapterLanguage = new LangAdapter(activity, languageCategories, new LanguageClickListener());
        recyclelangview.setItemAnimator(new DefaultItemAnimator());
        recyclelangview.setAdapter(adapterLanguage);
        recyclerView.addOnScrollListener(new ScrollPagingListener());
        return rootview;
    }

    /**
     * Passes the id that the category callback copied from getCategoryID, via getCategory, along
     * with the category name.
     */
    class CategoryClickListener implements CategoryAdapter.OnItemClickListener {
        @Override
        public void onItemClick(VidCategoryData category) {
            Intent it =new Intent(activity, CategoryVideoActivity.class);
            it.putExtra("CategoryType", "1");
            it.putExtra("CategoryID", category.getCategory());
            it.putExtra("CategoryName", category.getCategoryName());
            startActivity(it);
        }
    }
    /**
     * Example: with 20 rows loaded, the first scroll finds loading true and 20 > 1, so it sets
     * loading to false and previousTotal to 20. Later scrolls skip the block while loading stays
     * false.
     */
    class ScrollPagingListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalItemCount= linearLayoutManager.getItemCount();
            if (loading && totalItemCount>previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
    }
    class LanguageClickListener implements  LangAdapter.OnItemClickListener {
        @Override
        public void onItemClick(LangCatModel langitem) {
            // The tap counter is stored through Pref, so it persists beyond this fragment
            // instance, and it is read again after the increment. Example: stored 3 becomes 4, and
            // 4 % 4 == 0 takes the ad path; stored 4 becomes 5 and opens the list directly.
            Pref.setHomeInterstial(getContext(), Pref.getHomeInterstial(getContext())+1);
            if (Pref.getHomeInterstial(getContext()) % 4 == 0) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The fallback order is AdMob if loaded, else Facebook if loaded, else
                        // StartApp. In each branch the activity is started from the ad's own
                        // callback, so navigation waits until the ad closes.
                        if (admobfunnyApp.isAdLoaded()) {
                            admobfunnyApp.displayLoadedAd();
                            // The listener is set after displayLoadedAd, and only onAdClosed
                            // starts the activity in this branch.
                            admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent it =new Intent(activity, CategoryVideoActivity.class);
                                    it.putExtra("CategoryType", "3");
                                    it.putExtra("CategoryID", langitem.getLanguageID());
                                    it.putExtra("CategoryName", langitem.getLanguageName());
                                    startActivity(it);
                                }
                            });
                        }

                        else
                            if (admobfunnyApp.isFbAdLoaded()){
                                // A separate Pref counter tracks Facebook interstitials shown,
                                // apart from the language tap counter.
                                Pref.setInterstitialCount(getContext(), Pref.getInterstitialCount(getContext()) + 1);
                                admobfunnyApp.showFbInterstitial();
                                // Both onInterstitialDismissed and onError start the activity, so
                                // the tap still leads to the language's videos when the Facebook
                                // ad errors.
                                admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        Intent it =new Intent(activity, CategoryVideoActivity.class);
                                        it.putExtra("CategoryType", "3");
                                        it.putExtra("CategoryID", langitem.getLanguageID());
                                        it.putExtra("CategoryName", langitem.getLanguageName());
                                        startActivity(it);
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        Intent it =new Intent(activity, CategoryVideoActivity.class);
                                        it.putExtra("CategoryType", "3");
                                        it.putExtra("CategoryID", langitem.getLanguageID());
                                        it.putExtra("CategoryName", langitem.getLanguageName());
                                        startActivity(it);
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
                                });
                            }else {
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                        // A new wall ad is created before the activity starts; the
                                        // same happens in adNotDisplayed, so the tap opens the
                                        // list whether or not StartApp showed anything.
                                        admobfunnyApp = (MyApplication) activity.getApplication();
                                        admobfunnyApp.createWallAd();
                                        Intent it =new Intent(activity, CategoryVideoActivity.class);
                                        it.putExtra("CategoryType", "3");
                                        it.putExtra("CategoryID", langitem.getLanguageID());
                                        it.putExtra("CategoryName", langitem.getLanguageName());
                                        startActivity(it);
                                    }

                                    @Override
                                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                                    }

                                    @Override
                                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                    }

                                    @Override
                                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                        admobfunnyApp = (MyApplication) activity.getApplication();
                                        admobfunnyApp.createWallAd();
                                        Intent it =new Intent(activity, CategoryVideoActivity.class);
                                        it.putExtra("CategoryType", "3");
                                        it.putExtra("CategoryID", langitem.getLanguageID());
                                        it.putExtra("CategoryName", langitem.getLanguageName());
                                        startActivity(it);
                                    }
                                });
                            }
                    }
                };
                // The whole ad choice runs after SPLASH_DISPLAY_LENGTH, 100 ms, so isAdLoaded and
                // isFbAdLoaded are checked then rather than at the moment of the tap.
                handler.postDelayed(runnable, SPLASH_DISPLAY_LENGTH);
            } else {
                // Taps that are not a multiple of four skip interstitials entirely, create a wall
                // ad and open the language's videos at once.
                admobfunnyApp = (MyApplication) activity.getApplication();
                admobfunnyApp.createWallAd();
                Intent it =new Intent(activity, CategoryVideoActivity.class);
                it.putExtra("CategoryType", "3");
                it.putExtra("CategoryID", langitem.getLanguageID());
                it.putExtra("CategoryName", langitem.getLanguageName());
                startActivity(it);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetCategorysData extends AsyncTask<String,Integer,String> {

        @Override
        protected String doInBackground(String... strings) {
            // Only builds the call with the stored token and enqueues it, so the method returns
            // null straight away; the request itself runs asynchronously under Retrofit.
            AppApiClient.getClient(activity).create(AppApiInterface.class).GetCategory(Pref.getTocken(activity)).enqueue(new CategoryCallback());
            return null;
        }

        class CategoryCallback implements retrofit2.Callback<CategroyResData> {
            @Override
            public void onResponse(@NonNull Call<CategroyResData> call, @NonNull Response<CategroyResData> response) {
                // The rows on screen are removed first, so a failed or empty response leaves the
                // category list empty rather than stale.
                if (videoCategories!=null) {
                    videoCategories.clear();
                    adapterCatagories.notifyDataSetChanged();
                }
                categroyResponses.clear();
                // body is null on an unsuccessful HTTP response
                if (response.body() != null && response.body().getSuccess() == 1 && response.body().getCategoryData() != null) {
                    Log.d("categorydata", "size=" + categroyResponses.size());
                    categroyResponses.addAll(response.body().getCategoryData());
                    // Each server record becomes one VidCategoryData; the counter is turned into a
                    // string with String.valueOf, for example 12 becomes "12".
                    for (int a = 0; a < categroyResponses.size(); a++) {
                        VidCategoryData category = new VidCategoryData();
                        category.setCategory(categroyResponses.get(a).getCategoryID());
                        category.setCategoryIcon(categroyResponses.get(a).getIconPath());
                        category.setCategoryName(categroyResponses.get(a).getCategoryName());
                        category.setTotalVideo((String.valueOf(categroyResponses.get(a).getCategoryCounter())));
                        videoCategories.add(category);
                    }
                    adapterCatagories.notifyDataSetChanged();
                }else
                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(@NonNull Call<CategroyResData> call, @NonNull Throwable t) {
                // Neither list is touched on a network failure, so rows from an earlier response
                // stay visible.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetLanguageLIstData extends AsyncTask<String,Integer,String> {
        @Override
        protected String doInBackground(String... strings) {
            AppApiClient.getClient(activity).create(AppApiInterface.class).GetLanguageLIstData(Pref.getTocken(activity)).enqueue(new LanguageCallback());
            return null;
        }
        class LanguageCallback implements retrofit2.Callback<LangCatResData> {
            @Override
            public void onResponse(@NonNull Call<LangCatResData> call, @NonNull Response<LangCatResData> response) {
                // An unsuccessful HTTP response does nothing here: the language lists stay as they
                // were and no toast is shown.
                if (response.isSuccessful()) {
                    if (languageCategories!=null){
                        languageCategories.clear();
                        adapterLanguage.notifyDataSetChanged();
                    }
                    languageDatas.clear();
                    // Needs success equal to 1 and a non-null language list; otherwise the strip,
                    // already cleared above, stays empty and a toast is shown.
                    if (response.body().getSuccess() == 1 && response.body().getLanguageData() != null) {
                        languageDatas.addAll(response.body().getLanguageData());
                        for (int a = 0; a < languageDatas.size(); a++) {
                            LangCatModel language = new LangCatModel();
                            language.setLanguageID(languageDatas.get(a).getLanguage_Id());
                            language.setLanguagePath(languageDatas.get(a).getLanguage_icon_path());
                            language.setLanguageName(languageDatas.get(a).getLanguage_name());
                            // The total video value is passed through unchanged, unlike the
                            // category counter, which is converted with String.valueOf.
                            language.setTotalVideo(languageDatas.get(a).getTotal_video());
                            languageCategories.add(language);
                        }
                        adapterLanguage.notifyDataSetChanged();
                    }else
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LangCatResData> call, @NonNull Throwable t) {
                // As with categories, a failed request keeps whatever languages are already shown
                // and only reports the failure.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }
}
