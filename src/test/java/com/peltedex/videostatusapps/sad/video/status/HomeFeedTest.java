/*
 * Runs MainNewActivity and checks its home fragment against the stub server: the filter spinner,
 * the paged video list with ad rows, the tag list, taps that open the player or a tag's videos,
 * the interstitial counter on taps, and the toasts for a wrong key, an error status and a stopped
 * server. home() builds a new activity, stores it in main so tests can read the intents it
 * started, and returns the home fragment's view. Each test therefore calls home() before it
 * touches main.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltedex.videostatusapps.sad.video.status.fnfragment.HomeMainFragmnet;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import stubserver.AppServer;

/** The home feed, its filters, paging, tags and errors; the interstitial chain on its taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestSupport {

    /**
     * Set by home() and null until then.
     */
    private MainNewActivity main;

    private View home() {
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        return fragmentView(main, HomeMainFragmnet.class);
    }

    @Test
    public void filtersFillSpinnerThenPagesLoadOnScrollAndFilterChangeReloads() throws Exception {
        View home = home();
        RecyclerView list = listWith(home, R.id.recyclerview_home, 12);
        MaterialSpinner spinner = home.findViewById(R.id.spinner);
        // Three filters are expected, with Latest selected first.
        assertEquals(3, spinner.getItems().size());
        assertEquals("Latest", spinner.getText().toString());
        // ten videos and the ad rows at positions 5 and 10 between them: the sixth video is shown
        assertEquals(12, list.getAdapter().getItemCount());
        AppApiInterface api = AppApiClient.getClient(context).create(AppApiInterface.class);
        // The first page is fetched through the app's own API client with the stub key, so the
        // expected title comes from the data the feed shows. Data index 5 appears at adapter
        // position 6 because the ad row at position 5 comes before it.
        String sixth = api.GetAllThumbnailDetails(AppServer.KEY, "Latest", 0).execute().body().getThumbData().get(5).getVideotitle();
        list.scrollToPosition(6);
        waitFor(() -> list.findViewHolderForAdapterPosition(6) != null);
        assertEquals(sixth, ((TextView) list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.videoTitle)).getText().toString());

        list.scrollBy(0, 100000);
        // A far scroll loads page two, and 24 is twice the first page's twelve rows.
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        // The floating button brings the list back to the top, so row 0 gets a view holder again.
        home.findViewById(R.id.floating_home_recyclerview_up).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        // the drop-down leaves the selected entry out: position 1 is the third filter, "Trending"
        spinner.getListView().performItemClick(null, 1, 1);
        // A filter change replaces the rows instead of appending to them: the count drops from 24
        // to 7 for Trending.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("Trending", spinner.getText().toString());
    }

    @Test
    public void tagOpensItsVideosAndVideoOpensPlayer() throws Exception {
        View home = home();
        RecyclerView tags = listWith(home, R.id.recyclewrview_language_list, 4);
        RecyclerView videos = listWith(home, R.id.recyclerview_home, 10);

        // The first tag row opens its videos as type "3" with id 11 and the name Heartbreak.
        clickRow(tags, 0);
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryVideoActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("3", tag.getStringExtra("CategoryType"));
        assertEquals(11, tag.getIntExtra("CategoryID", 0));
        assertEquals("Heartbreak", tag.getStringExtra("CategoryName"));

        // A video row opens the player with a positive id, a path on the stub server and a
        // non-empty title.
        clickRow(videos, 1);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getIntExtra("videoid", 0) > 0);
        assertTrue(video.getStringExtra("Videopath").startsWith(server.url()));
        assertTrue(video.getStringExtra("videotitle").length() > 0);
    }

    @Test
    public void everyFourthTapPassesTheAdChainAndStillOpens() throws Exception {
        // With the home interstitial preference at 2, the first tap opens the player at once. The
        // second tap starts nothing right away, and the player starts only after the ad chain.
        Pref.setHomeInterstial(context, 2);
        View home = home();
        RecyclerView videos = listWith(home, R.id.recyclerview_home, 10);

        clickRow(videos, 0);
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickRow(videos, 1);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(PlayVideoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void wrongKeySaysSomethingWrongAndAPullThenOnlyEnds() throws Exception {
        // A token the server rejects makes the filter request fail with the generic error toast.
        Pref.setTocken(context, "not-the-key");
        View home = home();
        waitFor(() -> toastShown("Something wrong please try again later"));

        // no filter came, so a pull has nothing to load
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipecontainer);
        // mListener is the private refresh listener of SwipeRefreshLayout. Calling it runs the
        // fragment's pull handler without a touch gesture, and the refresh must then be ended.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void errorStatusOnAPageOrAFilterChangeEndsTheLoaders() throws Exception {
        View home = home();
        RecyclerView list = listWith(home, R.id.recyclerview_home, 12);
        // Moved only after the first page has loaded, so the next page and the filter change both
        // hit an error status.
        Pref.setVideoeWebService(context, server.url() + "missing/");

        list.scrollBy(0, 100000);
        settle();
        // The bottom loader is hidden and the twelve rows stay, so a failed page neither spins on
        // nor clears the list.
        assertEquals(View.GONE, home.findViewById(R.id.animation_view_bottom).getVisibility());
        assertEquals(12, list.getAdapter().getItemCount());

        ((MaterialSpinner) home.findViewById(R.id.spinner)).getListView().performItemClick(null, 1, 1);
        waitFor(() -> toastShown("Something wrong please try again later"));
        // The main loader is hidden again after the failed filter change.
        assertEquals(View.GONE, home.findViewById(R.id.animation_view).getVisibility());
    }

    @Test
    public void serverDownSaysServerNotConnected() throws Exception {
        // With the server stopped, opening the home feed must toast that the server is not
        // connected.
        server.stop();
        home();
        waitFor(() -> toastShown("Server Not Connected"));
    }
}
