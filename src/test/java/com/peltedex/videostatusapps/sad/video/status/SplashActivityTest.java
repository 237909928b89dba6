package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import stubserver.AppServer;

/** The splash, offline, online and with an update waiting. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    @After
    public void clearSettings() {
        System.clearProperty("remoteconfig.SERVER_URL");
        System.clearProperty("remoteconfig.APP_UPDATE");
        System.clearProperty("remoteconfig.APP_VERSION");
    }

    private SplashActivity startSplash() {
        Pref.setTocken(context, null);
        Pref.setVideoeWebService(context, null);
        System.setProperty("remoteconfig.SERVER_URL", server.url());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void setMobileConnected(Context context, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, true, state));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void onlineStoresTokenAndServerThenOpensMainScreen() throws Exception {
        SplashActivity splash = startSplash();
        Intent next = nextStarted(splash);

        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Starting application..", ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString());
        assertEquals(AppServer.KEY, Pref.getTocken(context));
        assertEquals(server.url(), Pref.getVideoeWebService(context));
    }

    @Test
    public void offlineOffersRetryThatChecksAgain() throws Exception {
        setMobileConnected(context, false);
        SplashActivity splash = startSplash();
        View retry = splash.findViewById(R.id.btn_retry);

        assertEquals("No internet connection! Please connect your device with internet and retry.",
                ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        setMobileConnected(context, true);
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(MainNewActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void failedFetchOffersRetry() throws Exception {
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new FirebaseRemoteConfig() {
            @Override
            public Task<Void> fetch(long cacheExpirationSeconds) {
                return Tasks.forException(new IllegalStateException("fetch throttled"));
            }
        });
        SplashActivity splash;
        try {
            splash = startSplash();
            idle();
        } finally {
            instance.set(null, null);
        }
        assertEquals("Connectivity issue with server please try again after some time",
                ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString());
        View retry = splash.findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        assertEquals(MainNewActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newerVersionWithUpdateFlagAsksFirstAndNoOpensMainScreen() throws Exception {
        System.setProperty("remoteconfig.APP_UPDATE", "yes");
        System.setProperty("remoteconfig.APP_VERSION", "2.0");
        SplashActivity splash = startSplash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertNotNull(dialog.findViewById(R.id.animation_view));
        assertEquals(AppServer.KEY, Pref.getTocken(context));
        dialog.findViewById(R.id.btnNo).performClick();
        assertEquals(MainNewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
