/*
 * Lists the videos of one category or tag page by page and opens the player for a tapped video.
 * onCreate reads the type and id from the intent, sets up a RecyclerView over Videomodels,
 * prepares the banner and interstitial ads and requests page 0. VideoListCallback appends each
 * page it receives to Videomodels. LoadMoreScrollListener raises cnt and calls loadVideos again
 * near the end of the list, with loading and previousTotal allowing one request per growth of the
 * list. VideoClickListener counts taps and on every fourth tries AdMob, Facebook, then StartApp
 * before openVideo starts the player.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.VideosAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidResponse;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged videos of one category (CategoryType "1") or one tag (CategoryType "3"), CategoryID being
 * that category's or tag's id. A video opens PlayVideoActivity, every fourth tap through an
 * interstitial first, as on the home screen.
 */
public class CategoryVideoActivity extends AppCompatActivity {

    /**
     * "1" selects the category request; any other value, including null when the extra is absent,
     * selects the tag request.
     */
    private String categoryType;
    /**
     * 0 when the intent carries no CategoryID.
     */
    private int categoryID;
    /**
     * Pages are only ever appended here, never cleared, so it holds every row loaded so far;
     * notifyDataSetChanged after each page tells the adapter.
     */
    private ArrayList<VideoDatamodel> Videomodels = new ArrayList<>();
    private VideosAdapter videosAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LottieAnimationView animation_view, animation_view_bottom;
    private RelativeLayout roulNoData;
    private MyApplication admobfunnyApp;
    private StartAppAd startAppAd;
    /**
     * Zero-based page number sent with each request; 0 also selects the full-screen loader rather
     * than the bottom one.
     */
    private int cnt = 0;
    /**
     * Starts true with previousTotal at 1, so no further page is requested until the first page
     * has arrived and the list holds more than one row.
     */
    private boolean loading = true;
    /**
     * visibleThreshold is how many rows from the end the last visible row may be when the next
     * page is requested.
     */
    private int previousTotal = 1, visibleThreshold = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_video);

        categoryType = getIntent().getStringExtra("CategoryType");
        categoryID = getIntent().getIntExtra("CategoryID", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("CategoryName"));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        // StartApp is the last resort on an ad tap, shown without a loaded check.
        startAppAd = new StartAppAd(this);
        admobfunnyApp = (MyApplication) getApplication();
        // createWallAd must come before requestInterstitial, because it replaces the AdMob object
        // that the request then loads.
        admobfunnyApp.createWallAd();
        // Both interstitials start loading now, so one may be ready by the fourth tap.
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();

        animation_view = findViewById(R.id.animation_view);
        animation_view_bottom = findViewById(R.id.animation_view_bottom);
        roulNoData = findViewById(R.id.roulNoData);

        RecyclerView recyclerView = findViewById(R.id.recyclerview_category_video);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        videosAdapter = new VideosAdapter(this, Videomodels, new VideoClickListener());
        recyclerView.setAdapter(videosAdapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener());

        final AdView adView1 = findViewById(R.id.adView1);
        adView1.loadAd(new AdRequest.Builder().build());
        final Banner banner = findViewById(R.id.startAppBanner1);
        // The StartApp banner stays hidden unless the AdMob banner fails to load, so only one
        // banner fills the space.
        banner.hideBanner();
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView1.setVisibility(View.GONE);
                banner.showBanner();
            }
        });

        // First page, with cnt still 0.
        loadVideos();
    }

    /**
     * Requests page cnt of this category's or tag's videos.
     */
    private void loadVideos() {
        // Offline, only the toast is shown: no request is made and no loader appears.
        if (!Config.isConnected(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
            return;
        }
        if (cnt == 0)
            animation_view.setVisibility(View.VISIBLE);
        else
            animation_view_bottom.setVisibility(View.VISIBLE);

        AppApiInterface inter = AppApiClient.getClient(this).create(AppApiInterface.class);
        Call<VidResponse> res;
        // "1".equals(...) gives false instead of failing when categoryType is null.
        if ("1".equals(categoryType)) {
            res = inter.GetCategoryWiseVideo(Pref.getTocken(this), categoryType, cnt, categoryID);
        } else {
            res = inter.GetLanguageVideo(Pref.getTocken(this), categoryType, cnt, categoryID);
        }
        // Retrofit runs the call off the main thread and delivers the callback on the main thread
        // on Android, so the callback may touch views.
        res.enqueue(new VideoListCallback());
    }

    class VideoListCallback implements Callback<VidResponse> {
        @Override
        public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
            // Both loaders are hidden, since either may be showing depending on cnt.
            animation_view.setVisibility(View.GONE);
            animation_view_bottom.setVisibility(View.GONE);
            VidResponse body = response.body();
            // A reply without a body, such as an HTTP error status, or with success other than 1
            // or no thumbData, adds nothing but still updates the empty view below.
            if (body != null && body.getSuccess() == 1 && body.getThumbData() != null) {
                // Each server item is copied field by field; videooriginalpath becomes the model's
                // video path.
                for (VidData data : body.getThumbData()) {
                    VideoDatamodel videoModel = new VideoDatamodel();
                    videoModel.setVideoThumbnailPath(data.getVideothumbpath());
                    videoModel.setWShare(data.getWvideoshare());
                    videoModel.setView(data.getVideoview());
                    videoModel.setShare(data.getVideoshare());
                    videoModel.setVideoTitle(data.getVideotitle());
                    videoModel.setLike(data.getVideolike());
                    videoModel.setVideoID(data.getVideoid());
                    videoModel.setVideoPath(data.getVideooriginalpath());
                    videoModel.setDownload(data.getVideodownload());
                    videoModel.setVideoTag(data.getVideotag());
                    Videomodels.add(videoModel);
                }
                videosAdapter.notifyDataSetChanged();
            }
            // The empty view shows only while no page has yet produced a row, so an empty later
            // page leaves earlier rows as they are.
            roulNoData.setVisibility(Videomodels.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
            animation_view.setVisibility(View.GONE);
            animation_view_bottom.setVisibility(View.GONE);
            // On a network failure the empty view is shown whatever the list already holds.
            roulNoData.setVisibility(View.VISIBLE);
            Toast.makeText(CategoryVideoActivity.this, "Server Not Connected", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The home list's rule: once the list has grown past previousTotal, the next page is asked for
     * when the last visible row comes within visibleThreshold of the end.
     */
    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = linearLayoutManager.getItemCount();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // The list has grown since the last request, so that request has answered and the new
            // size becomes the mark. Example: page 0 brings 20 rows; the first scroll sees 20 > 1,
            // clears loading and sets previousTotal to 20.
            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
            // With 20 rows the next page is asked for once the last visible position reaches 15,
            // since 20 <= 15 + 5. loading then stays true until the list grows past 20; if a page
            // adds nothing, no further page is requested.
            if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                // Raised before loadVideos, so the request carries the next page number.
                cnt++;
                loadVideos();
                loading = true;
            }
        }
    }

    class VideoClickListener implements VideosAdapter.OnItemClickListener {
        @Override
        public void onItemClick(final VideoDatamodel videoDatamodel) {
            // The count is stored through Pref and raised on every tap: taps 1 to 3 open the video
            // directly, and taps 4, 8, 12 and so on take the ad path.
            Pref.setHomeInterstial(getApplicationContext(), Pref.getHomeInterstial(getApplicationContext()) + 1);
            if (Pref.getHomeInterstial(getApplicationContext()) % 4 != 0) {
                openVideo(videoDatamodel);
            } else if (admobfunnyApp.isAdLoaded()) {
                admobfunnyApp.displayLoadedAd();
                // The listener is set right after show; the video opens only when the ad is
                // closed.
                admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // A fresh AdMob interstitial is created and loaded for a later fourth tap.
                        admobfunnyApp.createWallAd();
                        admobfunnyApp.requestInterstitial();
                        openVideo(videoDatamodel);
                    }
                });
            } else if (admobfunnyApp.isFbAdLoaded()) {
                admobfunnyApp.showFbInterstitial();
                // The video opens when the ad is dismissed or reports an error; the other
                // callbacks do nothing.
                admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        openVideo(videoDatamodel);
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
                        openVideo(videoDatamodel);
                    }
                });
            } else {
                // The video opens whether the StartApp ad is hidden after showing or is not
                // displayed at all, so this path too ends in the player.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        openVideo(videoDatamodel);
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        openVideo(videoDatamodel);
                    }
                });
            }
        }
    }

    /**
     * Copies every model field into an extra of the player intent; fragmenthome is always 0 from
     * this screen.
     */
    private void openVideo(VideoDatamodel videoDatamodel) {
        Intent i = new Intent(this, PlayVideoActivity.class);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, returning to the one below it; super is still called
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
