// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// a banner, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final AdLoader loader;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        loader = new AdLoader(this, placementId);
    }

    public void setAdListener(AdListener listener) {
        loader.listener = listener;
    }

    @Override
    public void loadAd() {
        loader.load();
    }

    @Override
    public void destroy() {
        loader.destroy();
    }
}
