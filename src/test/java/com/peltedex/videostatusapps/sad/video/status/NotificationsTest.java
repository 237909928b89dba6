/*
 * Checks the notifications the app posts: the alarm receiver's daily reminder, the alarm set again
 * after boot, and Firebase data messages that become a picture notification or a local broadcast.
 * push() sets up MyFirebaseMessagingService and hands it a RemoteMessage whose only data entry,
 * data, holds the JSON. inBackground() empties the shadow ActivityManager's process list, and the
 * tests that expect a posted notification call it first. posted() and opens() read results through
 * the NotificationManager shadow and the intent saved in a notification's PendingIntent.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AlarmReceiver;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Constant;
import com.peltedex.videostatusapps.sad.video.status.fnutil.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Daily reminder, push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestSupport {

    private List<Notification> posted() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String opens(Notification notification) {
        // The screen a notification opens is read from the intent saved in its content
        // PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private void push(String data) {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@gcm.googleapis.com").addData("data", data).build());
    }

    private void inBackground() {
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
    }

    @Test
    public void alarmPostsTheDefaultReminderThatOpensTheMainScreen() {
        // The receiver is called directly with a plain intent, so no alarm has to fire.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));

        Notification reminder = posted().get(0);
        assertEquals("Video Status", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Video Status Updates"));
        assertEquals(MainNewActivity.class.getName(), opens(reminder));
    }

    @Test
    public void bootSetsTheAlarmAgain() {
        // The boot broadcast reaches the app's receiver, and idle runs it before the alarm is
        // checked.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void backgroundMessagePostsItWithItsPicture() {
        inBackground();
        // The image URL points at the stub server so a picture can be fetched. The message must
        // appear both as the notification text and as a message extra on the intent the
        // notification opens.
        push("{\"title\":\"New status\",\"message\":\"Fresh sad videos\",\"is_background\":true,"
                + "\"image\":\"" + server.url() + "files/v1.png\",\"timestamp\":\"2026-12-17 10:00:00\",\"payload\":{}}");

        Notification notification = posted().get(0);
        assertEquals("New status", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh sad videos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(MainNewActivity.class.getName(), opens(notification));
        assertEquals("Fresh sad videos", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("message"));
    }

    @Test
    public void foregroundMessageIsBroadcastInsideTheApp() {
        // A one-element array lets the anonymous receiver hand its result back to the test.
        final String[] heard = new String[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard[0] = intent.getStringExtra("message");
            }
        }, new IntentFilter(Constant.PUSH_NOTIFICATION));
        // With is_background false and the process list left as it is, the message must be
        // broadcast locally and no notification posted.
        push("{\"title\":\"t\",\"message\":\"Hello\",\"is_background\":false,\"image\":\"\",\"timestamp\":\"\",\"payload\":{}}");
        idle();

        assertEquals("Hello", heard[0]);
        assertTrue(posted().isEmpty());
    }

    @Test
    public void messageMissingAKeyPostsNothing() {
        inBackground();
        // This JSON leaves out the image key, and the service must then post nothing.
        push("{\"title\":\"t\",\"message\":\"m\",\"is_background\":true,\"timestamp\":\"\",\"payload\":{}}");
        assertTrue(posted().isEmpty());
    }
}
