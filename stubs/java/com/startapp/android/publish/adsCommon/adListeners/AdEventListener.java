// Stand-in for the StartApp SDK (com.startapp.android.publish.adsCommon.adListeners.AdEventListener).
// It does no real ad work: it only declares the callbacks the app implements.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
