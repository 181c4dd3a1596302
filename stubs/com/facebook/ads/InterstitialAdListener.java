// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// what an interstitial reports to.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
