// Stand-in for the StartApp SDK (com.startapp.android.publish.ads.nativead.NativeAdDetails). It
// does no real ad work: the stand-in StartAppNativeAd never returns any, so this only declares
// the getters the app reads.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeAdDetails {

    String getTitle();

    String getDescription();

    String getInstalls();

    boolean isApp();

    Bitmap getImageBitmap();

    Bitmap getSecondaryImageBitmap();

    void registerViewForInteraction(View view, List<View> clickableViews);
}
