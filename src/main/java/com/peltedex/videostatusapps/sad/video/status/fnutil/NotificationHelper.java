/*
 * Builds and posts a single app notification whose tap opens the given intent, or MainNewActivity
 * when none is given. It always posts under one fixed id, so each call replaces the notification
 * left by the previous one.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.peltedex.videostatusapps.sad.video.status.MainNewActivity;
import com.peltedex.videostatusapps.sad.video.status.R;

public class NotificationHelper {

    /**
     * Fixed id passed to notify; a second call overwrites the first notification instead of adding
     * another.
     */
    public static final int   NOTIFICATION_REQUEST_CODE = 100;

    public static void showNewNotification(Context context, Intent i, String title, String msg){
        Uri notiSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManagerCompat nManager ;
        Notification.Builder nBuilder ;
        PendingIntent pi;
        nBuilder = new Notification.Builder(context);
        nManager = NotificationManagerCompat.from(context);
        Intent intent = i;
        if (i == null){
            intent = new Intent(context, MainNewActivity.class);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means an existing PendingIntent for an equal
        // intent is reused, and its extras are replaced by the new ones.
        pi = PendingIntent.getActivity(context, 0, intent ,PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once tapped, and BigTextStyle lets a long message
        // expand beyond one line.
        nBuilder.setContentTitle(title).setContentText(msg).setTicker(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher).setSound(notiSound).setLights(Color.RED, 3000, 3000)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_VIBRATE |
                Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND).setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(msg)).setContentIntent(pi);

        Notification notification = nBuilder.build();
        nManager.notify(NOTIFICATION_REQUEST_CODE, notification);
    }
}
