// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// what an ad reports to.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
