// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the size of a banner.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
