package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.videostatusapps.sad.video.status.fnfragment.HomeMainFragmnet;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: the home feed, its filters, paging, tags and errors; J15 on its taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestSupport {

    private MainNewActivity main;

    private View home() {
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        return fragmentView(main, HomeMainFragmnet.class);
    }

    @Test
    public void filtersFillSpinnerThenPagesLoadOnScrollAndFilterChangeReloads() throws Exception {
        View home = home();
        RecyclerView list = listWith(home, R.id.recyclerview_home, 10);
        MaterialSpinner spinner = home.findViewById(R.id.spinner);
        assertEquals(3, spinner.getItems().size());
        assertEquals("Latest", spinner.getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        home.findViewById(R.id.floating_home_recyclerview_up).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        // the drop-down leaves the selected entry out: position 1 is the third filter, "Trending"
        spinner.getListView().performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("Trending", spinner.getText().toString());
    }

    @Test
    public void tagOpensItsVideosAndVideoOpensPlayer() throws Exception {
        View home = home();
        RecyclerView tags = listWith(home, R.id.recyclewrview_language_list, 4);
        RecyclerView videos = listWith(home, R.id.recyclerview_home, 10);

        clickRow(tags, 0);
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryVideoActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("3", tag.getStringExtra("CategoryType"));
        assertEquals(11, tag.getIntExtra("CategoryID", 0));
        assertEquals("Heartbreak", tag.getStringExtra("CategoryName"));

        clickRow(videos, 1);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getIntExtra("videoid", 0) > 0);
        assertTrue(video.getStringExtra("Videopath").startsWith(server.url()));
        assertTrue(video.getStringExtra("videotitle").length() > 0);
    }

    @Test
    public void everyFourthTapPassesTheAdChainAndStillOpens() throws Exception {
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
    public void wrongKeySaysSomethingWrong() throws Exception {
        Pref.setTocken(context, "not-the-key");
        home();
        waitFor(() -> toastShown("Something wrong please try again later"));
    }

    @Test
    public void serverDownSaysServerNotConnected() throws Exception {
        server.stop();
        home();
        waitFor(() -> toastShown("Server Not Connected"));
    }
}
