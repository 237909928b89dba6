// Stand-in for ExoMedia (com.devbrackets.android.exomedia.ui.widget.VideoView). It adds no ExoPlayer
// playback of its own: it is android.widget.VideoView, whose setVideoURI/start/pause the app uses
// as they are.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
