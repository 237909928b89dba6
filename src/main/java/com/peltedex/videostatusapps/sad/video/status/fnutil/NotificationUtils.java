/*
 * Posts push messages as notifications and tells whether the app is in front.
 * showNotificationMessage builds a notification that opens the given intent on tap, dated from the
 * server timestamp. It uses the big-picture style when the image URL yields a bitmap and the
 * big-text style otherwise. The two styles post under different ids, so one picture and one text
 * notification can be seen at once, each replaced by the next of its kind. The image is fetched
 * synchronously inside the call; on the main thread Android refuses network access, the error is
 * caught and the text style results.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.peltedex.videostatusapps.sad.video.status.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows push messages as notifications that open the given intent, plays the notification sound,
 * and tells whether the app is in the background.
 */
public class NotificationUtils {

    /**
     * Used for resources, system services and posting notifications.
     */
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        // With no image URL the notification always takes the big-text style.
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image that can be loaded the notification shows it as a big picture; otherwise it is
     * the plain one with the full message as big text.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Request code 0 with FLAG_UPDATE_CURRENT: a new intent that matches an earlier one in
        // action, data and component replaces that one's extras, so older notifications open with
        // the newest extras.
        PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder nBuilder = new Notification.Builder(mContext);
        nBuilder.setContentTitle(title).setContentText(message).setTicker(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setWhen(getTimeMilliSec(timeStamp)).setAutoCancel(true).setContentIntent(pi);

        // A null URL skips the download.
        Bitmap bitmap = imageUrl == null ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            nBuilder.setStyle(new Notification.BigPictureStyle().setBigContentTitle(title)
                    .setSummaryText(message).bigPicture(bitmap));
            // A fixed id per style, so a later notification of the same style replaces the earlier
            // one.
            NotificationManagerCompat.from(mContext).notify(Constant.NOTIFICATION_ID_BIG_IMAGE, nBuilder.build());
        } else {
            nBuilder.setStyle(new Notification.BigTextStyle().bigText(message));
            NotificationManagerCompat.from(mContext).notify(Constant.NOTIFICATION_ID, nBuilder.build());
        }
    }

    /**
     * Any failure returns null, whether a malformed URL, a network error or a stream error;
     * decodeStream also returns null for data that is not an image.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(strURL).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void playNotificationSound() {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
        // getRingtone may give null when no ringtone can be made for the URI; then nothing plays.
        if (r != null) {
            r.play();
        }
    }

    /**
     * True unless one of the app's processes runs in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as being in the background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.pkgList != null) {
                    // pkgList holds the package names running in that process.
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The server sends timestamps as "yyyy-MM-dd HH:mm:ss"; another form shows the current time.
     */
    private static long getTimeMilliSec(String timeStamp) {
        try {
            // Parsed in the device's default time zone; a null or badly formed value throws, and
            // the catch below falls back to the current time.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
