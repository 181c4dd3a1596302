// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the state of one ad: its placement id, its listener, and whether it has loaded.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class AdLoader implements Runnable {
    private final Ad ad;
    final String placementId;
    AdListener listener;
    boolean loaded;

    AdLoader(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    /** Answers on the main thread, after this call has returned. */
    void load() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    /** Called once the ad has loaded, before its listener hears of it. */
    void onLoaded() {
    }

    /** A destroyed ad answers nothing more. */
    void destroy() {
        listener = null;
        loaded = false;
    }

    /** An empty placement id (no key stored) is an error; any other id loads. */
    @Override
    public void run() {
        if (listener == null) {
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(ad, new AdError(1, "Empty placement id"));
        } else {
            loaded = true;
            onLoaded();
            Log.i("AudienceNetwork", ad.getClass().getSimpleName() + " loaded: " + placementId);
            listener.onAdLoaded(ad);
        }
    }
}
