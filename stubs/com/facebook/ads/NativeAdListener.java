// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// what a native ad reports to.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
