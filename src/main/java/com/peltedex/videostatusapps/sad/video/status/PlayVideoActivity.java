/*
 * Plays one video passed in through Intent extras, either from its stream URL or from a copy saved
 * in the app's folder on external storage, and lets the user like, download or share it. onCreate
 * reads the video's data from the extras, picks the playback source from a local database record,
 * wires the buttons and starts background requests for language tags, pages of related videos and
 * a view count through a Retrofit API. Every download and share handler checks the same database
 * record and file, then either reuses the saved file or starts one of several AsyncTask downloads.
 * These downloads share one progress panel and pass the new file name through the field video. A
 * press counter kept in Pref decides when a back press or a tap on a related video shows an
 * interstitial ad first.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.LangAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.PlayVideoAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidResponse;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.peltedex.videostatusapps.sad.video.status.fnutil.DatabaseUtils;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Every inner handler and task reaches the fields below through PlayVideoActivity.this, so they
 * see one another's changes to video, DBVideoPath, thumnailReaponses and the visibility of the
 * download panel. That shared panel is how one task keeps another from starting.
 */
public class PlayVideoActivity extends AppCompatActivity {
    private static final int RESULT_SETTINGS = 1;
    /**
     * Holds this video's saved file name as read from the database. Handlers join it to the
     * external storage root, a folder named after the app and a separator to find the file. It
     * stays null until a lookup succeeds, and a later failed lookup keeps the previous value.
     */
    private String DBVideoPath;
    public DatabaseUtils databaseUtils;
    private DownloadOnFacebook downloadOnFacebook;
    private DownloadOnInstagram downloadOnInstagram;
    private DownloadOnMessanger downloadOnMessanger;
    private DownloadOnMore downloadOnMore;
    private DownloadOnWhatsApp downloadOnWhatsApp;
    private UpdateVidandDownload updateVidandDownload;
    private VideoDownload videoDownload;
    /**
     * Id of the playing video, read from the "videoid" extra with 0 as the default. It keys every
     * database lookup, every counter request and both the related-video and language-tag requests.
     */
    private Integer VideoID;
    private LangAdapter adapterLanguage;
    private MyApplication admobfunnyApp;
    private LottieAnimationView animation_view, animation_view_bottom;
    private RelativeLayout details;
    private PlayVideoAdapter displayVideoAdapter;
    private RelativeLayout download;
    private File file1;
    /**
     * Despite its name, this holds the adapter position of the last visible row, which
     * PaginationScrollListener takes from findLastVisibleItemPosition.
     */
    private Integer firstVisibleItem;
    private ImageView imgDownload, imgLike, imgPlayVideo, imgShareWhatsapp, imgVideoThumb;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Remote stream URI built from the "Videopath" extra. Playback falls back to it, and every
     * download task is started with its string form.
     */
    private Uri mp4videouri;
    private RewardedVideoAd mwaRewardedVideoAd;
    private TextView percentag, txtViewCount, txtDownloadCount;
    private RoundCornerProgressBar progressBar;
    private RelativeLayout roulNoData;
    private Integer totalItemCount;
    /**
     * File name written by the download task that ran most recently. doInBackground sets it, and
     * the same task's onPostExecute reads it back to record and share that file, so two tasks
     * running at once would overwrite each other's name.
     */
    private String video;
    public VideoView videoView;
    private String videotag;

    /**
     * Backing list of PlayVideoAdapter. Each related-video page is appended to it and the adapter
     * is notified, so the list only grows while the screen stays open.
     */
    private ArrayList<VideoDatamodel> Videomodels = new ArrayList<>();
    /**
     * Delay in milliseconds before an interstitial is tried after a back press or a tap on a
     * related video.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    /**
     * Liked video ids as stored in Pref, each written as /id/ and joined by commas. Starting from
     * an empty value, liking 12 and then 45 gives ",/12/,/45/".
     */
    private String VideoLikes = "";
    private List<LangCatModel> languageCategories = new ArrayList<>();
    private List<LangData> languageDatas = new ArrayList<>();
    /**
     * Page index of related videos. It is 0 for the first request from onCreate and is raised by
     * one before each further request from PaginationScrollListener.
     */
    private Integer cnt = 0;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * isDownloading and the flags for the share targets are set when a download starts, and
     * CancelDownloadClick reads them to choose which tasks to cancel. loading stays true while a
     * related-video page is awaited.
     */
    private Boolean isDownloading = false, isFacebook = false, isInstagram = false,
            isMessanger = false, isMore = false, isWhatsapp = false, loading = true;
    /**
     * previousTotal is the item count seen when the last page arrived. Because it starts at 1, the
     * first page has to bring at least two rows before paging can continue. progress_bar_type is
     * the starting value for the progress bar.
     */
    private Integer previousTotal = 1, progress_bar_type = 0;
    /**
     * Scratch list of the items parsed from the last server response. The related-video callback
     * clears and refills it, and the CounterInc callbacks replace it with the list from their own
     * responses.
     */
    private List<VidData> thumnailReaponses = new ArrayList<>();
    /**
     * The next page is requested once the last visible row comes within this many rows of the end
     * of the list.
     */
    private Integer visibleThreshold = 6;

    /**
     * Shows the rating dialog when i is 1 and the invite dialog for any other value. The layout,
     * the Lottie animation and the action of the Yes button all follow that same value.
     */
    private void showRateShareDialogs(final Integer i) {
        final Dialog dialog = new Dialog(this);
        if (i == 1) {
            dialog.setContentView(R.layout.layout_ratedialog);
        } else {
            dialog.setContentView(R.layout.layout_sharedialog);
        }
        // Back presses and taps outside cannot close the dialog. Yes starts an activity but leaves
        // the dialog open, so only btnNo dismisses it.
        dialog.setCancelable(false);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        LottieAnimationView animationView = dialog.findViewById(R.id.animation_view);
        if (i == 1) {
            animationView.setAnimation("5_stars.json");
        } else {
            animationView.setAnimation("share.json");
        }
        animationView.loop(true);
        animationView.playAnimation();
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i == 1) {
                    // Opens this package's store page with ACTION_VIEW. The return keeps the
                    // invite intent below from also being sent.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + PlayVideoActivity.this.getPackageName())));
                    return;
                }
                // Sends a plain-text invite with the same store link through ACTION_SEND, and lets
                // the system choose the receiving app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", "Hi, I am invited you to try " + PlayVideoActivity.this.getResources().getString(R.string.app_name) + " App.\n No Limit to Download Videos.\n just download app from link \ud83d\udc49\ud83c\udffd http://play.google.com/store/apps/details?id=" + PlayVideoActivity.this.getPackageName());
                intent.setType("text/plain");
                PlayVideoActivity.this.startActivity(intent);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                dialog.cancel();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // This makes the dialog full width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Starts loading the rewarded ad unit named in resources. No listener acts on the result;
     * onBackPressed checks isLoaded when it needs the ad.
     */
    private void loadRewardedVideoAd() {
        mwaRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_fnreward_id), new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build());
    }

    /**
     * Steps run in a fixed order. Views are looked up first, then the extras are read and counted,
     * background requests start, adapters are attached, and last the playback source and click
     * handlers are set. The method returns early once it finds the video already liked, so code
     * added after the last try block would be skipped for liked videos.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        // Both interstitials are requested as soon as the screen opens, so one can be ready when
        // onBackPressed or a tap on a related video reaches a multiple of four.
        this.admobfunnyApp = (MyApplication) getApplication();
        admobfunnyApp.requestFBInterstitial();
        admobfunnyApp.requestInterstitial();

        this.mwaRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideoAd();
        // Every callback of this listener is empty. The ad is only polled with isLoaded in
        // onBackPressed.
        this.mwaRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
            }

            public void onRewardedVideoAdOpened() {
            }

            public void onRewardedVideoStarted() {
            }

            public void onRewardedVideoAdClosed() {
            }

            public void onRewarded(RewardItem rewardItem) {
            }

            public void onRewardedVideoAdLeftApplication() {
            }

            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            public void onRewardedVideoCompleted() {
            }
        });

        // Downloads are written to a folder on external storage, which needs these permissions.
        // The request is only started here; onCreate does not wait for the answer, and downloads
        // started before it is granted can fail.
        if (!checkPermission()) {
            askPermissions();
            Toast.makeText(this, "Please Allow this Permission for Download Videos.", Toast.LENGTH_LONG).show();
        }
        this.videoView = findViewById(R.id.video_view);
        this.animation_view = findViewById(R.id.animation_view);
        this.animation_view_bottom = findViewById(R.id.animation_view_bottom);
        RecyclerView recyclerviewtagvieo = findViewById(R.id.recyclerviewtagvieo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        RecyclerView recyclewrviewLanguage = findViewById(R.id.recyclewrview_language_list);
        recyclerviewtagvieo.setHasFixedSize(true);
        // Language tags scroll sideways.
        recyclewrviewLanguage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.progressBar = findViewById(R.id.progressbar);
        TextView txtTitle = findViewById(R.id.txtTitleSong);
        this.imgPlayVideo = findViewById(R.id.imgPlayVideo);
        this.imgVideoThumb = findViewById(R.id.imgVideoThumb);
        this.imgDownload = findViewById(R.id.imgDownload);
        this.imgLike = findViewById(R.id.imgLike);
        ImageView imgCancel = findViewById(R.id.imgCancel);
        this.imgShareWhatsapp = findViewById(R.id.imgShareWhatsapp);
        ImageView imgShareWhatsAppBottom = findViewById(R.id.imgShareWhatsAppBootom);
        ImageView imgShareFacebookBottom = findViewById(R.id.imgShareFacebookBootom);
        ImageView imgShareMessangerBottom = findViewById(R.id.imgShareMessangerBootom);
        ImageView imgShareInstagramBottom = findViewById(R.id.imgShareInstagramBootom);
        ImageView imgShareMoreBottom = findViewById(R.id.imgShareMoreBootom);
        this.percentag = findViewById(R.id.textper);
        this.txtViewCount = findViewById(R.id.txtViewCount);
        this.download = findViewById(R.id.download);
        this.details = findViewById(R.id.details);
        this.roulNoData = findViewById(R.id.roulNoData);
        this.txtDownloadCount = findViewById(R.id.txtDownloadCount);

        Intent intent = getIntent();
        // The AdMob banner is loaded and shown while the StartApp banner is hidden. Only an AdMob
        // load failure, handled by the listener below, hides AdMob and shows StartApp.
        RelativeLayout adgrp = findViewById(R.id.adgrp);
        adgrp.setVisibility(View.VISIBLE);
        final AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView1.setVisibility(View.VISIBLE);
        final Banner banner = findViewById(R.id.startAppBanner1);
        banner.hideBanner();
        adView1.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int i) {
                adView1.setVisibility(View.GONE);
                banner.showBanner();
            }
        });
        // The helper must exist before the recent-video insert and the download checks below,
        // which all go through it.
        databaseUtils = new DatabaseUtils(this);
        // The thumbnail covers the player until the play button is pressed. The path is trimmed
        // before loading. Disk caching is off while the memory cache stays on, with placeholder
        // and error drawables and a cross-fade.
        if (getIntent().getStringExtra("imagepath") != null) {
            Glide.with(getApplicationContext()).load(getIntent().getStringExtra("imagepath").trim()).apply(new RequestOptions().placeholder(R.drawable.ic_loadimage_placeholder).error(R.drawable.ic_loadimage_error).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)).transition(DrawableTransitionOptions.withCrossFade()).into(this.imgVideoThumb);
        }
        imgCancel.setOnClickListener(new CancelDownloadClick());

        // Counts arrive as int extras with 0 as the default and are turned into strings, the form
        // the recent-video insert takes. A missing "videodownload" extra becomes "0".
        String videodownload = String.valueOf(intent.getIntExtra("videodownload", 0));
        String videoshare = String.valueOf(intent.getIntExtra("videoshare", 0));
        String videolike = String.valueOf(intent.getIntExtra("videolike", 0));
        String videowshare = String.valueOf(intent.getIntExtra("videowshare", 0));
        String Videopath = intent.getStringExtra("Videopath");
        Log.d("ServiceData", "Videopath=" + getIntent().getStringExtra("imagepath") + "Videopath=" + Videopath);
        this.VideoID = intent.getIntExtra("videoid", 0);
        this.videotag = intent.getStringExtra("videotag");
        String videotitle = intent.getStringExtra("videotitle");
        toolbar.setTitle(videotitle);

        String videoid = String.valueOf(this.VideoID);
        String imagepath = intent.getStringExtra("imagepath");
        String videoview = String.valueOf(intent.getIntExtra("videoview", 0));
        // Long.parseLong cannot fail here, because videoview and videodownload came from
        // String.valueOf of an int.
        this.txtViewCount.setText("" + Config.format(Long.parseLong(videoview)) + " views \u2022 ");
        this.txtDownloadCount.setText("" + Config.format(Long.parseLong(videodownload)) + " downloads");
        // The like prompt runs until Pref records it as shown. LikeShowCaseListener then records
        // it and chains the WhatsApp prompt.
        if (!Pref.isLikeShowCaseShown(getApplicationContext())) {
            new MaterialTapTargetPrompt.Builder(this).setTarget(this.imgLike).setPrimaryText("Like video").setBackButtonDismissEnabled(true).setPromptStateChangeListener(new LikeShowCaseListener()).show();
        }

        // nextInt(2) yields 0 or 1, so the dialog argument is 1 (rating) or 2 (invite) with even
        // chance. Starting from a stored 0, the first five openings raise the count to 5. The
        // sixth opening resets it to 0 and shows a dialog.
        if (Pref.getShareRateCount(getApplicationContext()) == 5) {
            Pref.setShareRateCount(getApplicationContext(), 0);
            showRateShareDialogs(new Random().nextInt(2) + 1);
        } else {
            Pref.setShareRateCount(getApplicationContext(), Pref.getShareRateCount(getApplicationContext()) + 1);
        }
        // The recent list keeps one row per video id. Reopening a listed video leaves the counts
        // it was first saved with unchanged.
        if (!this.databaseUtils.CheckRecentVideo(videoid)) {
            this.databaseUtils.InsertRecentVideoData(videoid, videoview, Videopath, imagepath, videolike, videoshare, videowshare, this.videotag, videotitle, videodownload);
        }
        // The title is cleared from the toolbar and shown in the layout's own txtTitle instead.
        toolbar.setTitle("");
        txtTitle.setText(videotitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // SRC_ATOP tints the back arrow white while keeping its shape.
        Drawable upArrow = this.getResources().getDrawable(R.drawable.ic_action_navigation_arrow_back);
        upArrow.setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // Only the request starts here. Its callback fills languageCategories, the same list
        // handed to LangAdapter on the next line, and then notifies that adapter, so the list and
        // the adapter have to stay the same objects.
        new GetLangLIst().execute();
        this.adapterLanguage = new LangAdapter(getApplicationContext(), this.languageCategories, new LangItemClickListener());
        recyclewrviewLanguage.setItemAnimator(new DefaultItemAnimator());
        recyclewrviewLanguage.setAdapter(this.adapterLanguage);
        // One view is counted on the server each time the screen is created, and page 0 of related
        // videos is requested because cnt is still 0.
        new CounterInc().execute("View");
        new LoadVideosDetails().execute();

        // The adapter shares Videomodels, which RelatedVideosCallback appends to.
        this.displayVideoAdapter = new PlayVideoAdapter(getApplicationContext(), this.Videomodels, new VideoItemClickListener());
        recyclerviewtagvieo.setHasFixedSize(true);
        // A GridLayoutManager with one span lays out a single column. It extends
        // LinearLayoutManager, which is why the cast below works and PaginationScrollListener can
        // ask it for the last visible position.
        this.linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerviewtagvieo.setLayoutManager(this.linearLayoutManager);
        this.linearLayoutManager = (LinearLayoutManager) recyclerviewtagvieo.getLayoutManager();
        recyclerviewtagvieo.setItemAnimator(new DefaultItemAnimator());
        recyclerviewtagvieo.setAdapter(this.displayVideoAdapter);
        recyclerviewtagvieo.addOnScrollListener(new PaginationScrollListener());
        // String concatenation turns a missing "Videopath" extra into the text "null" rather than
        // a null reference.
        this.mp4videouri = Uri.parse("" + Videopath);
        Log.d("checkdownload", "start1");

        // The stream is the fallback; a saved copy found below takes its place.
        this.videoView.setVideoURI(this.mp4videouri);
        try {
            String Videoid = String.valueOf(this.VideoID);
            // get(0) throws when GetVideoPath returns no rows. The catch then leaves the streamed
            // URI in place and the method goes on to the handler setup after the try.
            this.DBVideoPath = this.databaseUtils.GetVideoPath(Videoid).get(0).getVideoPath();
            // Saved copies live at external storage root, then the app name, then the stored file
            // name. Every handler and download task builds this same path.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + this.DBVideoPath);
            // There are three cases. With no download record the video streams from the URL. With
            // a record and the file on disk, the saved copy plays and the full set of handlers is
            // wired here. With a record but no file, it streams again.
            if (!this.databaseUtils.checkdownload(Videoid)) {
                this.videoView.setVideoURI(this.mp4videouri);
            } else if (file.exists()) {
                // The saved copy plays through a FileProvider content URI whose authority is the
                // package name plus ".external_files". getUriForFile throws unless a declared
                // provider with that authority covers the folder, and the catch then keeps the
                // stream.
                this.videoView.setVideoURI(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".external_files", file));

                // In this branch every handler is wired before the early return for a liked video,
                // because that return skips the second setup block after the try.
                this.imgPlayVideo.setOnClickListener(new PlayButtonClickListener());

                // This condition repeats the two checks that chose this branch, so it holds unless
                // the file disappears in between.
                if (this.databaseUtils.checkdownload(String.valueOf(this.VideoID)) && new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + this.DBVideoPath).exists()) {
                    this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
                }
                this.imgDownload.setOnClickListener(new DownloadVideo());
                imgShareFacebookBottom.setOnClickListener(new FacebookBottom());
                imgShareInstagramBottom.setOnClickListener(new InstaBottom());
                imgShareMessangerBottom.setOnClickListener(new MessangerBottom());
                imgShareWhatsAppBottom.setOnClickListener(new WhatsappBottom());
                this.imgShareWhatsapp.setOnClickListener(new WhatsappBottom());
                // Shares to any app. When the download panel is hidden and the saved file exists,
                // the file goes straight to the system chooser. Otherwise DownloadOnMore downloads
                // the video and shares it when done, and a record whose file is gone counts the
                // same as no record.
                imgShareMoreBottom.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                            try {
                                PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                            if (!PlayVideoActivity.this.databaseUtils.checkdownload(String.valueOf(PlayVideoActivity.this.VideoID))) {
                                PlayVideoActivity.this.downloadOnMore = new DownloadOnMore();
                                PlayVideoActivity.this.downloadOnMore.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                            } else if (file.exists()) {
                                // Sharing uses this fixed authority string, not the
                                // ".external_files" one used for playback. Each string has to
                                // match a provider the app declares.
                                Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("video/*");
                                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("Hi, I am invited you to try ");
                                stringBuilder.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
                                stringBuilder.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
                                stringBuilder.append(" https://play.google.com/store/apps/details?id=");
                                stringBuilder.append(PlayVideoActivity.this.getPackageName());
                                intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                                PlayVideoActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
                            } else {
                                PlayVideoActivity.this.downloadOnMore = new DownloadOnMore();
                                PlayVideoActivity.this.downloadOnMore.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                            }
                        } else {
                            Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The button shows the liked image and stops taking clicks at once. The id is
                // added to the stored likes only when the server answers, in LikeCountCallback.
                this.imgLike.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        new CounterInc().execute("Like");
                        PlayVideoActivity.this.imgLike.setImageResource(R.drawable.ic_liked);
                        PlayVideoActivity.this.imgLike.setClickable(false);
                    }
                });
                // With stored likes ",/12/,/45/" and VideoID 45, the check finds "/45/" and the
                // button shows as liked. VideoID 4 looks for "/4/", and the slashes keep it from
                // matching 45.
                this.VideoLikes = Pref.getVideoID(getApplicationContext());
                if (this.VideoLikes.contains("/" + this.VideoID + "/")) {
                    this.imgLike.setImageResource(R.drawable.ic_liked);
                    this.imgLike.setClickable(false);
                    // Returning here skips the second round of handler setup, which is why this
                    // branch set every handler itself first.
                    return;
                } else {
                    this.imgLike.setImageResource(R.drawable.ic_like);
                    this.imgLike.setClickable(true);
                }
            } else {
                this.videoView.setVideoURI(this.mp4videouri);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Reached whenever the try block did not return, including when it threw early. It sets
        // all click handlers again so they are in place on every path.
        this.imgPlayVideo.setOnClickListener(new PlayButtonClickListener());
        try {
            // Kept in its own try so that a failure in this check cannot stop the handlers below
            // from being set.
            if (this.databaseUtils.checkdownload(String.valueOf(this.VideoID)) && new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name) + File.separator + this.DBVideoPath).exists()) {
                this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.imgDownload.setOnClickListener(new DownloadVideo());
        imgShareFacebookBottom.setOnClickListener(new FacebookBottom());
        imgShareInstagramBottom.setOnClickListener(new InstaBottom());
        imgShareMessangerBottom.setOnClickListener(new MessangerBottom());
        imgShareWhatsAppBottom.setOnClickListener(new WhatsappBottom());
        this.imgShareWhatsapp.setOnClickListener(new WhatsappBottom());
        imgShareMoreBottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The download panel is visible only while a download task runs, so a press during
                // a download shows a toast instead of starting a second transfer.
                if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                    try {
                        PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                    if (!PlayVideoActivity.this.databaseUtils.checkdownload(String.valueOf(PlayVideoActivity.this.VideoID))) {
                        PlayVideoActivity.this.downloadOnMore = new DownloadOnMore();
                        PlayVideoActivity.this.downloadOnMore.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                    } else if (file.exists()) {
                        Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("video/*");
                        intent.putExtra("android.intent.extra.STREAM", uriForFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Hi, I am invited you to try ");
                        stringBuilder.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
                        stringBuilder.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
                        stringBuilder.append(" https://play.google.com/store/apps/details?id=");
                        stringBuilder.append(PlayVideoActivity.this.getPackageName());
                        intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                        PlayVideoActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
                    } else {
                        PlayVideoActivity.this.downloadOnMore = new DownloadOnMore();
                        PlayVideoActivity.this.downloadOnMore.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                    }
                } else {
                    Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.imgLike.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new CounterInc().execute("Like");
                PlayVideoActivity.this.imgLike.setImageResource(R.drawable.ic_liked);
                PlayVideoActivity.this.imgLike.setClickable(false);
            }
        });
        // Any other stored likes string resets the button to the unliked image and makes it
        // clickable again. This covers a screen reused with state from the layout.
        try {
            this.VideoLikes = Pref.getVideoID(getApplicationContext());
            if (this.VideoLikes.contains("/" + this.VideoID + "/")) {
                this.imgLike.setImageResource(R.drawable.ic_liked);
                this.imgLike.setClickable(false);
                return;
            }
            this.imgLike.setImageResource(R.drawable.ic_like);
            this.imgLike.setClickable(true);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Saves the video without sharing it, in three cases. With no database record, VideoDownload
     * writes a new file and inserts a record. With a record but no file, UpdateVidandDownload
     * writes a new file and updates the stored name. With both, nothing is downloaded. Only the
     * two download paths send a Download count to the server.
     */
    class DownloadVideo implements View.OnClickListener {
        DownloadVideo() {
        }

        public void onClick(View v) {
            if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                // Set before a task is chosen, so CancelDownloadClick treats the save tasks as
                // possibly running.
                PlayVideoActivity.this.isDownloading = true;
                try {
                    // Read again on every press because a task may have stored or changed the file
                    // name since onCreate. If the lookup fails, the previous value is kept.
                    PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid)) {
                    PlayVideoActivity.this.videoDownload = new VideoDownload();
                    PlayVideoActivity.this.videoDownload.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                    new CounterInc().execute("Download");
                } else if (file.exists()) {
                    Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Already Downloaded Video", Toast.LENGTH_LONG).show();
                } else {
                    PlayVideoActivity.this.updateVidandDownload = new UpdateVidandDownload();
                    PlayVideoActivity.this.updateVidandDownload.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                    new CounterInc().execute("Download");
                }
            } else {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }
        }
    }

    // shares the saved copy with WhatsApp, downloading it first when there is none
    class WhatsappBottom implements View.OnClickListener {
        WhatsappBottom() {
        }

        /**
         * Follows the same three cases as DownloadVideo. No record, or a record whose file is
         * gone, starts DownloadOnWhatsApp, which shares after saving. A saved file is sent
         * straight to the WhatsApp package. A WShare count is sent only on the download paths, not
         * when an existing file is shared.
         */
        public void onClick(View view) {
            if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                try {
                    PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid)) {
                    PlayVideoActivity.this.downloadOnWhatsApp = new DownloadOnWhatsApp();
                    new CounterInc().execute("WShare");
                    PlayVideoActivity.this.downloadOnWhatsApp.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                } else if (file.exists()) {
                    Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Hi, I am invited you to try ");
                    stringBuilder.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
                    stringBuilder.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
                    stringBuilder.append(" https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(PlayVideoActivity.this.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    // setPackage limits the intent to that one app. If it is not installed,
                    // startActivity throws ActivityNotFoundException, which becomes a short toast.
                    intent.setPackage("com.whatsapp");
                    try {
                        PlayVideoActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PlayVideoActivity.this.downloadOnWhatsApp = new DownloadOnWhatsApp();
                    new CounterInc().execute("WShare");
                    PlayVideoActivity.this.downloadOnWhatsApp.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                }
            } else {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }
        }
    }

    class MessangerBottom implements View.OnClickListener {
        MessangerBottom() {
        }

        /**
         * Same flow as WhatsappBottom, but it targets the com.facebook.orca package and starts
         * DownloadOnMessanger. No count is reported to the server on any path.
         */
        public void onClick(View view) {
            if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                try {
                    PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid)) {
                    PlayVideoActivity.this.downloadOnMessanger = new DownloadOnMessanger();
                    PlayVideoActivity.this.downloadOnMessanger.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                } else if (file.exists()) {
                    Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Hi, I am invited you to try ");
                    stringBuilder.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
                    stringBuilder.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
                    stringBuilder.append(" https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(PlayVideoActivity.this.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    intent.setPackage("com.facebook.orca");
                    try {
                        PlayVideoActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PlayVideoActivity.this.downloadOnMessanger = new DownloadOnMessanger();
                    PlayVideoActivity.this.downloadOnMessanger.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                }
            } else {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }
        }
    }

    class InstaBottom implements View.OnClickListener {
        InstaBottom() {
        }

        /**
         * Same flow as WhatsappBottom, but it targets the com.instagram.android package and starts
         * DownloadOnInstagram. No count is sent.
         */
        public void onClick(View view) {
            if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                try {
                    PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid)) {
                    PlayVideoActivity.this.downloadOnInstagram = new DownloadOnInstagram();
                    PlayVideoActivity.this.downloadOnInstagram.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                } else if (file.exists()) {
                    Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Hi, I am invited you to try ");
                    stringBuilder.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
                    stringBuilder.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
                    stringBuilder.append(" https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(PlayVideoActivity.this.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    intent.setPackage("com.instagram.android");
                    try {
                        PlayVideoActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PlayVideoActivity.this.downloadOnInstagram = new DownloadOnInstagram();
                    PlayVideoActivity.this.downloadOnInstagram.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                }
            } else {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }
        }
    }

    class FacebookBottom implements View.OnClickListener {
        FacebookBottom() {
        }

        /**
         * Same flow as WhatsappBottom, but it targets the com.facebook.katana package and starts
         * DownloadOnFacebook. No count is sent.
         */
        public void onClick(View view) {
            if (PlayVideoActivity.this.download.getVisibility() != View.VISIBLE) {
                try {
                    PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.DBVideoPath);
                if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid)) {
                    PlayVideoActivity.this.downloadOnFacebook = new DownloadOnFacebook();
                    PlayVideoActivity.this.downloadOnFacebook.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                } else if (file.exists()) {
                    Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Hi, I am invited you to try ");
                    stringBuilder.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
                    stringBuilder.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
                    stringBuilder.append(" https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(PlayVideoActivity.this.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    intent.setPackage("com.facebook.katana");
                    try {
                        PlayVideoActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PlayVideoActivity.this.downloadOnFacebook = new DownloadOnFacebook();
                    PlayVideoActivity.this.downloadOnFacebook.execute(String.valueOf(PlayVideoActivity.this.mp4videouri));
                }
            } else {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Video is downloading", Toast.LENGTH_LONG).show();
            }
        }
    }

    // every fourth press shows an ad before leaving
    public void onBackPressed() {
        // The press counter lives in Pref and is shared with VideoItemClickListener, so taps on
        // related videos also move it toward the next multiple of four. For example, a stored 3
        // becomes 4 here, 4 % 4 is 0, and an ad is tried.
        Pref.setHomeInterstial(getApplicationContext(), Pref.getHomeInterstial(getApplicationContext()) + 1);
        if (Pref.getHomeInterstial(getApplicationContext()) % 4 == 0) {
            // A loaded rewarded ad is shown and the activity finishes at once, without waiting for
            // the ad to close.
            if (this.mwaRewardedVideoAd.isLoaded()) {
                this.mwaRewardedVideoAd.show();
                finish();
                return;
            } else {
                // Otherwise, after SPLASH_DISPLAY_LENGTH milliseconds the AdMob interstitial is
                // tried, then StartApp. Here the activity finishes only from the ad listeners,
                // when the ad closes or cannot be shown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (PlayVideoActivity.this.admobfunnyApp.isAdLoaded()) {
                            PlayVideoActivity.this.admobfunnyApp.displayLoadedAd();
                            PlayVideoActivity.this.admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    PlayVideoActivity.this.finish();
                                }
                            });
                            return;
                        }
                        PlayVideoActivity.this.startAppAd.showAd(new AdDisplayListener() {
                            public void adHidden(Ad ad) {
                                PlayVideoActivity.this.finish();
                            }

                            public void adDisplayed(Ad ad) {
                            }

                            public void adClicked(Ad ad) {
                            }

                            public void adNotDisplayed(Ad ad) {
                                PlayVideoActivity.this.finish();
                            }
                        });
                    }
                }, SPLASH_DISPLAY_LENGTH);
                return;
            }
        }
        // A stored 2 becomes 3 on this press, and 3 + 1 is a multiple of four. Fresh interstitials
        // are therefore requested one press ahead of the press that shows one.
        if ((Pref.getHomeInterstial(getApplicationContext()) + 1) % 4 == 0) {
            this.admobfunnyApp = (MyApplication) getApplication();
            this.admobfunnyApp.requestFBInterstitial();
            this.admobfunnyApp.requestInterstitial();
        }
        finish();
    }

    private void AddShowCaseForWhatsApp() {
        if (!Pref.isWhatsAppShowCaseShown(getApplicationContext())) {
            // The WhatsApp prompt appears only until its flag is stored, when its target is
            // pressed or it is dismissed.
            new MaterialTapTargetPrompt.Builder(this).setTarget(this.imgShareWhatsapp).setPrimaryText("Share video on whatsapp").setBackButtonDismissEnabled(true).setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        Pref.setWhatsAppShowCase(PlayVideoActivity.this.getApplicationContext(), true);
                    }
                }
            }).show();
        }
    }

    /**
     * SYSTEM_UI_FLAG_VISIBLE is 0, so this clears any system UI visibility flags left on the
     * window before it goes away.
     */
    protected void onDestroy() {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        super.onDestroy();
    }

    /**
     * The toolbar's up arrow finishes directly and skips the ad counter that onBackPressed
     * advances.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * requestPermissions exists only from API 23. onCreate reaches this only after checkPermission
     * fails, and below API 23 permissions declared in the manifest are granted at install. The
     * answer returns with request code 200.
     */
    @TargetApi(23)
    protected void askPermissions() {
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
    }

    private boolean checkPermission() {
        // Both read and write must be granted for the check to pass.
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    class PlayButtonClickListener implements View.OnClickListener {
        PlayButtonClickListener() {
        }

        /**
         * Replaces the thumbnail and play button with the video view and plays whichever URI
         * onCreate set last.
         */
        public void onClick(View view) {
            PlayVideoActivity.this.videoView.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.imgPlayVideo.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.imgVideoThumb.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.videoView.start();
        }
    }

    /**
     * Playback pauses when the screen leaves the foreground, and nothing here resumes it.
     */
    protected void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    class VideoItemClickListener implements PlayVideoAdapter.OnItemClickListener {
        VideoItemClickListener() {
        }

        /**
         * Opens the tapped related video in a new instance of this activity and finishes this one,
         * so going back does not return here. Without a connection, only a toast is shown and the
         * ad counter stays unchanged. Each tap with a connection advances the counter shared with
         * onBackPressed. On a multiple of four, the video opens only after an interstitial closes
         * or fails.
         */
        public void onItemClick(final VideoDatamodel videomodel) {
            if (Config.isConnected(PlayVideoActivity.this.getApplicationContext())) {
                Pref.setHomeInterstial(PlayVideoActivity.this.getApplicationContext(), Pref.getHomeInterstial(PlayVideoActivity.this.getApplicationContext()) + 1);
                if (Pref.getHomeInterstial(PlayVideoActivity.this.getApplicationContext()) % 4 == 0) {
                    // Ads are tried in order: AdMob, then Facebook, then StartApp. Each branch
                    // opens the video from its close or failure callback, so this screen stays
                    // open while an ad is showing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (PlayVideoActivity.this.admobfunnyApp.isAdLoaded()) {
                                PlayVideoActivity.this.admobfunnyApp.displayLoadedAd();
                                PlayVideoActivity.this.admobfunnyApp.fnInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {
                                        // These extras use the keys onCreate reads. The counts are
                                        // read back with getIntExtra, which returns 0 for a key
                                        // stored with a different type.
                                        Intent intent = new Intent(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.class);
                                        intent.putExtra("Videopath", videomodel.getVideoPath());
                                        intent.putExtra("videotitle", videomodel.getVideoTitle());
                                        intent.putExtra("videolike", videomodel.getLike());
                                        intent.putExtra("videodownload", videomodel.getDownload());
                                        intent.putExtra("videoshare", videomodel.getShare());
                                        intent.putExtra("videowshare", videomodel.getWShare());
                                        intent.putExtra("videoid", videomodel.getVideoID());
                                        intent.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        intent.putExtra("videoview", videomodel.getView());
                                        intent.putExtra("videotag", videomodel.getVideoTag());
                                        PlayVideoActivity.this.startActivity(intent);
                                        PlayVideoActivity.this.finish();
                                    }
                                });
                            } else if (PlayVideoActivity.this.admobfunnyApp.isFbAdLoaded()) {
                                PlayVideoActivity.this.admobfunnyApp.showFbInterstitial();
                                PlayVideoActivity.this.admobfunnyApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                    }

                                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                        Intent intent = new Intent(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.class);
                                        intent.putExtra("Videopath", videomodel.getVideoPath());
                                        intent.putExtra("videotitle", videomodel.getVideoTitle());
                                        intent.putExtra("videolike", videomodel.getLike());
                                        intent.putExtra("videodownload", videomodel.getDownload());
                                        intent.putExtra("videoshare", videomodel.getShare());
                                        intent.putExtra("videowshare", videomodel.getWShare());
                                        intent.putExtra("videoid", videomodel.getVideoID());
                                        intent.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        intent.putExtra("videoview", videomodel.getView());
                                        intent.putExtra("videotag", videomodel.getVideoTag());
                                        PlayVideoActivity.this.startActivity(intent);
                                        PlayVideoActivity.this.finish();
                                    }

                                    // An error from the Facebook interstitial still opens the
                                    // video, so the tap is not lost.
                                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                                        Intent intent = new Intent(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.class);
                                        intent.putExtra("Videopath", videomodel.getVideoPath());
                                        intent.putExtra("videotitle", videomodel.getVideoTitle());
                                        intent.putExtra("videolike", videomodel.getLike());
                                        intent.putExtra("videodownload", videomodel.getDownload());
                                        intent.putExtra("videoshare", videomodel.getShare());
                                        intent.putExtra("videowshare", videomodel.getWShare());
                                        intent.putExtra("videoid", videomodel.getVideoID());
                                        intent.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        intent.putExtra("videoview", videomodel.getView());
                                        intent.putExtra("videotag", videomodel.getVideoTag());
                                        PlayVideoActivity.this.startActivity(intent);
                                        PlayVideoActivity.this.finish();
                                    }

                                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                                    }

                                    public void onAdClicked(com.facebook.ads.Ad ad) {
                                    }

                                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                    }
                                });
                            } else {
                                // StartApp is the last fallback. The video opens whether the ad is
                                // hidden after showing or is not displayed at all.
                                PlayVideoActivity.this.startAppAd.showAd(new AdDisplayListener() {
                                    public void adHidden(Ad ad) {
                                        PlayVideoActivity.this.admobfunnyApp = (MyApplication) PlayVideoActivity.this.getApplication();
                                        Intent intent = new Intent(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.class);
                                        intent.putExtra("Videopath", videomodel.getVideoPath());
                                        intent.putExtra("videotitle", videomodel.getVideoTitle());
                                        intent.putExtra("videolike", videomodel.getLike());
                                        intent.putExtra("videodownload", videomodel.getDownload());
                                        intent.putExtra("videoshare", videomodel.getShare());
                                        intent.putExtra("videowshare", videomodel.getWShare());
                                        intent.putExtra("videoid", videomodel.getVideoID());
                                        intent.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        intent.putExtra("videoview", videomodel.getView());
                                        intent.putExtra("videotag", videomodel.getVideoTag());
                                        PlayVideoActivity.this.startActivity(intent);
                                        PlayVideoActivity.this.finish();
                                    }

                                    public void adDisplayed(Ad ad) {
                                    }

                                    public void adClicked(Ad ad) {
                                    }

                                    public void adNotDisplayed(Ad ad) {
                                        PlayVideoActivity.this.admobfunnyApp = (MyApplication) PlayVideoActivity.this.getApplication();
                                        Intent intent = new Intent(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.class);
                                        intent.putExtra("Videopath", videomodel.getVideoPath());
                                        intent.putExtra("videotitle", videomodel.getVideoTitle());
                                        intent.putExtra("videolike", videomodel.getLike());
                                        intent.putExtra("videodownload", videomodel.getDownload());
                                        intent.putExtra("videoshare", videomodel.getShare());
                                        intent.putExtra("videowshare", videomodel.getWShare());
                                        intent.putExtra("videoid", videomodel.getVideoID());
                                        intent.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                                        intent.putExtra("videoview", videomodel.getView());
                                        intent.putExtra("videotag", videomodel.getVideoTag());
                                        PlayVideoActivity.this.startActivity(intent);
                                        PlayVideoActivity.this.finish();
                                    }
                                });
                            }
                        }
                    }, SPLASH_DISPLAY_LENGTH);
                } else {
                    // Below the ad threshold, the video opens at once.
                    PlayVideoActivity.this.admobfunnyApp = (MyApplication) PlayVideoActivity.this.getApplication();

                    Intent intent = new Intent(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.class);
                    intent.putExtra("Videopath", videomodel.getVideoPath());
                    intent.putExtra("videotitle", videomodel.getVideoTitle());
                    intent.putExtra("videolike", videomodel.getLike());
                    intent.putExtra("videodownload", videomodel.getDownload());
                    intent.putExtra("videoshare", videomodel.getShare());
                    intent.putExtra("videowshare", videomodel.getWShare());
                    intent.putExtra("videoid", videomodel.getVideoID());
                    intent.putExtra("imagepath", videomodel.getVideoThumbnailPath());
                    intent.putExtra("videoview", videomodel.getView());
                    intent.putExtra("videotag", videomodel.getVideoTag());
                    PlayVideoActivity.this.startActivity(intent);
                    PlayVideoActivity.this.finish();
                }
            } else {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Please connect internet", Toast.LENGTH_LONG).show();
            }
        }
    }

    class LikeShowCaseListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
        LikeShowCaseListener() {
        }

        /**
         * Once the like prompt's target is pressed or the prompt is dismissed, it is marked shown
         * and the WhatsApp prompt starts, so the two prompts appear one after the other.
         */
        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                Pref.setLikeShowCase(PlayVideoActivity.this.getApplicationContext(), true);
                PlayVideoActivity.this.AddShowCaseForWhatsApp();
            }
        }
    }

    class LangItemClickListener implements LangAdapter.OnItemClickListener {
        LangItemClickListener() {
        }

        /**
         * Opens CategoryVideoActivity for the tapped language tag, passing the type value "3" with
         * the language id and name. This screen stays on the back stack underneath.
         */
        public void onItemClick(LangCatModel langCatModel) {
            Intent i = new Intent(PlayVideoActivity.this, CategoryVideoActivity.class);
            i.putExtra("CategoryType", "3");
            i.putExtra("CategoryID", langCatModel.getLanguageID());
            i.putExtra("CategoryName", langCatModel.getLanguageName());
            PlayVideoActivity.this.startActivity(i);
        }
    }

    class CancelDownloadClick implements View.OnClickListener {
        CancelDownloadClick() {
        }

        /**
         * Cancels the download tasks the flags mark as started and closes the progress panel.
         * cancel(true) interrupts the worker thread, and a cancelled AsyncTask calls onCancelled
         * instead of onPostExecute, so no record is written and nothing is shared. Cancelling a
         * task that has already finished has no effect.
         */
        public void onClick(View v) {
            PlayVideoActivity.this.progressBar.setProgress(0.0f);
            if (PlayVideoActivity.this.isDownloading) {
                if (PlayVideoActivity.this.updateVidandDownload != null) {
                    PlayVideoActivity.this.updateVidandDownload.cancel(true);
                }
                if (PlayVideoActivity.this.videoDownload != null) {
                    PlayVideoActivity.this.videoDownload.cancel(true);
                }
            }
            if (PlayVideoActivity.this.isWhatsapp && PlayVideoActivity.this.downloadOnWhatsApp != null) {
                PlayVideoActivity.this.downloadOnWhatsApp.cancel(true);
            }
            if (PlayVideoActivity.this.isFacebook && PlayVideoActivity.this.downloadOnFacebook != null) {
                PlayVideoActivity.this.downloadOnFacebook.cancel(true);
            }
            if (PlayVideoActivity.this.isInstagram && PlayVideoActivity.this.downloadOnInstagram != null) {
                PlayVideoActivity.this.downloadOnInstagram.cancel(true);
            }
            if (PlayVideoActivity.this.isMessanger && PlayVideoActivity.this.downloadOnMessanger != null) {
                PlayVideoActivity.this.downloadOnMessanger.cancel(true);
            }
            if (PlayVideoActivity.this.isMore && PlayVideoActivity.this.downloadOnMore != null) {
                PlayVideoActivity.this.downloadOnMore.cancel(true);
            }
            // Hiding the panel lets the handlers work again, since each one checks that the panel
            // is not visible.
            PlayVideoActivity.this.download.setVisibility(View.GONE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
        }
    }

    // A failed transfer records and shares nothing; the panel closes with a message.
    private void showDownloadFailed() {
        this.download.setVisibility(View.GONE);
        this.details.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "Download Failed", Toast.LENGTH_LONG).show();
    }

    @SuppressLint({"StaticFieldLeak"})
    private class GetLangLIst extends AsyncTask<String, Integer, String> {
        private GetLangLIst() {
        }

        // enqueue returns at once and Retrofit runs the request itself, so this background thread
        // does no waiting and returns null straight away.
        protected String doInBackground(String... strings) {
            AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext()).create(AppApiInterface.class).GetrelatedTags(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), PlayVideoActivity.this.VideoID).enqueue(new LangFetchCallback());
            return null;
        }

        class LangFetchCallback implements retrofit2.Callback<LangCatResData> {
            LangFetchCallback() {
            }

            @Override
            public void onResponse(@NonNull Call<LangCatResData> call, @NonNull Response<LangCatResData> response) {
                // A response with a non-success HTTP status changes nothing. A successful one
                // whose success field is not 1, or that has no language data, shows a toast.
                if (response.isSuccessful()) {
                    LangCatResData fDataResponse = response.body();
                    // Only languageDatas is cleared. languageCategories, shared with the adapter,
                    // is appended to, which matches a task started once per onCreate.
                    if (PlayVideoActivity.this.languageDatas != null) {
                        PlayVideoActivity.this.languageDatas.clear();
                    }
                    if (fDataResponse.getSuccess() != 1 || response.body().getLanguageData() == null) {
                        Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                        return;
                    }
                    PlayVideoActivity.this.languageDatas.addAll(response.body().getLanguageData());
                    // Each LangData is copied field by field into a LangCatModel, the type
                    // LangAdapter shows and LangItemClickListener receives.
                    for (int i = 0; i < PlayVideoActivity.this.languageDatas.size(); i++) {
                        LangCatModel langCatModel = new LangCatModel();
                        langCatModel.setLanguageID(PlayVideoActivity.this.languageDatas.get(i).getLanguage_Id());
                        langCatModel.setLanguagePath(PlayVideoActivity.this.languageDatas.get(i).getLanguage_icon_path());
                        langCatModel.setLanguageName(PlayVideoActivity.this.languageDatas.get(i).getLanguage_name());
                        langCatModel.setTotalVideo(PlayVideoActivity.this.languageDatas.get(i).getTotal_video());
                        PlayVideoActivity.this.languageCategories.add(langCatModel);
                    }
                    PlayVideoActivity.this.adapterLanguage.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LangCatResData> call, @NonNull Throwable t) {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Server Not Connected", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    private class LoadVideosDetails extends AsyncTask<String, Integer, String> {
        private LoadVideosDetails() {
        }

        // Requests page cnt of videos related to VideoID with the type "RELATED". cnt is read when
        // the call is built, so PaginationScrollListener raises it before starting a new task.
        protected String doInBackground(String... strings) {
            AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext()).create(AppApiInterface.class).GetrelatedVideo(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), "RELATED", PlayVideoActivity.this.cnt, PlayVideoActivity.this.VideoID).enqueue(new RelatedVideosCallback());
            return null;
        }

        // The first page shows the top animation; later pages show the bottom one below the list.
        // Both callbacks hide both animations again.
        protected void onPreExecute() {
            LottieAnimationView lottieAnimationView = PlayVideoActivity.this.cnt == 0 ? PlayVideoActivity.this.animation_view : PlayVideoActivity.this.animation_view_bottom;
            lottieAnimationView.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        class RelatedVideosCallback implements retrofit2.Callback<VidResponse> {
            RelatedVideosCallback() {
            }

            @Override
            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
                VidResponse fDataResponse = response.body();
                // An error status comes with no body and is taken as a page without data.
                int success = fDataResponse == null ? 0 : fDataResponse.getSuccess();
                // thumnailReaponses carries only this page: it is cleared here, filled from the
                // body, then copied into Videomodels.
                if (PlayVideoActivity.this.thumnailReaponses != null) {
                    PlayVideoActivity.this.thumnailReaponses.clear();
                }
                if (success == 1) {
                    PlayVideoActivity.this.roulNoData.setVisibility(View.GONE);
                    PlayVideoActivity.this.animation_view.setVisibility(View.GONE);
                    PlayVideoActivity.this.animation_view_bottom.setVisibility(View.GONE);
                    // Each item becomes a VideoDatamodel. VideoItemClickListener later sends these
                    // same fields as extras when the item is tapped.
                    if (response.body().getThumbData() != null) {
                        PlayVideoActivity.this.thumnailReaponses.addAll(response.body().getThumbData());
                        for (int i = 0; i < PlayVideoActivity.this.thumnailReaponses.size(); i++) {
                            VideoDatamodel videoDatamodel = new VideoDatamodel();
                            videoDatamodel.setVideoThumbnailPath(PlayVideoActivity.this.thumnailReaponses.get(i).getVideothumbpath());
                            videoDatamodel.setWShare(PlayVideoActivity.this.thumnailReaponses.get(i).getWvideoshare());
                            videoDatamodel.setView(PlayVideoActivity.this.thumnailReaponses.get(i).getVideoview());
                            videoDatamodel.setShare(PlayVideoActivity.this.thumnailReaponses.get(i).getVideoshare());
                            videoDatamodel.setLike(PlayVideoActivity.this.thumnailReaponses.get(i).getVideolike());
                            videoDatamodel.setVideoID(PlayVideoActivity.this.thumnailReaponses.get(i).getVideoid());
                            videoDatamodel.setVideoTitle(PlayVideoActivity.this.thumnailReaponses.get(i).getVideotitle());
                            videoDatamodel.setVideoPath(PlayVideoActivity.this.thumnailReaponses.get(i).getVideooriginalpath());
                            videoDatamodel.setDownload(PlayVideoActivity.this.thumnailReaponses.get(i).getVideodownload());
                            videoDatamodel.setVideoTag(PlayVideoActivity.this.thumnailReaponses.get(i).getVideotag());
                            // the video playing now is left out of the related list
                            if (PlayVideoActivity.this.thumnailReaponses.get(i).getVideoid() != PlayVideoActivity.this.VideoID) {
                                PlayVideoActivity.this.Videomodels.add(videoDatamodel);
                            }
                        }
                    }
                    // A successful page with no thumb data still notifies the adapter. The row
                    // count does not grow, so loading stays true and no further page is requested.
                    PlayVideoActivity.this.displayVideoAdapter.notifyDataSetChanged();
                } else if (PlayVideoActivity.this.thumnailReaponses != null && PlayVideoActivity.this.thumnailReaponses.size() == 0) {
                    if (PlayVideoActivity.this.cnt == 0) {
                        PlayVideoActivity.this.roulNoData.setVisibility(View.VISIBLE);
                    }
                }
                PlayVideoActivity.this.animation_view.setVisibility(View.GONE);
                PlayVideoActivity.this.animation_view_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
                // A network failure only hides the animations. The row count does not grow, so
                // loading stays true and scrolling requests no more pages.
                PlayVideoActivity.this.animation_view.setVisibility(View.GONE);
                PlayVideoActivity.this.animation_view_bottom.setVisibility(View.GONE);
            }
        }
    }

    // requests the next page of related videos when the list nears its end
    class PaginationScrollListener extends RecyclerView.OnScrollListener {
        PaginationScrollListener() {
        }

        /**
         * Example with visibleThreshold 6: the first page brings 10 rows, 10 is greater than
         * previousTotal 1, so loading clears and previousTotal becomes 10. Once the last visible
         * row reaches position 4 (10 - 6), cnt becomes 1, page 1 is requested and loading is set
         * again until the count grows past 10.
         */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            PlayVideoActivity.this.totalItemCount = PlayVideoActivity.this.linearLayoutManager.getItemCount();
            PlayVideoActivity.this.firstVisibleItem = PlayVideoActivity.this.linearLayoutManager.findLastVisibleItemPosition();
            if (PlayVideoActivity.this.loading) {
                if (PlayVideoActivity.this.totalItemCount > PlayVideoActivity.this.previousTotal) {
                    PlayVideoActivity.this.loading = false;
                    PlayVideoActivity.this.previousTotal = PlayVideoActivity.this.totalItemCount;
                }
            }
            if (!PlayVideoActivity.this.loading && PlayVideoActivity.this.totalItemCount - PlayVideoActivity.this.visibleThreshold <= PlayVideoActivity.this.firstVisibleItem) {
                PlayVideoActivity.this.cnt = PlayVideoActivity.this.cnt + 1;
                new LoadVideosDetails().execute();
                // execute and this assignment both run on the main thread, so no scroll event in
                // between sees loading as false and starts a duplicate request.
                PlayVideoActivity.this.loading = true;
            }
        }
    }

    // reports a view, like, share or download of this video to the server
    @SuppressLint({"StaticFieldLeak"})
    private class CounterInc extends AsyncTask<String, String, String> {
        private CounterInc() {
        }

        // Maps the action word, matched ignoring case, to a server field name and its callback,
        // and sends that name with the operation "plus" for VideoID. Any other word leaves call
        // null, so nothing is sent.
        protected String doInBackground(@NonNull String... strings) {
            String param = strings[0];
            Call<VidResponse> call = null;
            retrofit2.Callback<VidResponse> callback = null;
            if (param.equalsIgnoreCase("Download")) {
                call = AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext())
                        .create(AppApiInterface.class).VideoAction(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), PlayVideoActivity.this.VideoID, "VideoDownload", "plus");
                callback = new DownloadCountCallback();
            } else if (param.equalsIgnoreCase("Share")) {
                call = AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext())
                        .create(AppApiInterface.class).VideoAction(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), PlayVideoActivity.this.VideoID, "VideoShare", "plus");
                callback = new ShareCountCallback();
            } else if (param.equalsIgnoreCase("Like")) {
                call = AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext())
                        .create(AppApiInterface.class).VideoAction(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), PlayVideoActivity.this.VideoID, "VideoLike", "plus");
                callback = new LikeCountCallback();
            } else if (param.equalsIgnoreCase("WShare")) {
                call = AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext())
                        .create(AppApiInterface.class).VideoAction(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), PlayVideoActivity.this.VideoID, "WVideoShare", "plus");
                callback = new WShareCountCallback();
            } else if (param.equalsIgnoreCase("View")) {
                call = AppApiClient.getClient(PlayVideoActivity.this.getApplicationContext())
                        .create(AppApiInterface.class).VideoAction(Pref.getTocken(PlayVideoActivity.this.getApplicationContext()), PlayVideoActivity.this.VideoID, "VideoView", "plus");
                callback = new ViewCountCallback();
            }
            if (call != null) {
                call.enqueue(callback);
            }
            return null;
        }

        class ViewCountCallback implements retrofit2.Callback<VidResponse> {
            ViewCountCallback() {
            }

            /**
             * Replaces the shared thumnailReaponses with this response's list and shows the view
             * count of its first item as the server returned it.
             */
            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
                if (response.body() != null && response.body().getThumbData() != null) {
                    PlayVideoActivity.this.thumnailReaponses = response.body().getThumbData();
                    PlayVideoActivity.this.txtViewCount.setText("" + Config.format(PlayVideoActivity.this.thumnailReaponses.get(0).getVideoview()) + " views \u2022 ");
                }
            }

            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
            }
        }

        class WShareCountCallback implements retrofit2.Callback<VidResponse> {
            WShareCountCallback() {
            }

            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
                if (response.body() != null && response.body().getThumbData() != null) {
                    PlayVideoActivity.this.thumnailReaponses = response.body().getThumbData();
                }
            }

            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
            }
        }

        class LikeCountCallback implements retrofit2.Callback<VidResponse> {
            LikeCountCallback() {
            }

            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
                // The liked id is stored whenever any response arrives, even one with no body.
                // Only a network failure, which reaches the empty onFailure, leaves it unrecorded.
                // VideoLikes "" and VideoID 12 give ",/12/", which the contains check in onCreate
                // then finds.
                if (response.body() != null && response.body().getThumbData() != null) {
                    PlayVideoActivity.this.thumnailReaponses = response.body().getThumbData();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(PlayVideoActivity.this.VideoLikes);
                sb.append(",/");
                sb.append(String.valueOf(PlayVideoActivity.this.VideoID));
                sb.append("/");
                PlayVideoActivity.this.VideoLikes = sb.toString();
                Pref.setVideoID(PlayVideoActivity.this.getApplicationContext(), PlayVideoActivity.this.VideoLikes);
            }

            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
            }
        }

        class ShareCountCallback implements retrofit2.Callback<VidResponse> {
            ShareCountCallback() {
            }

            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
                if (response.body() != null && response.body().getThumbData() != null) {
                    PlayVideoActivity.this.thumnailReaponses = response.body().getThumbData();
                }
            }

            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
            }
        }

        class DownloadCountCallback implements retrofit2.Callback<VidResponse> {
            DownloadCountCallback() {
            }

            public void onResponse(@NonNull Call<VidResponse> call, @NonNull Response<VidResponse> response) {
                if (response.body() != null && response.body().getThumbData() != null) {
                    PlayVideoActivity.this.thumnailReaponses = response.body().getThumbData();
                    // String.valueOf followed by Long.parseLong turns the item's download count
                    // into the long that Config.format receives.
                    PlayVideoActivity.this.txtDownloadCount.setText(Config.format(Long.parseLong(String.valueOf(PlayVideoActivity.this.thumnailReaponses.get(0).getVideodownload()))) + " downloads");
                }
            }

            public void onFailure(@NonNull Call<VidResponse> call, @NonNull Throwable t) {
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class VideoDownload extends AsyncTask<String, String, String> {
        /**
         * Downloads the stream into a new file in the app folder on external storage, creating the
         * folder on first use. The first connection only supplies the length for the percentage;
         * the bytes come from a second stream that url.openStream opens.
         */
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getContentLength returns -1 when the server sends no length. Progress is then
                // never published, and the bar stays where onPreExecute set it.
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("share_video_");
                sb.append(System.currentTimeMillis());
                // For a clock value of 12345, the name becomes "videoshare_video_12345.mp4". It is
                // kept in video so that onPostExecute records the same name.
                PlayVideoActivity.this.video = new StringBuilder("video").append(sb.toString()).append(".mp4").toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                // try-with-resources closes both streams even when reading or writing throws, and
                // the exception then reaches the outer catch.
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    // Reads up to 1024 bytes at a time through an 8192-byte buffer. read returns
                    // -1 at the end of the stream, and a read can return fewer than 1024 bytes, so
                    // only count bytes are written.
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        Log.d("progress", "read=" + total);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        // 512000 of 1024000 bytes gives 100.0f * 512000 / 1024000 = 50, published
                        // as "50". Float division by a zero or negative length does not throw, and
                        // the guard below keeps that value from being published.
                        stringBuilder.append((int) ((100.0f * total) / lenghtOfFile));
                        if (lenghtOfFile > 0) {
                            publishProgress(stringBuilder.toString());
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;


        }

        /**
         * On success the panel closes, the icon switches to done and a new record maps VideoID to
         * the file name. The next checkdownload for this id then returns true and the handlers can
         * find the file.
         */
        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            PlayVideoActivity.this.download.setVisibility(View.GONE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Download Complete", Toast.LENGTH_LONG).show();
            PlayVideoActivity.this.percentag.setVisibility(View.GONE);
            PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            PlayVideoActivity.this.databaseUtils.InsertVideoId(String.valueOf(PlayVideoActivity.this.VideoID), PlayVideoActivity.this.video);
            super.onPostExecute(s);
        }

        /**
         * Showing the panel makes every handler's visibility check see a running download. The bar
         * starts at progress_bar_type, which is 0.
         */
        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.isDownloading = true;
            super.onPreExecute();
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.GONE);
            PlayVideoActivity.this.progressBar.setProgress(PlayVideoActivity.this.progress_bar_type);
        }

        /**
         * Runs on the main thread with the text that doInBackground published. "50" becomes bar
         * progress 50 and the label "50%".
         */
        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            PlayVideoActivity.this.percentag.setText(progress + "%");
            super.onProgressUpdate(values);
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    private class UpdateVidandDownload extends AsyncTask<String, String, String> {
        private UpdateVidandDownload() {
        }

        // Same transfer as VideoDownload, started when a record exists but its file is gone. It
        // differs only in how the file is named and in updating the record instead of inserting
        // one.
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("video");
                // nextInt() can be negative: -42 gives "video-42.mp4". A file already at that name
                // is deleted before writing.
                sb.append(new Random().nextInt());
                sb.append("");
                sb.append(".mp4");
                PlayVideoActivity.this.video = sb.toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        if (lenghtOfFile > 0) {
                            // This version uses integer math, so the result is cut down: 100 *
                            // 1000 / 3000 is 33. total is a long, so the product does not overflow
                            // at normal file sizes.
                            publishProgress("" + ((int) ((100 * total) / lenghtOfFile)));
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
            PlayVideoActivity.this.download.setVisibility(View.GONE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "Download Complete", Toast.LENGTH_LONG).show();
            PlayVideoActivity.this.percentag.setVisibility(View.GONE);
            PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            // The existing record for VideoID now points at the new file name, so later checks
            // find the file again.
            PlayVideoActivity.this.databaseUtils.UpdateVideoPath(Videoid, PlayVideoActivity.this.video);
            super.onPostExecute(s);
        }

        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.isDownloading = true;
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.GONE);
            PlayVideoActivity.this.progressBar.setProgress(PlayVideoActivity.this.progress_bar_type);
            super.onPreExecute();
        }

        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            PlayVideoActivity.this.percentag.setText(progress + "%");
            super.onProgressUpdate(new String[]{values[0]});
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadOnWhatsApp extends AsyncTask<String, String, String> {
        /**
         * Downloads the same way as VideoDownload. onPostExecute then records the file if the
         * video has no record yet and sends it to the WhatsApp package.
         */
        protected String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("share_video_");
                sb.append(System.currentTimeMillis());
                PlayVideoActivity.this.video = new StringBuilder("video").append(sb.toString()).append(".mp4").toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        Log.d("progress", "read=" + total);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append((int) ((100.0f * total) / lenghtOfFile));
                        if (lenghtOfFile > 0) {
                            publishProgress(stringBuilder.toString());
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            try {
                PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
            // && short-circuits: InsertVideoId runs only when no record exists, and the icon turns
            // to done only if that insert reports success.
            if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid) && PlayVideoActivity.this.databaseUtils.InsertVideoId(Videoid, PlayVideoActivity.this.video)) {
                PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            }
            // INVISIBLE, like GONE, counts as not visible for the handlers' checks, so new
            // downloads and shares are allowed again.
            PlayVideoActivity.this.download.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.databaseUtils.InsertVideoId(String.valueOf(PlayVideoActivity.this.VideoID), PlayVideoActivity.this.video);
            // The shared file is built from video, the name this task just wrote, not from
            // DBVideoPath.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.video);
            Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            // This lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Hi, I am invited you to try ");
            stringBuilder2.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
            stringBuilder2.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
            stringBuilder2.append(" https://play.google.com/store/apps/details?id=");
            stringBuilder2.append(PlayVideoActivity.this.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", stringBuilder2.toString());
            intent.setPackage("com.whatsapp");
            try {
                PlayVideoActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(s);
        }

        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            // Tells CancelDownloadClick that this task may need cancelling.
            PlayVideoActivity.this.isWhatsapp = true;
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.GONE);
            PlayVideoActivity.this.progressBar.setProgress(PlayVideoActivity.this.progress_bar_type);
            super.onPreExecute();
        }

        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            PlayVideoActivity.this.percentag.setText(progress + "%");
            super.onProgressUpdate(values);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadOnFacebook extends AsyncTask<String, String, String> {
        /**
         * Same steps as DownloadOnWhatsApp, ending with a share to the com.facebook.katana
         * package.
         */
        protected String doInBackground(@NonNull String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("share_video_");
                sb.append(System.currentTimeMillis());
                PlayVideoActivity.this.video = new StringBuilder("video").append(sb.toString()).append(".mp4").toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        Log.d("progress", "read=" + total);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append((int) ((100.0f * total) / lenghtOfFile));
                        if (lenghtOfFile > 0) {
                            publishProgress(stringBuilder.toString());
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            try {
                PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
            if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid) && PlayVideoActivity.this.databaseUtils.InsertVideoId(Videoid, PlayVideoActivity.this.video)) {
                PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            }
            PlayVideoActivity.this.download.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.databaseUtils.InsertVideoId(String.valueOf(PlayVideoActivity.this.VideoID), PlayVideoActivity.this.video);
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.video);
            Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Hi, I am invited you to try ");
            stringBuilder2.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
            stringBuilder2.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
            stringBuilder2.append(" https://play.google.com/store/apps/details?id=");
            stringBuilder2.append(PlayVideoActivity.this.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", stringBuilder2.toString());
            intent.setPackage("com.facebook.katana");
            try {
                PlayVideoActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(s);
        }

        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            // Tells CancelDownloadClick that this task may need cancelling.
            PlayVideoActivity.this.isFacebook = true;
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.GONE);
            PlayVideoActivity.this.progressBar.setProgress(PlayVideoActivity.this.progress_bar_type);
            super.onPreExecute();
        }

        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            PlayVideoActivity.this.percentag.setText(progress + "%");
            super.onProgressUpdate(values);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadOnInstagram extends AsyncTask<String, String, String> {
        /**
         * Same steps as DownloadOnWhatsApp, ending with a share to the com.instagram.android
         * package.
         */
        protected String doInBackground(@NonNull String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("share_video_");
                sb.append(System.currentTimeMillis());
                PlayVideoActivity.this.video = new StringBuilder("video").append(sb.toString()).append(".mp4").toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        Log.d("progress", "read=" + total);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append((int) ((100.0f * total) / lenghtOfFile));
                        if (lenghtOfFile > 0) {
                            publishProgress(stringBuilder.toString());
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            try {
                PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
            if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid) && PlayVideoActivity.this.databaseUtils.InsertVideoId(Videoid, PlayVideoActivity.this.video)) {
                PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            }
            PlayVideoActivity.this.download.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.databaseUtils.InsertVideoId(String.valueOf(PlayVideoActivity.this.VideoID), PlayVideoActivity.this.video);
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.video);
            Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Hi, I am invited you to try ");
            stringBuilder2.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
            stringBuilder2.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
            stringBuilder2.append(" https://play.google.com/store/apps/details?id=");
            stringBuilder2.append(PlayVideoActivity.this.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", stringBuilder2.toString());
            intent.setPackage("com.instagram.android");
            try {
                PlayVideoActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(s);
        }

        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            // Tells CancelDownloadClick that this task may need cancelling.
            PlayVideoActivity.this.isInstagram = true;
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.GONE);
            PlayVideoActivity.this.progressBar.setProgress(PlayVideoActivity.this.progress_bar_type);
            super.onPreExecute();
        }

        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            PlayVideoActivity.this.percentag.setText(progress + "%");
            super.onProgressUpdate(values);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadOnMessanger extends AsyncTask<String, String, String> {
        /**
         * Same steps as DownloadOnWhatsApp, ending with a share to the com.facebook.orca package.
         */
        protected String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("share_video_");
                sb.append(System.currentTimeMillis());
                PlayVideoActivity.this.video = new StringBuilder("video").append(sb.toString()).append(".mp4").toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        Log.d("progress", "read=" + total);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append((int) ((100.0f * total) / lenghtOfFile));
                        if (lenghtOfFile > 0) {
                            publishProgress(stringBuilder.toString());
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            try {
                PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
            if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid) && PlayVideoActivity.this.databaseUtils.InsertVideoId(Videoid, PlayVideoActivity.this.video)) {
                PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            }
            PlayVideoActivity.this.download.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.databaseUtils.InsertVideoId(String.valueOf(PlayVideoActivity.this.VideoID), PlayVideoActivity.this.video);
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.video);
            Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Hi, I am invited you to try ");
            stringBuilder2.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
            stringBuilder2.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
            stringBuilder2.append(" https://play.google.com/store/apps/details?id=");
            stringBuilder2.append(PlayVideoActivity.this.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", stringBuilder2.toString());
            intent.setPackage("com.facebook.orca");
            try {
                PlayVideoActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(PlayVideoActivity.this.getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(s);
        }

        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            // Tells CancelDownloadClick that this task may need cancelling.
            PlayVideoActivity.this.isMessanger = true;
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.GONE);
            PlayVideoActivity.this.progressBar.setProgress(PlayVideoActivity.this.progress_bar_type);
            super.onPreExecute();
        }

        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            PlayVideoActivity.this.percentag.setText(progress + "%");
            super.onProgressUpdate(values);
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    private class DownloadOnMore extends AsyncTask<String, String, String> {
        private DownloadOnMore() {
        }

        // Same transfer as the other share tasks, but it logs the source URL first and ends in the
        // system chooser instead of one fixed package.
        protected String doInBackground(@NonNull String... strings) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("j=");
                stringBuilder.append(strings[0]);
                Log.d("progress", stringBuilder.toString());
                URL url = new URL(strings[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                File dir = new File(Environment.getExternalStorageDirectory(), PlayVideoActivity.this.getString(R.string.app_name));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("share_video_");
                sb.append(System.currentTimeMillis());
                PlayVideoActivity.this.video = new StringBuilder("video").append(sb.toString()).append(".mp4").toString();
                File file = new File(dir, PlayVideoActivity.this.video);
                if (file.exists()) {
                    file.delete();
                }
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    int count;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        Log.d("progress", "read=" + total);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("");
                        stringBuilder2.append((int) ((100.0f * total) / lenghtOfFile));
                        if (lenghtOfFile > 0) {
                            publishProgress(stringBuilder2.toString());
                        }

                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the failure instead of a finished download
                return String.valueOf(e);
            }
            return null;
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                PlayVideoActivity.this.showDownloadFailed();
                return;
            }
            try {
                PlayVideoActivity.this.DBVideoPath = PlayVideoActivity.this.databaseUtils.GetVideoPath(String.valueOf(PlayVideoActivity.this.VideoID)).get(0).getVideoPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String Videoid = String.valueOf(PlayVideoActivity.this.VideoID);
            if (!PlayVideoActivity.this.databaseUtils.checkdownload(Videoid) && PlayVideoActivity.this.databaseUtils.InsertVideoId(Videoid, PlayVideoActivity.this.video)) {
                PlayVideoActivity.this.imgDownload.setImageResource(R.drawable.ic_download_vid_done);
            }
            PlayVideoActivity.this.download.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.details.setVisibility(View.VISIBLE);
            PlayVideoActivity.this.databaseUtils.InsertVideoId(String.valueOf(PlayVideoActivity.this.VideoID), PlayVideoActivity.this.video);
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PlayVideoActivity.this.getString(R.string.app_name) + File.separator + PlayVideoActivity.this.video);
            Uri uriForFile = FileProvider.getUriForFile(PlayVideoActivity.this.getApplicationContext(), "ibafnsadvideostatus.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", PlayVideoActivity.this.getString(R.string.app_name));
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Hi, I am invited you to try ");
            stringBuilder2.append(PlayVideoActivity.this.getResources().getString(R.string.app_name));
            stringBuilder2.append(",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd ");
            stringBuilder2.append(" https://play.google.com/store/apps/details?id=");
            stringBuilder2.append(PlayVideoActivity.this.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", stringBuilder2.toString());
            PlayVideoActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
            super.onPostExecute(s);
        }

        protected void onPreExecute() {
            PlayVideoActivity.this.percentag.setVisibility(View.VISIBLE);
            // Tells CancelDownloadClick that this task may need cancelling.
            PlayVideoActivity.this.isMore = true;
            PlayVideoActivity.this.download.setVisibility(View.VISIBLE);
            // Unlike the other tasks, this one makes details INVISIBLE rather than GONE, so it
            // keeps its space in the layout while the panel shows.
            PlayVideoActivity.this.details.setVisibility(View.INVISIBLE);
            PlayVideoActivity.this.progressBar.setProgress(0.0f);
            super.onPreExecute();
        }

        // Same percentage display as the other tasks. The label text is also written to the log
        // before it is shown.
        protected void onProgressUpdate(String... values) {
            PlayVideoActivity.this.progressBar.setProgress(Integer.parseInt(values[0]));
            String progress = String.valueOf(Integer.parseInt(values[0]));
            StringBuilder builder = new StringBuilder(String.valueOf(progress)).append("%");
            Log.d("stringBuilder", builder.toString());
            PlayVideoActivity.this.percentag.setText(builder.toString());
            super.onProgressUpdate(values);
        }
    }
}
