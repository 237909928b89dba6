// Stand-in for the StartApp SDK (com.startapp.android.publish.adsCommon.StartAppAd). It does no
// real ad work: showAd never shows anything and answers adNotDisplayed on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    /** The context is not used, so null (e.g. a Fragment's getContext() at field init) is fine. */
    public StartAppAd(Context context) {
    }

    /** Posts listener.adNotDisplayed(this) to the main looper (if a listener is given); returns false. */
    public boolean showAd(final AdDisplayListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.adNotDisplayed(StartAppAd.this);
                }
            });
        }
        return false;
    }
}
