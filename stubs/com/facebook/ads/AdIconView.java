// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the icon of a native ad, a plain solid cyan square once its ad is registered for interaction.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
