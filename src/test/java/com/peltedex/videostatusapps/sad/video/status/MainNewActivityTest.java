/*
 * Checks what MainNewActivity shows and starts: the lists its home, categories and trends
 * fragments fill from the server, rebuilt views that do not duplicate rows, the menu items, back,
 * the daily reminder alarm, and a push broadcast while the screen is open. start() builds a fresh
 * activity on each call. The reminder test calls it twice to see the first call's preference
 * change take effect.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.videostatusapps.sad.video.status.fnfragment.CategoriesFragment;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.HomeMainFragmnet;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.TrendsFragment;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppPrefsManager;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The main screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest extends AppTestSupport {

    private MainNewActivity start() {
        return Robolectric.buildActivity(MainNewActivity.class).setup().get();
    }

    @Test
    public void showsHomeCategoriesAndTrendsFromServer() throws Exception {
        MainNewActivity main = start();

        listWith(fragmentView(main, HomeMainFragmnet.class), R.id.recyclerview_home, 10);
        listWith(fragmentView(main, HomeMainFragmnet.class), R.id.recyclewrview_language_list, 4);
        // The categories and trends fragments both use the recyclerview_menu_fragment id, so each
        // lookup is scoped to its own fragment's view.
        listWith(fragmentView(main, CategoriesFragment.class), R.id.recyclerview_menu_fragment, 4);
        listWith(fragmentView(main, TrendsFragment.class), R.id.recyclerview_menu_fragment, 3);
    }

    @Test
    public void homeAndTrendsViewsMadeAgainShowEachEntryOnce() throws Exception {
        MainNewActivity main = start();
        listWith(fragmentView(main, HomeMainFragmnet.class), R.id.recyclerview_home, 12);
        listWith(fragmentView(main, TrendsFragment.class), R.id.recyclerview_menu_fragment, 3);

        // The lists first reach their full counts, and the views are then made again. Their counts
        // after settle must equal the earlier ones, so loaded data is not added a second time.
        RecyclerView videos = listWith(madeAgain(main, fragment(main, HomeMainFragmnet.class)), R.id.recyclerview_home, 12);
        RecyclerView trends = listWith(madeAgain(main, fragment(main, TrendsFragment.class)), R.id.recyclerview_menu_fragment, 3);
        settle();
        assertEquals(12, videos.getAdapter().getItemCount());
        assertEquals(3, trends.getAdapter().getItemCount());
    }

    @Test
    public void menuOpensTrendingTagsDisclaimerAndTerms() throws Exception {
        MainNewActivity main = start();

        // Each menu item starts its own screen; each intent is taken off the queue before the next
        // click.
        shadowOf(main).clickMenuItem(R.id.action_trending);
        assertEquals(TrendstagsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_disclaimer);
        assertEquals(DisclaimActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_terms);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensExitScreen() {
        MainNewActivity main = start();
        // Back starts the exit screen and finishes the main screen.
        main.onBackPressed();

        assertEquals(BackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailyReminderIsSetOnce() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        start();
        // getNextScheduledAlarm removes the alarm it returns, so the later null means the second
        // start scheduled none. The first start also clears the AppPrefsManager flag, and that
        // flag stops a second alarm.
        assertNotNull(alarms.getNextScheduledAlarm());
        assertFalse(new AppPrefsManager(context).isSetNotiAlaram());

        start();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void pushWhileOpenShowsItsMessage() {
        start();
        // The intent uses the same action and message extra the push service broadcasts in the
        // foreground.
        Intent push = new Intent(Constant.PUSH_NOTIFICATION).putExtra("message", "New sad songs today");
        LocalBroadcastManager.getInstance(context).sendBroadcast(push);
        // idle runs the main looper so the receiver has handled the broadcast before the toast is
        // checked.
        idle();

        assertTrue(toastShown("New sad songs today"));
    }
}
