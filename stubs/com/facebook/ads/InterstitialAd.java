// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// a full-screen ad, which only reports that it is shown.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final AdLoader loader;

    public InterstitialAd(Context context, String placementId) {
        loader = new AdLoader(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        loader.listener = listener;
    }

    @Override
    public void loadAd() {
        loader.load();
    }

    public boolean isAdLoaded() {
        return loader.loaded;
    }

    public void show() {
        Log.i("AudienceNetwork", "InterstitialAd shown: " + loader.placementId);
        ((InterstitialAdListener) loader.listener).onInterstitialDisplayed(this);
    }

    @Override
    public void destroy() {
        loader.destroy();
    }
}
