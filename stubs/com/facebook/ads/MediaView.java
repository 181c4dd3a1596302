// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the media of a native ad, a plain view with no media.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no media, so the listener is never called. */
    public void setListener(MediaViewListener listener) {
    }
}
