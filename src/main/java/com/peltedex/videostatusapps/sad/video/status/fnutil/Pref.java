/*
 * Persists app-wide counters, flags and strings in one private SharedPreferences file through
 * paired static getters and setters keyed by string constants. Each setter writes a single key
 * with apply(), which updates the in-memory copy at once and flushes to disk in the background. A
 * getter called right afterwards in the same process therefore already sees the new value. The
 * file is the only state shared between readers and writers; callers decide when counters are
 * read, changed and written back.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over one SharedPreferences file. Every call reopens it by name, private to
 * the app. Getters return their default when a key was never written.
 */
public class Pref {

    /**
     * Every accessor opens this file; changing the name would open an empty file, so every getter
     * would fall back to its default.
     */
    private static final String Pref_Name = "Sadappsviralvideo_Pref";
    /**
     * The string values, not the constant names, are the stored keys; changing a value leaves data
     * saved under the old key unreachable.
     */
    private static final String INT_COUNT = "IntCount";
    private static final String Rate_count = "ShareRateCount";
    private static final String Home_Intersticial_Count = "HomeInterstial";
    private static final String Tocken_ = "Tocken";
    private static final String Video_id = "VideoID";
    private static final String videoeWebService = "VideoeWebService";
    private static final String LIKE_SHOW_CASE = "likeshowcase";
    private static final String WHATSAPP_SHOW_CASE = "whatsappshowcase";
    /**
     * Stored under "isReminder", which differs from the constant's name.
     */
    private static final String Is_Birth_Reminder = "isReminder";
    private static final String Show_Reminder_Count = "Showreminder";

    public static int getInterstitialCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        // Returns 0 until setInterstitialCount has run at least once.
        return pref.getInt(INT_COUNT, 0);
    }

    public static int getShareRateCount(Context context){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE) ;
        return pref.getInt(Rate_count,0);
    }

    public static int getHomeInterstial(Context context){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE) ;
        return pref.getInt(Home_Intersticial_Count,0);
    }

    public static String getTocken(Context context){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        // Returns null rather than an empty string when no token is stored, so callers must check
        // for null.
        return pref.getString(Tocken_,null);
    }

    public static String getVideoID(Context context){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return pref.getString(Video_id,null);
    }

    public static String getVideoeWebService(Context context){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return pref.getString(videoeWebService,null);
    }

    public static boolean isLikeShowCaseShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        // Reads false until setLikeShowCase(context, true) is called, so a fresh install reads as
        // not shown.
        return pref.getBoolean(LIKE_SHOW_CASE, false);
    }

    public static boolean isWhatsAppShowCaseShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return pref.getBoolean(WHATSAPP_SHOW_CASE, false);
    }

    public static void setInterstitialCount(Context context, int IntCount) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Overwrites rather than adds; to increment, read with getInterstitialCount and pass the
        // sum, e.g. a stored 2 becomes 3 via setInterstitialCount(context, 2 + 1).
        edit.putInt(INT_COUNT, IntCount);
        edit.apply();
    }

    public static void setLikeShowCase(Context context, boolean isLikeShown) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(LIKE_SHOW_CASE, isLikeShown);
        editor.apply();
    }

    public static void setShareRateCount(Context context,int cont){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Rate_count,cont);
        editor.apply();
    }

    public static void setTocken(Context context,String tocken){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Under the SharedPreferences contract, passing null removes the key, so getTocken then
        // returns null again.
        editor.putString(Tocken_,tocken);
        editor.apply();
    }

    public static void setVideoID(Context context, String Video_id_){
        SharedPreferences pref = context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Video_id,Video_id_);
        editor.apply();
    }

    public static void setHomeInterstial(Context context,int home_Count) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(Home_Intersticial_Count,home_Count);
        edit.apply();
    }

    public static void setVideoeWebService(Context context,String videoInfoURl) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Stores whatever string is passed, with no format check, and getVideoeWebService returns
        // it unchanged.
        edit.putString(videoeWebService,videoInfoURl);
        edit.apply();
    }


    public static void setWhatsAppShowCase(Context context, boolean isWhatsAppShown) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(WHATSAPP_SHOW_CASE, isWhatsAppShown);
        editor.apply();
    }

    public static void setisReminder(Context context, boolean isBirthReminderShow) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Is_Birth_Reminder, isBirthReminderShow);
        editor.apply();
    }

    public static void setShowreminder(Context context, int showReminderCount) {
        SharedPreferences pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The count is stored under "Showreminder" as given; zero and negative values are kept
        // unchanged, since no range check is made.
        editor.putInt(Show_Reminder_Count, showReminderCount);
        editor.apply();
    }

}
