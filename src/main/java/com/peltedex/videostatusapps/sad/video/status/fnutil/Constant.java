/*
 * Holds app-wide constants: placeholder ad and API keys, the server base URL, the messaging topic
 * name, notification ids, and action names. PUSH_NOTIFICATION is the broadcast action the
 * messaging service sends while the app is in the foreground.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import java.io.Serializable;

public class Constant implements Serializable
{
    public static final    String STARTAPP_ID             = "YOUR_STARTAPP_ID";
    private static final long   serialVersionUID          = 1L;
    public static final    String TERMS_PATH              = "punjabiterms.html";
    public static final    String KEY                     = "YOUR_API_KEY";
    public static final    String APISERVER_URL           ="http://videostatus.example/apps/earnwallet/";
    public static final    String TOPIC_GLOBAL            = "register";
    /**
     * Same value as NotificationHelper.NOTIFICATION_REQUEST_CODE, so a notification posted under
     * one id replaces one posted under the other.
     */
    public static final    int    NOTIFICATION_ID         = 100;
    public static final    int    NOTIFICATION_ID_BIG_IMAGE    = 101;
    public static final    String PUSH_NOTIFICATION       = "pushNotification";
    public static final    String REGISTRATION_COMPLETE   = "registrationComplete";
}
