// Stand-in for Facebook Audience Network (com.facebook.ads.AdIconView). It does no real ad work:
// it is a plain ImageView that never gets an ad icon, usable from XML layouts.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
