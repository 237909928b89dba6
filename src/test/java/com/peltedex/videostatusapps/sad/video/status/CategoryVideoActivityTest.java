/*
 * Checks that rows in the categories, tag and trends lists start CategoryVideoActivity with a
 * type, an id and a name as intent extras, and that the activity then lists, pages, filters and
 * plays those videos. The open helper builds the activity the way those rows do: CategoryType as a
 * String, CategoryID as an int, and a fixed name. The shown helper reads the adapter's private
 * Videomodels list by reflection, so the tests can compare rows with the models behind them.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.videostatusapps.sad.video.status.fnadapter.VideosAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.CategoriesFragment;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.TrendsFragment;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** Categories, tags and trending tags lead to the videos of one of them. */
@RunWith(RobolectricTestRunner.class)
public class CategoryVideoActivityTest extends AppTestSupport {

    /**
     * CategoryType is put as a String and CategoryID as an int, the same extra types the category
     * rows are asserted to send below.
     */
    private CategoryVideoActivity open(String type, int id) {
        Intent intent = new Intent(context, CategoryVideoActivity.class)
                .putExtra("CategoryType", type).putExtra("CategoryID", id).putExtra("CategoryName", "Sad");
        // setup() takes the activity through create, start and resume, so its first load has begun
        // when this returns.
        return Robolectric.buildActivity(CategoryVideoActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<VideoDatamodel> shown(RecyclerView list) throws Exception {
        // A rename of the adapter's Videomodels field makes getDeclaredField throw
        // NoSuchFieldException, and the cast below assumes the list's adapter is a VideosAdapter.
        Field field = VideosAdapter.class.getDeclaredField("Videomodels");
        field.setAccessible(true);
        return (List<VideoDatamodel>) field.get(list.getAdapter());
    }

    @Test
    public void categoriesAndTagsOpenTheirVideos() throws Exception {
        // The activity is built once, and the categories fragment's view is found once and reused
        // for both of its lists.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View categories = fragmentView(main, CategoriesFragment.class);

        // Row 1 of the four-row categories menu is expected to open type "1" with id 2 and the
        // name Love, so categories use type "1".
        clickRow(listWith(categories, R.id.recyclerview_menu_fragment, 4), 1);
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // activity started after it.
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryVideoActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("CategoryType"));
        assertEquals(2, category.getIntExtra("CategoryID", 0));
        assertEquals("Love", category.getStringExtra("CategoryName"));

        // Tags on the same fragment open as type "3"; the fifth row (index 4) carries id 15.
        clickRow(listWith(categories, R.id.recyclewrview_language_list, 5), 4);
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals("3", tag.getStringExtra("CategoryType"));
        assertEquals(15, tag.getIntExtra("CategoryID", 0));

        // Trending tags open with the same type "3" as plain tags, so both reach the same tag
        // query.
        clickRow(listWith(fragmentView(main, TrendsFragment.class), R.id.recyclerview_menu_fragment, 3), 1);
        Intent trend = shadowOf(main).getNextStartedActivity();
        assertEquals("3", trend.getStringExtra("CategoryType"));
        assertEquals(13, trend.getIntExtra("CategoryID", 0));
    }

    @Test
    public void trendingTagsScreenListsTagsThatOpenTheirVideos() throws Exception {
        TrendstagsActivity trends = Robolectric.buildActivity(TrendstagsActivity.class).setup().get();
        clickRow(listWith(trends.getWindow().getDecorView(), R.id.recyclerview_menu_fragment, 3), 0);
        Intent tag = shadowOf(trends).getNextStartedActivity();
        assertEquals(CategoryVideoActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals(11, tag.getIntExtra("CategoryID", 0));
    }

    @Test
    public void categoryListsItsOwnVideosPageByPage() throws Exception {
        CategoryVideoActivity activity = open("1", 1);
        // ten videos with ad rows at positions 5 and 10, then four more and the ad at 15
        RecyclerView list = listWith(activity.getWindow().getDecorView(), R.id.recyclerview_category_video, 12);
        assertEquals(12, list.getAdapter().getItemCount());

        // A far scroll asks for the next page. The wait needs exactly 17 rows, so loading the same
        // page twice or dropping an ad row would never meet it.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
    }

    @Test
    public void tagListsOnlyVideosWithThatTag() throws Exception {
        // Every model behind the list for tag id 14 must have "Missing You" in its tag text, so
        // videos from other tags fail the test.
        CategoryVideoActivity activity = open("3", 14);
        RecyclerView list = listWith(activity.getWindow().getDecorView(), R.id.recyclerview_category_video, 7);
        for (VideoDatamodel video : shown(list)) {
            assertEquals(true, video.getVideoTag().contains("Missing You"));
        }
    }

    @Test
    public void videoOpensPlayerWithItsExtras() throws Exception {
        CategoryVideoActivity activity = open("1", 4);
        RecyclerView list = listWith(activity.getWindow().getDecorView(), R.id.recyclerview_category_video, 3);
        // Row 2 is clicked and then row 2 of the adapter's models is read, which ties the extras
        // to that exact item.
        clickRow(list, 2);

        Intent play = shadowOf(activity).getNextStartedActivity();
        VideoDatamodel video = shown(list).get(2);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The model's ID is unboxed to an int so it compares with getIntExtra.
        assertEquals((int) video.getVideoID(), play.getIntExtra("videoid", 0));
        assertEquals(video.getVideoPath(), play.getStringExtra("Videopath"));
        assertEquals(video.getVideoTag(), play.getStringExtra("videotag"));
    }

    @Test
    public void emptyTagShowsNoData() throws Exception {
        // Tag id 15 is expected to have no videos, so roulNoData must become visible once the load
        // has finished.
        CategoryVideoActivity activity = open("3", 15);
        View noData = activity.findViewById(R.id.roulNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }
}
