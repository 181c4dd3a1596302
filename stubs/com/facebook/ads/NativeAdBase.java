// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// the roles a view of a native ad is tagged with.
package com.facebook.ads;

import android.view.View;

public class NativeAdBase {
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }
}
