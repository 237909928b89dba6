// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAdScrollView). It does no real
// ad work: it is an empty FrameLayout, usable from XML layouts.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdScrollView extends FrameLayout {

    public NativeAdScrollView(Context context) {
        super(context);
    }

    public NativeAdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
