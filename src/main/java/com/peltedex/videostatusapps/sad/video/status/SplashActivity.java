/*
 * Acts as the launch screen: it goes fullscreen, reads the installed versionName and, when the
 * device is online, fetches Firebase Remote Config. After a successful fetch it stores the remote
 * token and server URL in Pref. If the remote APP_VERSION differs from the installed version and
 * APP_UPDATE is "yes", it shows a non-cancelable update dialog. Otherwise it shows a status
 * message and opens MainNewActivity after one second. When there is no connection, or the fetch
 * fails, it shows a message and a retry button, which runs the same connectivity check again.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashActivity extends Activity implements Runnable {

    private LottieAnimationView animation_view;
    private TextView wittxtSplashProgress;
    private Button btnRetry;
    private FirebaseRemoteConfig mfnFirebaseRemoteConfig;
    /**
     * Remote Config keys; their values are defined on the Firebase server and read with getString
     * after a fetch.
     */
    private static final String SERVER_URL = "SERVER_URL";
    private static final String KEY = "KEY";
    private static final String APP_UPDATE = "APP_UPDATE";
    private static final String APP_VERSION = "APP_VERSION";
    private static final String APP_URL = "APP_URL";
    private String latestVersion = "1";
    private String appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // make fullscreen

        setContentView(R.layout.activity_fnsplash);

        int apiVersion = Build.VERSION.SDK_INT;

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The installed versionName is compared later, as a string, with the remote APP_VERSION.
        appVersion = pInfo.versionName;
        // Firebase is initialized here so that FirebaseRemoteConfig.getInstance() in
        // getRemotesData has an app to bind to.
        FirebaseApp.initializeApp(getApplicationContext());

        // Immersive mode requires an API level of 19 or higher.
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            // Optional: This code listens for when the UI for your app
            // becomes visible and restores the immersive mode if needed.
            final View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // If the fullscreen flag is cleared for any reason, hide the navigation again
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        }
                    });

        }

        animation_view = findViewById(R.id.animation_view);
        wittxtSplashProgress = findViewById(R.id.wittxt_splash_progress);
        btnRetry = findViewById(R.id.btn_retry);

        // The retry listener repeats this same branch, so both entry points lead to an identical
        // fetch.
        if (Config.isConnected(getApplicationContext())) {
            getRemotesData();
            networkAvailable();
        } else {
            noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
        }

        btnRetry.setOnClickListener(new SplashRetryClickListener());
    }

    /**
     * Only switches views to the loading state; it starts no work itself.
     */
    private void networkAvailable() {
        animation_view.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

    }

    /**
     * Hides the animation and shows the retry button, which is the only way to restart the fetch.
     */
    private void noNetworkConnection(String message) {
        animation_view.setVisibility(View.GONE);
        setMessageToTextview(message);
        btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Only re-checks connectivity and updates the status text and views; it performs no server
     * request.
     */
    private void getserverData() {
        if (Config.isConnected(getApplicationContext())) {
            setMessageToTextview("connecting to server..");
            networkAvailable();

        } else {
            noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
        }

    }

    private void navigategoToMain() {
        setMessageToTextview("Starting application..");
        // The one-second delay leaves the "Starting application.." message visible before the
        // screen changes.
        new Handler().postDelayed(new SplashNavigateRunnable(), 1000);

    }

    @Override
    public void run() {

    }

    class SplashNavigateRunnable implements Runnable {

        @Override
        public void run() {
            startActivity(new Intent(getApplicationContext(), MainNewActivity.class));
            // Finishing the splash keeps it out of the back stack, so pressing back in
            // MainNewActivity does not return here.
            finish();
        }
    }


    class SplashRetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (Config.isConnected(getApplicationContext())) {
                getRemotesData();
                // getRemotesData only starts an asynchronous fetch, and networkAvailable hides the
                // retry button straight away, so it cannot be pressed again while the fetch is
                // running.
                networkAvailable();
            } else {
                noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
            }
        }
    }

    private void getRemotesData() {
        setMessageToTextview("fetching data from remote server..");

        mfnFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With developer mode off, the check below reads false and cacheExpiration becomes 900
        // seconds, so a fetch within 15 minutes of a previous successful one can be answered from
        // Remote Config's cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mfnFirebaseRemoteConfig.setConfigSettings(configSettings);

        boolean developerModeEnabled = mfnFirebaseRemoteConfig.getInfo().getConfigSettings()
                .isDeveloperModeEnabled();
        long cacheExpiration = developerModeEnabled ? 0 : 900; // 15 minutes in seconds


        mfnFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        if (task.isSuccessful()) {
                            // Fetched values only become visible to getString after activation, so
                            // this call must come before the reads below.
                            mfnFirebaseRemoteConfig.activateFetched();
                            String update = mfnFirebaseRemoteConfig.getString(APP_UPDATE);
                            String key = mfnFirebaseRemoteConfig.getString(KEY);
                            String appServerKey = mfnFirebaseRemoteConfig.getString(SERVER_URL);
                            String remoteVersion = mfnFirebaseRemoteConfig.getString(APP_VERSION);

                            // Connectivity is checked again because the network may have dropped
                            // while the fetch was in progress.
                            if (Config.isConnected(getApplicationContext())) {
                                networkAvailable();
                                if (remoteVersion != null) {
                                    // The test is case-insensitive string inequality, not a
                                    // version ordering: with installed "1.2", remote "1.3" and
                                    // APP_UPDATE "Yes" the dialog appears, while remote "1.2" or
                                    // APP_UPDATE "no" goes straight to the main screen.
                                    if (!appVersion.equalsIgnoreCase(remoteVersion)
                                            && "yes".equalsIgnoreCase(update)) {
                                        // The token and server URL are stored before the dialog
                                        // appears, so they are already set if the user picks No
                                        // and continues.
                                        Pref.setTocken(getApplicationContext(), key);
                                        Pref.setVideoeWebService(getApplicationContext(), appServerKey);
                                        showupdateDialogs();
                                    } else {
                                        setRemotLinks(key, appServerKey);
                                        navigategoToMain();
                                    }

                                }
                            } else {
                                noNetworkConnection("Connectivity issue with server please try again after some time");
                            }

                        } else {
                            // A failed fetch offers the retry button, as a lost connection does.
                            noNetworkConnection("Connectivity issue with server please try again after some time");
                        }
                    }
                });
    }

    /**
     * Stores the same two values as the update branch and updates the status text; navigation is
     * left to the caller.
     */
    private void setRemotLinks(String key, String appServerKey) {
        setMessageToTextview("setting up remote server data..");
        Pref.setTocken(getApplicationContext(), key);
        Pref.setVideoeWebService(getApplicationContext(), appServerKey);
        getserverData();
    }

    private void showupdateDialogs() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_updatedialog);
        // Because the dialog cannot be cancelled, the user must press Yes or No; Yes opens the
        // Play Store page but leaves this dialog and activity in place.
        dialog.setCancelable(false);


        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);

        LottieAnimationView animation_view = dialog.findViewById(R.id.animation_view);
        animation_view.setAnimation("update.json");
        animation_view.loop(true);
        animation_view.playAnimation();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the splash and opens the main screen, as SplashNavigateRunnable does.
                finish();
                startActivity(new Intent(SplashActivity.this, MainNewActivity.class));
            }
        });

        // The dialog window's attributes are copied with the width changed to MATCH_PARENT, and
        // they are applied after show().
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
    }


    /**
     * The single status TextView that every stage of the flow writes its progress or error message
     * to.
     */
    private void setMessageToTextview(String message) {
        wittxtSplashProgress.setText(message);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
