/*
 * Shows the home screen: a row of language tags, a spinner of filters, and a paged list of videos
 * for the selected filter, all fetched with Retrofit calls queued from AsyncTasks. The filter-list
 * response fills the spinner and starts loading page 0; later pages are requested by the scroll
 * listener, and a pull or a spinner change clears the list and asks for page 0 again. The fields
 * Videomodels, cnt, previousTotal and loading are shared by the refresh listener, the scroll
 * listener and the video loading task: cnt is the page number sent to the server, and each page
 * response appends rows to Videomodels. Tag and video clicks bump one stored counter, and on every
 * fourth click the next screen opens only after an interstitial ad closes or fails; the ad is
 * tried from the Google ads SDK first, then the Facebook one, else StartApp.
 */
package com.peltedex.videostatusapps.sad.video.status.fnfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.peltedex.videostatusapps.sad.video.status.CategoryVideoActivity;
import com.peltedex.videostatusapps.sad.video.status.MyApplication;
import com.peltedex.videostatusapps.sad.video.status.PlayVideoActivity;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.LangAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.VideosAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.FilterDataModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.FilterModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.FilterResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidResponse;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMainFragmnet extends Fragment {

    private static final int RESULT_SETTINGS = 1;
    private Activity activity;
    private VideosAdapter fragmentVideoAdapter;
    /**
     * Rows behind the video adapter, which was given this same list object, so it is only changed
     * in place and each change is followed by notifyDataSetChanged. It is cleared on refresh or
     * when a filter list arrives, and appended to by every page response.
     */
    private ArrayList<VideoDatamodel> Videomodels = new ArrayList<>();
    private LottieAnimationView animation_view, animation_view_bottom;
    /**
     * Page number sent as the last argument of GetAllThumbnailDetails. It is 0 for the first page,
     * reset to 0 on refresh or a new filter list, and raised by one by the scroll listener before
     * each further request.
     */
    private int cnt = 0;
    private RecyclerView recyclerViewhomes;
    /**
     * True from the moment a page is requested until the scroll listener sees the item count grow
     * past previousTotal; while true, no further page is requested.
     */
    private boolean loading = true;
    /**
     * Snapshots taken in onScrolled from the layout manager and compared there against
     * previousTotal and the visible threshold.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    private FloatingActionButton floating_home_recyclerview_up;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Tag rows handed to LangAdapter by reference; the tag response rebuilds this list in place.
     */
    private List<LangCatModel> languageCategories = new ArrayList<>();
    private List<FilterModel> Filters = new ArrayList<>();
    /**
     * Holds the filter names from the server; the selected name is sent as the filter with every
     * video request.
     */
    MaterialSpinner spinner;
    /**
     * Adapter for the horizontal tag row; its click listener is OnclickTags.
     */
    private LangAdapter adapterLanguage;
    /**
     * Application object that owns the Google and Facebook interstitials; the click handlers ask
     * it whether an ad is loaded before choosing which network to show.
     */
    private MyApplication admobfunnyApp;
    private RelativeLayout roulNoData;
    private AdView madView;
    private RewardedVideoAd mwitRewardedVideoAd;
    // Paging thresholds for loading more videos while scrolling
    private int previousTotal = 1, visibleThreshold = 5;
    private SwipeRefreshLayout swipeRefreshLayout;
    private StartAppAd startAppAd;

    private List<LangData> languageDatas = new ArrayList<>();
    private List<FilterDataModel> filterDatas = new ArrayList<>();
    /**
     * Scratch buffer holding only the items of the latest video response; it is cleared at the
     * start of each response, so the copy loop adds each item only once.
     */
    private List<VidData> thumnailReaponses = new ArrayList<>();
    /**
     * Delay in milliseconds passed to Handler.postDelayed before the ad choice on every fourth
     * click, here 100 ms.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    /**
     * Filter names in the same order as filterDatas, so spinner index i names filterDatas entry i.
     */
    ArrayList<String> filter = new ArrayList<>();

    /**
     * Requests a rewarded video into mwitRewardedVideoAd with the ad unit id from string
     * resources; the field must already hold an ad instance when this runs.
     */
    private void loadRewardedVideoAd() {

        mwitRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_fnreward_id),

                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field because the listeners, Retrofit callbacks and tasks below use it as
        // their Context and to start activities.
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView language = view.findViewById(R.id.recyclewrview_language_list);

        // Start App Ad Initialization
        startAppAd = new StartAppAd(getContext());

        spinner = view.findViewById(R.id.spinner);
        // Started as soon as the spinner is found, because the response handler fills this spinner
        // and then starts the first page load.
        new GetFilterListData().execute();

        // Picking a filter runs the same reset-and-reload as a pull to refresh, by calling
        // onRefresh on a fresh RefreshListener.
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                new RefreshListener().onRefresh();
            }
        });

        admobfunnyApp = ((MyApplication) activity.getApplication());
        // The application-level ads are prepared here, so they can be ready by the time a click
        // handler checks isAdLoaded or isFbAdLoaded.
        admobfunnyApp.createWallAd();

        // Facebook ad
        admobfunnyApp.requestFBInterstitial();

        admobfunnyApp.requestInterstitial();

        roulNoData = view.findViewById(R.id.roulNoData);

        swipeRefreshLayout = view.findViewById(R.id.swipecontainer);

        floating_home_recyclerview_up = view.findViewById(R.id.floating_home_recyclerview_up);
        floating_home_recyclerview_up.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));

        recyclerViewhomes = view.findViewById(R.id.recyclerview_home);
        animation_view = view.findViewById(R.id.animation_view);
        animation_view_bottom = view.findViewById(R.id.animation_view_bottom);

        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewhomes.setLayoutManager(linearLayoutManager);
        // This reads back the same manager set on the line above; the field is what the scroll
        // listener queries for item count and visible positions.
        linearLayoutManager = ((LinearLayoutManager) recyclerViewhomes.getLayoutManager());

        // API for loading language category images in recyclerview

        new GetTagListData().execute();

        language.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares languageCategories, so the tag response only has to refill that list
        // and notify.
        adapterLanguage = new LangAdapter(activity, languageCategories, new OnclickTags());
        language.setItemAnimator(new DefaultItemAnimator());
        language.setAdapter(adapterLanguage);


        // The Google banner is requested and shown first, and the StartApp banner is hidden until
        // that request fails.
        final com.google.android.gms.ads.AdView adView1 = view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        adView1.setVisibility(View.VISIBLE);
        // Getting instance of StartApp SDK Banner
        final Banner banner = view.findViewById(R.id.startAppBanner1);
        banner.hideBanner();
        final com.google.android.gms.ads.AdListener bannerListener = new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On a failed banner load the Google view is removed from the layout and the
                // StartApp banner shown in its place, so at most one of the two banners is
                // visible.
                adView1.setVisibility(View.GONE);
                banner.showBanner();
            }
        };
        adView1.setAdListener(bannerListener);

        fragmentVideoAdapter = new VideosAdapter(activity, Videomodels, new VideoClickListener());
        fragmentVideoAdapter.setHasStableIds(true);
        recyclerViewhomes.setItemAnimator(new DefaultItemAnimator());
        // A change duration of 0 makes item-change animations end at once; notifyDataSetChanged is
        // used after every page load.
        recyclerViewhomes.getItemAnimator().setChangeDuration(0);
        recyclerViewhomes.setAdapter(fragmentVideoAdapter);
        activity.setTitle("Video");

        // On Refresh Listener to the RecyclerView
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());

        recyclerViewhomes.addOnScrollListener(new LoadMoreScrollListener());

        floating_home_recyclerview_up.setOnClickListener(new ScrollUpClickListener());

        return view;
    }

    /**
     * Smoothly scrolls the video list to its first row; the null check covers a call made before
     * onCreateView has assigned the list.
     */
    public void onsrollingup() {
        if (recyclerViewhomes != null) {

            recyclerViewhomes.smoothScrollToPosition(0);
        }

    }

    // OnClickListener for tags

    class OnclickTags implements LangAdapter.OnItemClickListener {
        @Override
        public void onItemClick(final LangCatModel languageCategory) {
            // One stored counter, shared with video clicks, is raised on every tag click and only
            // multiples of 4 take the ad path: a stored 7 becomes 8, 8 % 4 == 0, so an ad is
            // tried; the next click makes 9 and opens the category at once.
            Pref.setHomeInterstial(getContext(), (Pref.getHomeInterstial(getContext()) + 1));
            if (Pref.getHomeInterstial(getContext()) % 4 == 0) {

                // The ad choice runs after SPLASH_DISPLAY_LENGTH ms on the main thread's Handler;
                // from here the category screen opens only from an ad callback, never directly.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (admobfunnyApp.isAdLoaded()) {
                            admobfunnyApp.displayLoadedAd();


                            // The listener is attached right after the ad is shown; when it
                            // closes, new ads are prepared and the category screen opens.
                            admobfunnyApp.fnInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    admobfunnyApp.createWallAd();
                                    admobfunnyApp.requestInterstitial();

                                    Intent i = new Intent(activity, CategoryVideoActivity.class);
                                    // Tag clicks always pass category type "3" with the tag's id
                                    // and name as the category.
                                    i.putExtra("CategoryType", "3");
                                    i.putExtra("CategoryID", languageCategory.getLanguageID());
                                    i.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(i);

                                }
                            });
                        } else if (admobfunnyApp.isFbAdLoaded()) {
                            // Only this branch of the tag handler raises the separate interstitial
                            // counter in Pref, just before the Facebook ad is shown.
                            Pref.setInterstitialCount(getContext(), (Pref.getInterstitialCount(getContext()) + 1));
                            admobfunnyApp.showFbInterstitial();

                            admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    Intent i = new Intent(activity, CategoryVideoActivity.class);
                                    i.putExtra("CategoryType", "3");
                                    i.putExtra("CategoryID", languageCategory.getLanguageID());
                                    i.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(i);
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

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Dismissing the Facebook ad opens the category with the same
                                    // three extras as the other branches.
                                    Intent i = new Intent(activity, CategoryVideoActivity.class);
                                    i.putExtra("CategoryType", "3");
                                    i.putExtra("CategoryID", languageCategory.getLanguageID());
                                    i.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(i);

                                }
                            });

                        } else {
                            // StartApp fallback when neither interstitial is loaded: both adHidden
                            // and adNotDisplayed open the category, so navigation happens whether
                            // or not an ad appears.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    admobfunnyApp = ((MyApplication) activity.getApplication());
                                    admobfunnyApp.createWallAd();
                                    Intent i = new Intent(activity, CategoryVideoActivity.class);
                                    i.putExtra("CategoryType", "3");
                                    i.putExtra("CategoryID", languageCategory.getLanguageID());
                                    i.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(i);

                                }

                                @Override
                                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                                }

                                @Override
                                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                }

                                @Override
                                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    admobfunnyApp = ((MyApplication) activity.getApplication());
                                    admobfunnyApp.createWallAd();

                                    Intent i = new Intent(activity, CategoryVideoActivity.class);
                                    i.putExtra("CategoryType", "3");
                                    i.putExtra("CategoryID", languageCategory.getLanguageID());
                                    i.putExtra("CategoryName", languageCategory.getLanguageName());
                                    startActivity(i);
                                }
                            });
                        }
                    }
                }, SPLASH_DISPLAY_LENGTH);
            } else {

                // Clicks that are not a multiple of 4 skip any ad, prepare the wall ad and open
                // the category right away.
                admobfunnyApp = ((MyApplication) activity.getApplication());

                admobfunnyApp.createWallAd();
                Intent i = new Intent(activity, CategoryVideoActivity.class);
                i.putExtra("CategoryType", "3");
                i.putExtra("CategoryID", languageCategory.getLanguageID());
                i.putExtra("CategoryName", languageCategory.getLanguageName());
                startActivity(i);

            }
        }
    }


    // API Request for filter list

    @SuppressLint("StaticFieldLeak")
    private class GetFilterListData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            // API request for filter list

            AppApiInterface inter = AppApiClient.getClient(activity).create(AppApiInterface.class);
            // The stored token is sent with the request; the response arrives later in
            // FilterListCallback.
            Call<FilterResData> call = inter.GetHomeFilterList(Pref.getTocken(activity));
            // enqueue is asynchronous, so doInBackground returns null at once; the background
            // thread only builds and queues the call.
            call.enqueue(new FilterListCallback());

            return null;
        }

        class FilterListCallback implements Callback<FilterResData> {
            @Override
            public void onResponse(@NonNull Call<FilterResData> call, @NonNull Response<FilterResData> response) {

                // A non-2xx reply is ignored: no toast, the spinner keeps its items and no video
                // load starts.
                if (response.isSuccessful()) {

                    // Both name lists are emptied before refilling, so a repeated response does
                    // not duplicate filters in the spinner.
                    if (filterDatas != null) {
                        filterDatas.clear();
                    }

                    filter.clear();

                    // The server's success flag must be 1 and the data present; otherwise a
                    // generic error toast is shown and the spinner is left empty.
                    if (response.body().getSuccess() == 1 && response.body().getFilterData() != null) {
                        filterDatas.addAll(response.body().getFilterData());

                        for (int i = 0; i < filterDatas.size(); i++) {

                            filter.add(filterDatas.get(i).getFilterName());
                        }

                        spinner.setItems(filter);
                        // Index 0 is selected, so the first load below uses the first filter name.
                        spinner.setSelectedIndex(0);


                        // The list starts again from page 0 with the spinner's first filter, also
                        // when the view is made again and the fragment kept its earlier pages.
                        Videomodels.clear();
                        fragmentVideoAdapter.notifyDataSetChanged();
                        cnt = 0;
                        previousTotal = 1;
                        loading = true;
                        // Page 0 is requested through LoadVideoData, whose onPreExecute shows the
                        // centre animation because cnt is 0 here.
                        new LoadVideoData().execute(String.valueOf(spinner.getItems().get(spinner.getSelectedIndex())));

                    } else {
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }


                }
            }

            @Override
            public void onFailure(@NonNull Call<FilterResData> call, @NonNull Throwable t) {
                // On a network failure only a toast is shown; no video load starts, since only
                // onResponse begins one.
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    // API Request for Tag list

    @SuppressLint("StaticFieldLeak")
    private class GetTagListData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            // tags api
            AppApiInterface inter = AppApiClient.getClient(activity).create(AppApiInterface.class);
            // Same token as the filter request; the reply is handled in TagListCallback.
            Call<LangCatResData> call = inter.GetHomeTagList(Pref.getTocken(activity));
            call.enqueue(new TagListCallback());

            return null;
        }


        class TagListCallback implements Callback<LangCatResData> {
            @Override
            public void onResponse(@NonNull Call<LangCatResData> call, @NonNull Response<LangCatResData> response) {

                // As with the filter list, a non-2xx reply changes nothing and shows no message.
                if (response.isSuccessful()) {

                    // The tag row is emptied and redrawn before refilling, so stale tags do not
                    // remain if the new reply has no data.
                    if (languageCategories != null) {
                        languageCategories.clear();
                        adapterLanguage.notifyDataSetChanged();
                    }

                    languageDatas.clear();

                    if (response.body().getSuccess() == 1 && response.body().getLanguageData() != null) {
                        languageDatas.addAll(response.body().getLanguageData());

                        for (int i = 0; i < languageDatas.size(); i++) {


                            // Each LangData is turned into a LangCatModel with id, icon path, name
                            // and video count, in server order.
                            LangCatModel languageCategory = new LangCatModel();

                            languageCategory.setLanguageID(languageDatas.get(i).getLanguage_Id());
                            languageCategory.setLanguagePath(languageDatas.get(i).getLanguage_icon_path());
                            languageCategory.setLanguageName(languageDatas.get(i).getLanguage_name());
                            languageCategory.setTotalVideo(languageDatas.get(i).getTotal_video());

                            languageCategories.add(languageCategory);
                        }

                        // One notify after the whole loop redraws the tag row once instead of per
                        // item.
                        adapterLanguage.notifyDataSetChanged();

                    } else {
                        // A success flag other than 1 or missing data leaves the tag row empty and
                        // shows the generic error toast.
                        Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LangCatResData> call, @NonNull Throwable t) {
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Refresh Listener to refresh video list

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {

            // Without the filter list there is no filter to load: the pull only ends.
            if (spinner.getItems() == null) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }

            // Checking Internet Connection and refreshing the video list

            if (Config.isConnected(activity)) {

                // The pull indicator is stopped at once and the up button hidden; progress is then
                // shown by the centre animation set below.
                if (swipeRefreshLayout.isRefreshing()) {
                    floating_home_recyclerview_up.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }

                // With previousTotal back at 1, the arrival of page 0 with, say, 10 rows gives 10
                // > 1 in the scroll listener, which clears loading and records 10.
                previousTotal = 1;
                // No further page is asked for until page 0 has arrived.
                loading = true;

                // The list is emptied and cnt set to 0 before the request is built, so the call
                // below asks for page 0.
                Videomodels.clear();
                fragmentVideoAdapter.notifyDataSetChanged();
                animation_view.setVisibility(View.VISIBLE);

                cnt = 0;

                AppApiInterface inter = AppApiClient.getClient(activity).create(AppApiInterface.class);
                // This sends the call directly rather than through LoadVideoData, which is why the
                // centre animation is turned on by hand above.
                Call<VidResponse> res = inter.GetAllThumbnailDetails(Pref.getTocken(activity), String.valueOf(spinner.getItems().get(spinner.getSelectedIndex())), cnt);
                res.enqueue(new RefreshVideoCallback());
            } else {
                // Offline, the indicator stops, a toast is shown and the current list stays as it
                // was.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        }

        class RefreshVideoCallback implements Callback<VidResponse> {
            @Override
            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {

                Log.d("pagenum", "number=" + cnt);

                // A missing body, as on an HTTP error, is treated like a success flag of 0 and
                // ends in the error toast.
                int success = response.body() == null ? 0 : response.body().getSuccess();

                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }

                if (success == 1) {

                    roulNoData.setVisibility(View.GONE);

                    if (swipeRefreshLayout.isRefreshing()) {
                        floating_home_recyclerview_up.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Rows are appended only when the page has items; an empty page leaves the
                    // list empty, while roulNoData stays hidden.
                    if (response.body().getThumbData() != null && response.body().getThumbData().size() > 0) {

                        thumnailReaponses.addAll(response.body().getThumbData());
                        // Each server item is copied into a VideoDatamodel field by field, in
                        // response order, after any rows already present.
                        for (int j = 0; j < thumnailReaponses.size(); j++) {
                            VideoDatamodel videoModel = new VideoDatamodel();

                            videoModel.setVideoThumbnailPath(thumnailReaponses.get(j).getVideothumbpath());
                            videoModel.setWShare(thumnailReaponses.get(j).getWvideoshare());
                            videoModel.setView(thumnailReaponses.get(j).getVideoview());
                            videoModel.setShare(thumnailReaponses.get(j).getVideoshare());
                            videoModel.setVideoTitle(thumnailReaponses.get(j).getVideotitle());
                            videoModel.setLike(thumnailReaponses.get(j).getVideolike());
                            videoModel.setVideoID(thumnailReaponses.get(j).getVideoid());
                            videoModel.setVideoPath(thumnailReaponses.get(j).getVideooriginalpath());
                            videoModel.setDownload(thumnailReaponses.get(j).getVideodownload());
                            videoModel.setVideoTag(thumnailReaponses.get(j).getVideotag());

                            Videomodels.add(videoModel);
                        }
                        fragmentVideoAdapter.notifyDataSetChanged();
                    }
                    animation_view.setVisibility(View.GONE);
                } else {
                    animation_view.setVisibility(View.GONE);
                    Toast.makeText(activity, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
                // The list was cleared in onRefresh, so a failure leaves it empty; only a toast is
                // shown, and roulNoData is not made visible here.
                animation_view.setVisibility(View.GONE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Load More Scroll Listener while scrolling recyclerview for loading more data

    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.d("pagenum", "number=" + cnt);
            // The up button shows whenever the first row is not fully visible, and hides once it
            // is.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                floating_home_recyclerview_up.hide();
            } else
                floating_home_recyclerview_up.show();

            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            // While a page is pending, growth of the item count past previousTotal marks its
            // arrival; a page with no rows never clears loading, so paging stops there until a
            // refresh.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // With 10 rows and the last visible index at 5, 10 <= 5 + 5 holds, so cnt goes from 0
            // to 1 and page 1 is requested.
            if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                cnt++;
                if (Config.isConnected(activity)) {

                    new LoadVideoData().execute(String.valueOf(spinner.getItems().get(spinner.getSelectedIndex())));

                } else {
                    // Offline, only a toast is shown and the centre animation hidden.
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
                    animation_view.setVisibility(View.GONE);
                }
                // Set after the request is started, so further scroll events do nothing until the
                // item count grows again.
                loading = true;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadVideoData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {

            try {
                // strings[0] is the selected filter name; the try only guards this log line.
                Log.d("filterstring", "a=" + strings[0]);
            } catch (Exception e) {
                Log.d("filterstring", "a=" + e);
            }

            AppApiInterface inter = AppApiClient.getClient(activity).create(AppApiInterface.class);
            // cnt is read when the task runs, so it is the page number set by whichever caller
            // started this task.
            Call<VidResponse> res = inter.GetAllThumbnailDetails(Pref.getTocken(activity),strings[0], cnt);
            res.enqueue(new VideoListCallback());
            return null;
        }

        class VideoListCallback implements Callback<VidResponse> {
            @Override
            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {

                Log.d("pagenum", "number=" + cnt);

                // A missing body counts as failure and falls into the branch that only hides the
                // animations.
                int success = response.body() == null ? 0 : response.body().getSuccess();

                // The buffer is cleared first, so the loop below copies only this response's
                // items.
                if (thumnailReaponses != null) {
                    thumnailReaponses.clear();
                }

                if (success == 1) {

                    roulNoData.setVisibility(View.GONE);

                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Unlike the refresh callback, an empty item list is accepted here; the loop
                    // then adds nothing and the adapter is notified anyway.
                    if (response.body().getThumbData() != null) {

                        thumnailReaponses.addAll(response.body().getThumbData());
                        for (int j = 0; j < thumnailReaponses.size(); j++) {
                            VideoDatamodel videoModel = new VideoDatamodel();

                            videoModel.setVideoThumbnailPath(thumnailReaponses.get(j).getVideothumbpath());
                            videoModel.setWShare(thumnailReaponses.get(j).getWvideoshare());
                            videoModel.setView(thumnailReaponses.get(j).getVideoview());
                            videoModel.setShare(thumnailReaponses.get(j).getVideoshare());
                            videoModel.setVideoTitle(thumnailReaponses.get(j).getVideotitle());
                            videoModel.setLike(thumnailReaponses.get(j).getVideolike());
                            videoModel.setVideoID(thumnailReaponses.get(j).getVideoid());
                            videoModel.setVideoPath(thumnailReaponses.get(j).getVideooriginalpath());
                            videoModel.setDownload(thumnailReaponses.get(j).getVideodownload());
                            videoModel.setVideoTag(thumnailReaponses.get(j).getVideotag());

                            Videomodels.add(videoModel);
                        }
                        fragmentVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A success flag other than 1 hides both animations but shows no message and
                    // leaves the list unchanged.
                    animation_view.setVisibility(View.GONE);
                    animation_view_bottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
                animation_view_bottom.setVisibility(View.GONE);
                animation_view.setVisibility(View.GONE);
                // On a network failure the no-data layout is shown over the list along with the
                // toast.
                roulNoData.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the request: page 0 uses the centre animation, later
            // pages the bottom one, and the callback hides both.
            if (cnt == 0)
                animation_view.setVisibility(View.VISIBLE);
            else
                animation_view_bottom.setVisibility(View.VISIBLE);

            super.onPreExecute();
        }
    }

    // OnCLickListener for video Item

    class VideoClickListener implements VideosAdapter.OnItemClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(final VideoDatamodel videoDatamodel) {


            // Shares the stored counter with tag clicks, so a tag click followed by three video
            // clicks also reaches a multiple of 4 and takes the ad path.
            Pref.setHomeInterstial(getContext(), (Pref.getHomeInterstial(getContext()) + 1));
            if (Pref.getHomeInterstial(getContext()) % 4 == 0) {
                Log.d("setHomeInterstial", "setHomeInterstial=" + Pref.getHomeInterstial(getContext()));

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Same order of ad networks as for tags: the Google interstitial, then
                        // Facebook, then StartApp; the player opens only from an ad callback.
                        if (admobfunnyApp.isAdLoaded()) {
                            admobfunnyApp.displayLoadedAd();


                            admobfunnyApp.fnInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {

                                    // All twelve extras are read from the clicked row; the keys
                                    // are string literals repeated in each branch below, so a
                                    // renamed key must be changed in every branch.
                                    Intent i = new Intent(activity, PlayVideoActivity.class);
                                    i.putExtra("Videopath", videoDatamodel.getVideoPath());
                                    i.putExtra("fragmenthome", 0);
                                    i.putExtra("videotitle", videoDatamodel.getVideoTitle());
                                    i.putExtra("imagepath", videoDatamodel.getVideoThumbnailPath());
                                    i.putExtra("videoview", videoDatamodel.getView());
                                    i.putExtra("videoid", videoDatamodel.getVideoID());
                                    i.putExtra("videolike", videoDatamodel.getLike());
                                    i.putExtra("videodownload", videoDatamodel.getDownload());
                                    i.putExtra("videoshare", videoDatamodel.getShare());
                                    i.putExtra("videowshare", videoDatamodel.getWShare());
                                    i.putExtra("videotag", videoDatamodel.getVideoTag());
                                    startActivity(i);


                                }
                            });
                        } else if (admobfunnyApp.isFbAdLoaded()) {
                            // The Facebook listener is attached after showing the ad; its error
                            // and dismiss callbacks both open the player.
                            admobfunnyApp.showFbInterstitial();
                            admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // If the Facebook ad errors, the player still opens with the
                                    // full set of extras.
                                    Intent i = new Intent(activity, PlayVideoActivity.class);
                                    i.putExtra("Videopath", videoDatamodel.getVideoPath());
                                    i.putExtra("fragmenthome", 0);
                                    i.putExtra("videotitle", videoDatamodel.getVideoTitle());
                                    i.putExtra("imagepath", videoDatamodel.getVideoThumbnailPath());
                                    i.putExtra("videoview", videoDatamodel.getView());
                                    i.putExtra("videoid", videoDatamodel.getVideoID());
                                    i.putExtra("videolike", videoDatamodel.getLike());
                                    i.putExtra("videodownload", videoDatamodel.getDownload());
                                    i.putExtra("videoshare", videoDatamodel.getShare());
                                    i.putExtra("videowshare", videoDatamodel.getWShare());
                                    i.putExtra("videotag", videoDatamodel.getVideoTag());
                                    startActivity(i);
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

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // After the Facebook ad is dismissed, the wall ad is prepared
                                    // again before the player opens.
                                    admobfunnyApp = ((MyApplication) activity.getApplication());
                                    admobfunnyApp.createWallAd();
                                    Intent i = new Intent(activity, PlayVideoActivity.class);
                                    i.putExtra("Videopath", videoDatamodel.getVideoPath());
                                    i.putExtra("fragmenthome", 0);
                                    i.putExtra("videotitle", videoDatamodel.getVideoTitle());
                                    i.putExtra("imagepath", videoDatamodel.getVideoThumbnailPath());
                                    i.putExtra("videoview", videoDatamodel.getView());
                                    i.putExtra("videoid", videoDatamodel.getVideoID());
                                    i.putExtra("videolike", videoDatamodel.getLike());
                                    i.putExtra("videodownload", videoDatamodel.getDownload());
                                    i.putExtra("videoshare", videoDatamodel.getShare());
                                    i.putExtra("videowshare", videoDatamodel.getWShare());
                                    i.putExtra("videotag", videoDatamodel.getVideoTag());
                                    startActivity(i);
                                }
                            });

                        } else {

                            // StartApp fallback: the player opens from adHidden and from
                            // adNotDisplayed, so it opens whether or not an ad is shown.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    admobfunnyApp = ((MyApplication) activity.getApplication());
                                    admobfunnyApp.createWallAd();

                                    Intent i = new Intent(activity, PlayVideoActivity.class);
                                    i.putExtra("Videopath", videoDatamodel.getVideoPath());
                                    i.putExtra("fragmenthome", 0);
                                    i.putExtra("videotitle", videoDatamodel.getVideoTitle());
                                    i.putExtra("imagepath", videoDatamodel.getVideoThumbnailPath());
                                    i.putExtra("videoview", videoDatamodel.getView());
                                    i.putExtra("videoid", videoDatamodel.getVideoID());
                                    i.putExtra("videolike", videoDatamodel.getLike());
                                    i.putExtra("videodownload", videoDatamodel.getDownload());
                                    i.putExtra("videoshare", videoDatamodel.getShare());
                                    i.putExtra("videowshare", videoDatamodel.getWShare());
                                    i.putExtra("videotag", videoDatamodel.getVideoTag());
                                    startActivity(i);
                                }

                                @Override
                                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                                }

                                @Override
                                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                }

                                @Override
                                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    admobfunnyApp = ((MyApplication) activity.getApplication());
                                    admobfunnyApp.createWallAd();

                                    Intent i = new Intent(activity, PlayVideoActivity.class);
                                    i.putExtra("Videopath", videoDatamodel.getVideoPath());
                                    i.putExtra("fragmenthome", 0);
                                    i.putExtra("videotitle", videoDatamodel.getVideoTitle());
                                    i.putExtra("imagepath", videoDatamodel.getVideoThumbnailPath());
                                    i.putExtra("videoview", videoDatamodel.getView());
                                    i.putExtra("videoid", videoDatamodel.getVideoID());
                                    i.putExtra("videolike", videoDatamodel.getLike());
                                    i.putExtra("videodownload", videoDatamodel.getDownload());
                                    i.putExtra("videoshare", videoDatamodel.getShare());
                                    i.putExtra("videowshare", videoDatamodel.getWShare());
                                    i.putExtra("videotag", videoDatamodel.getVideoTag());
                                    startActivity(i);
                                }
                            });

                        }
                    }
                }, SPLASH_DISPLAY_LENGTH);

            } else {
                // Clicks off the ad path prepare the wall ad and open the player at once with the
                // same extras.
                admobfunnyApp = ((MyApplication) activity.getApplication());
                admobfunnyApp.createWallAd();

                Intent i = new Intent(activity, PlayVideoActivity.class);
                i.putExtra("Videopath", videoDatamodel.getVideoPath());
                i.putExtra("fragmenthome", 0);
                i.putExtra("videotitle", videoDatamodel.getVideoTitle());
                i.putExtra("imagepath", videoDatamodel.getVideoThumbnailPath());
                i.putExtra("videoview", videoDatamodel.getView());
                i.putExtra("videoid", videoDatamodel.getVideoID());
                i.putExtra("videolike", videoDatamodel.getLike());
                i.putExtra("videodownload", videoDatamodel.getDownload());
                i.putExtra("videoshare", videoDatamodel.getShare());
                i.putExtra("videowshare", videoDatamodel.getWShare());
                i.putExtra("videotag", videoDatamodel.getVideoTag());
                startActivity(i);
            }
        }
    }

    // Scrolls the video list back to the top

    class ScrollUpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Delegates to onsrollingup, which also copes with the list not being created yet.
            onsrollingup();
        }
    }
}
