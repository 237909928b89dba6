/*
 * Covers the bundled pages, the exit screen and the ad detail screen. The disclaimer and privacy
 * screens are checked by the asset URL their WebView last loaded, and by closing on back or on the
 * home item. The exit screen BackActivity is checked for one tab per ad type, ad rows that start
 * AdViewActivity, and its Yes and No buttons. AdvertsFragment and BackActivity are also run
 * against a stopped server, an error status and a server with no ad types. The tab and adsOfTab
 * helpers find a pager page by the tag FragmentPagerAdapter gives it.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.AdvertsFragment;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.AppServer;

/** Disclaimer and terms, exit screen, ad detail. */
@RunWith(RobolectricTestRunner.class)
public class ExitAndPagesTest extends AppTestSupport {

    private static String shownPage(Activity activity) {
        // Robolectric's WebView shadow records the last URL loaded instead of rendering it, so the
        // page is compared by URL.
        return shadowOf((WebView) activity.findViewById(R.id.dialog_webView)).getLastLoadedUrl();
    }

    @Test
    public void disclaimerAndTermsShowTheirBundledPagesAndBackCloses() throws Exception {
        DisclaimActivity disclaimer = Robolectric.buildActivity(DisclaimActivity.class).setup().get();
        assertEquals("file:///android_asset/disclaimer.html", shownPage(disclaimer));
        // Opening the asset and closing it at once proves the page the WebView points at is
        // bundled, because open throws when the file is absent.
        context.getAssets().open("disclaimer.html").close();
        disclaimer.onBackPressed();
        assertTrue(disclaimer.isFinishing());

        PrivacyActivity terms = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy.html", shownPage(terms));
        context.getAssets().open("privacy.html").close();
        // The home (up) menu item must finish the activity just as back does.
        shadowOf(terms).clickMenuItem(android.R.id.home);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void fourthBackPressClosesAfterTheAdChain() throws Exception {
        // With the home interstitial preference at 3, the back press does not finish the screen at
        // once. The wait then requires it to finish on its own once the ad chain completes.
        Pref.setHomeInterstial(context, 3);
        DisclaimActivity disclaimer = Robolectric.buildActivity(DisclaimActivity.class).setup().get();
        disclaimer.onBackPressed();
        assertFalse(disclaimer.isFinishing());
        waitFor(disclaimer::isFinishing);
    }

    /** The exit screen's tab at the given position, once it lists its ads. */
    private static RecyclerView adsOfTab(BackActivity exit, int position) throws InterruptedException {
        // tab returns null for a page the pager has not created yet, and getView then fails.
        return listWith(tab(exit, position).getView(), R.id.recycler_view, 1);
    }

    private static Fragment tab(BackActivity exit, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" followed by the pager's view id,
        // a colon and the page position, so position 0 is the first tab.
        return exit.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void exitScreenShowsATabPerAdTypeWithItsAdsAndYesNoBack() throws Exception {
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        TabLayout tabs = exit.findViewById(R.id.tabs);
        // The tab count follows the server's ad types, so the test waits for three and expects the
        // first tab to be Games.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Games", tabs.getTabAt(0).getText().toString());

        // the first tab's view is dropped and made again, as a pager does past its offscreen limit
        adsOfTab(exit, 0);
        // The list in the remade view must hold 3 rows after settle lets pending work finish, so
        // loading the ads a second time would show up as extra rows.
        RecyclerView ads = listWith(madeAgain(exit, tab(exit, 0)), R.id.recycler_view, 1);
        settle();
        assertEquals(3, ads.getAdapter().getItemCount());
        ads.scrollToPosition(0);
        // A row has a view holder only once it is laid out, so the test scrolls to it and waits
        // before clicking its card_disc view.
        waitFor(() -> ads.findViewHolderForAdapterPosition(0) != null);
        ads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_disc).performClick();
        Intent detail = shadowOf(exit).getNextStartedActivity();
        assertEquals(AdViewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the ad's id as an int, and the first Games ad is expected to
        // have AdID 2.
        assertEquals(2, detail.getIntExtra("AdID", 0));

        // Back alone keeps the exit screen open; No finishes it and starts MainNewActivity.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(MainNewActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        // A fresh exit screen is needed because the first one has finished. Yes finishes without
        // starting anything, so no intent is queued.
        BackActivity again = Robolectric.buildActivity(BackActivity.class).setup().get();
        again.findViewById(R.id.btnYes).performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void exitScreenComesBackWithItsTabsWhenRecreated() throws Exception {
        ActivityController<BackActivity> controller = Robolectric.buildActivity(BackActivity.class).setup();
        waitFor(() -> ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount() == 3);
        // recreate runs the destroy-and-create path of a configuration change. The tabs and the
        // first tab's three ads must come back on the new instance.
        controller.recreate();
        waitFor(() -> ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount() == 3);
        assertEquals(3, adsOfTab(controller.get(), 0).getAdapter().getItemCount());
    }

    @Test
    public void adListSaysServerNotConnectedWhenTheServerIsDown() throws Exception {
        // With the server stopped, the fragment's request cannot connect. It must toast and hide
        // its header progress bar.
        server.stop();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The ad type is passed to the constructor as a string. The fragment is added to a bare
        // FragmentActivity, so no pager is involved.
        AdvertsFragment ads = new AdvertsFragment("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ads).commitNow();
        waitFor(() -> toastShown("Server Not Connected"));
        assertEquals(View.GONE, ads.getView().findViewById(R.id.pbHeaderProgress).getVisibility());
    }

    @Test
    public void exitScreenSaysNoDataOnAnErrorStatusOrWhenTheServerHasNoAdTypes() throws Exception {
        // The base URL points at a path the server does not serve, which gives an error status
        // instead of a connection failure.
        Pref.setVideoeWebService(context, server.url() + "missing/");
        Robolectric.buildActivity(BackActivity.class).setup();
        waitFor(() -> toastShown("No Data"));
        // Clearing the toast record makes sure the second No Data comes from the second screen.
        ShadowToast.reset();

        // Builds a second server from a copy of the stub data with adTypes replaced by an empty
        // array. The stubserver.dir property is set just around start and cleared at once.
        Path dir = Files.createTempDirectory("server");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("adTypes", new JsonArray());
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.dir", dir.toString());
        AppServer empty = AppServer.start(0);
        System.clearProperty("stubserver.dir");
        Pref.setVideoeWebService(context, empty.url());
        // The finally block stops the extra server even when the wait fails.
        try {
            Robolectric.buildActivity(BackActivity.class).setup();
            waitFor(() -> toastShown("No Data"));
        } finally {
            empty.stop();
        }
    }

    @Test
    public void adDetailShowsTheAdAndInstallOpensItsLink() {
        // Every field the detail screen shows comes from these extras. The rate "4.5" must appear
        // both as the text "(4.5)" and as a RatingBar value within 0.01 of 4.5.
        Intent intent = new Intent(context, AdViewActivity.class)
                .putExtra("AdTitle", "Sad Songs Player").putExtra("AdDisc", "Play your songs")
                .putExtra("AdRate", "4.5").putExtra("AdDownloadCount", "10K+")
                .putExtra("AdLink", "https://example.com/app").putExtra("AdLogo", server.url() + "files/icon1.png");
        AdViewActivity detail = Robolectric.buildActivity(AdViewActivity.class, intent).setup().get();

        assertEquals("Sad Songs Player", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Play your songs", ((TextView) detail.findViewById(R.id.txtDisc)).getText().toString());
        assertEquals("(4.5)", ((TextView) detail.findViewById(R.id.txtRate)).getText().toString());
        assertEquals("10K+", ((TextView) detail.findViewById(R.id.downloadCount)).getText().toString());
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01f);

        // Install must start ACTION_VIEW on the AdLink URL.
        detail.findViewById(R.id.btnInstall).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/app", open.getDataString());
    }
}
