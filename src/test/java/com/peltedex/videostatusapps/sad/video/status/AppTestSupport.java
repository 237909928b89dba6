package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Starts the server replacement on a free port and stores its URL and key as the splash would.
 */
public abstract class AppTestSupport {

    protected AppServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        context = RuntimeEnvironment.getApplication();
        Pref.setTocken(context, AppServer.KEY);
        Pref.setVideoeWebService(context, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, with the network and background tasks, until done() or 10 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Lets posted work run for a short while, for the cases where nothing is to change. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(25);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
    }

    protected static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The view of the host's fragment of the given class. */
    protected static View fragmentView(FragmentActivity host, Class<? extends Fragment> type) {
        return fragment(host, type).getView();
    }

    /** The host's fragment of the given class. */
    protected static Fragment fragment(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Drops the fragment's view and makes it again, as a pager does with a page past its offscreen limit. */
    protected static View madeAgain(FragmentActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        return fragment.getView();
    }

    /** Waits until the list shows at least min rows. */
    protected static RecyclerView listWith(View root, int id, int min) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        return list;
    }

    protected static void clickRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for the next activity that the given one starts. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
