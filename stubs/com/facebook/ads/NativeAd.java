// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// a native ad with placeholder texts, its title naming its placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final AdLoader loader;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        loader = new AdLoader(this, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        loader.listener = listener;
    }

    @Override
    public void loadAd() {
        loader.load();
    }

    /**
     * These getters return fixed placeholder texts, and hasCallToAction always returns true,
     * whereas the real SDK takes them from the served ad.
     */
    public String getAdvertiserName() {
        return "Ad " + loader.placementId;
    }

    public String getAdBodyText() {
        return "Placeholder ad text";
    }

    public String getAdSocialContext() {
        return "Placeholder advertiser";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        this.clickableViews.addAll(clickableViews);
        adIconView.setBackgroundColor(Color.rgb(0, 184, 212));
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        for (View view : clickableViews) {
            view.setOnTouchListener(touchListener);
        }
    }

    public void unregisterView() {
        setOnTouchListener(null);
        clickableViews.clear();
    }

    @Override
    public void destroy() {
        unregisterView();
        loader.destroy();
    }
}
