/*
 * Runs the app end to end under Robolectric against the local stub server and records what its
 * main screen shows. It starts the server on a free port and hands its URL over through a system
 * property. It then builds the splash and pumps the main looper until the splash starts another
 * activity, and builds the main screen from that intent. After three more seconds of looper time
 * it prints the visible texts and draws the decor view into a PNG. run mixes simulated looper time
 * with real sleeps, so callbacks from other threads can arrive and post their work back.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

/**
 * Starts the app here: the server replacement from stubs/, then SplashActivity under Robolectric
 * with SERVER_URL pointing at it. Once the main screen has loaded it prints the texts it shows and
 * writes target/main-screen.png. Run with ./setup.sh --start (mvn test -Pstart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick any free port, so the URL is read back from the server
        // rather than built from a fixed number.
        AppServer server = AppServer.start(0);
        // Set before the splash is built, so it is in place when the splash starts up.
        System.setProperty("remoteconfig.SERVER_URL", server.url());
        System.out.println("Server replacement at " + server.url());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // At most 100 rounds of 100 ms, about ten seconds in all; the loop stops at the first
        // intent the splash starts.
        for (int i = 0; i < 100 && next == null; i++) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Printed before the null check, so the splash's progress text is visible even when it
        // never moved on.
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText());
        if (next == null) {
            throw new AssertionError("the splash opened no screen");
        }

        // Built from the splash's own intent, so the extras the splash put on it reach the main
        // screen.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        run(3000);

        System.out.println("Main screen (" + main.getClass().getSimpleName() + ") shows:");
        printTexts(root);
        // Uses the root's size after setup; the class's NATIVE graphics mode is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: target/main-screen.png");
        server.stop();
    }

    /** Lets the app's main looper and its network callbacks run for about ms milliseconds. */
    private static void run(long ms) throws InterruptedException {
        // ms is rounded up to whole 50 ms steps: run(120) makes three steps, t = 0, 50 and 100, so
        // it covers 150 ms.
        for (long t = 0; t < ms; t += 50) {
            // Advances the paused looper's clock and runs the tasks that fall due; the real sleep
            // after it gives threads outside the looper, such as network calls, wall time to
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden view prunes
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Only text views with non-empty text are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited in order, depth first, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
