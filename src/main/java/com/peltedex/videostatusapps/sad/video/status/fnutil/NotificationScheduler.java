/*
 * Schedules and cancels a daily repeating broadcast to a given receiver class through
 * AlarmManager. setReminder enables the receiver component and arms an inexact, device-waking
 * alarm. cancelReminder disables the component and removes that alarm. Both build the broadcast
 * with the same request code and an equivalent intent, so the system resolves them to one
 * PendingIntent, which is how cancelling finds the alarm.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationScheduler {

    /**
     * Shared by both methods; changing it in only one would leave cancelReminder unable to match
     * the scheduled alarm.
     */
    private static final int NOTIFICATION_REQUEST_CODE = 100;
    private static long ALARM_INTERVAL = 86400000L;

    public static void setReminder(Context context, Class<?> cls) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The first delivery is due 300 seconds (five minutes) after now; later ones repeat about
        // once a day.
        calendar.add(Calendar.SECOND, 300);

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // The receiver must be enabled or the broadcast would not be delivered; DONT_KILL_APP
        // keeps the running process alive.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Intent alarmIntent = new Intent(context, cls);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pending = PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // One day converts to 86,400,000 ms, the same value the field starts with.
        ALARM_INTERVAL = TimeUnit.MILLISECONDS.convert(1,TimeUnit.DAYS);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), ALARM_INTERVAL, pending);

    }

    public static void cancelReminder(Context context, Class<?> cls) {

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pending = PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);

        // Also invalidates the PendingIntent token itself, after the alarm has been removed.
        pending.cancel();

    }

}
