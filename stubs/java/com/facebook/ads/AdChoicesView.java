// Stand-in for Facebook Audience Network (com.facebook.ads.AdChoicesView). It does no real ad
// work: it is an empty FrameLayout, usable from code and from XML layouts.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdChoicesView(Context context, Ad ad, boolean expandable) {
        super(context);
    }
}
