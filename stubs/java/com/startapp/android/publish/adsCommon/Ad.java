// Stand-in for the StartApp SDK (com.startapp.android.publish.adsCommon.Ad). It does no real ad
// work: it is only the common type handed to listener callbacks.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
