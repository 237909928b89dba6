// Stand-in for the StartApp SDK (com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener).
// It does no real ad work: it only declares the callbacks the app implements.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdDisplayListener {

    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
