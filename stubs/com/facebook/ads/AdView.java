// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// a banner: once loaded, a plain dark pink bar 50 dp high reading "Ad <placement id>"; a failed one shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final AdLoader loader;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        loader = new AdLoader(this, placementId) {
            @Override
            void onLoaded() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad " + placementId);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(Color.rgb(173, 20, 87));
                addView(placeholder, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            }
        };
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
