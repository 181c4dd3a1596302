// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the AdChoices mark of a native ad, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
