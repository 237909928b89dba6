package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peltedex.videostatusapps.sad.video.status.MainNewActivity;

public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        //if BOOT_COMPLETED then set again
        if (intent.getAction() != null && context != null &&
                intent.getAction().equals("android.intent.action.BOOT_COMPLETED"))
        {
            // On boot the daily reminder is scheduled again, since alarms do not survive a
            // restart. No reminder fired, so no notification is shown.
            NotificationScheduler.setReminder(context, AlarmReceiver.class);
            return;
        }
        Intent i = new Intent(context, MainNewActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainNewActivity forward instead of stacking
        // another copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        AppPrefsManager appPrefsManager = new AppPrefsManager(context);

        NotificationHelper.showNewNotification(context, i, appPrefsManager.getLocalNotificationsTitle(), appPrefsManager.getLocalNotificationsDescription());
    }
}
