/*
 * Reads and writes a few settings in one private SharedPreferences file. The constructor opens the
 * file and keeps one editor, which setNotiAlaram reuses for each write. The getters return a fixed
 * default whenever a key has never been written.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefsManager
{ private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor prefsEditor;
    private static final String PREF_NAME = "Sadappsviralvideo_Pref";
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static final String IS_PUSH_NOTIFICATIONS_ENABLED  = "isPushNotificationsEnabled";
    private static final String IS_LOCAL_NOTIFICATIONS_ENABLED = "isLocalNotificationsEnabled";
    private static final String LOCAL_NOTIFICATIONS_DURATION   = "localNotificationsDuration";
    private static final String LOCAL_NOTIFICATIONS_TITLE      = "localNotificationsTitle";
    private static final String IS_SET_NOTI_ALARAM = "IsSetNotiAlaram";
    private static final String LOCAL_NOTIFICATIONS_DESCRIPTION = "localNotificationsDescription";


    public AppPrefsManager(Context context)
    {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept for the object's lifetime, so each setter only puts its value and
        // commits.
        prefsEditor = sharedPreferences.edit();
    }


    public void setNotiAlaram(boolean issetalaram)
    {
        prefsEditor.putBoolean(IS_SET_NOTI_ALARAM,issetalaram);
        // commit writes to disk synchronously before returning; its success flag is not passed
        // back to the caller.
        prefsEditor.commit();
    }
    /**
     * Defaults to true, so a fresh install with no stored flag reads as the alarm already being
     * set.
     */
    public boolean isSetNotiAlaram(){return sharedPreferences.getBoolean(IS_SET_NOTI_ALARAM, true);}


    public String getLocalNotificationsTitle()
    {
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_TITLE, "Video Status");
    }

    public String getLocalNotificationsDescription()
    {
        // Fallback body used when no description has been stored; AlarmReceiver passes it straight
        // into the reminder notification.
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_DESCRIPTION, "\uD83D\uDD50 Video Status Updates \uD83D\uDCB0 .\n ☞ Check now");
    }
}
