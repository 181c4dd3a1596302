// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the container a native ad is laid out in, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
