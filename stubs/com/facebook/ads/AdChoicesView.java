// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the AdChoices mark of a native ad, a plain label reading "AdChoices".
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
