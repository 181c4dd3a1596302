// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// an ad of any kind.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
