/*
 * Checks how a category screen gets its ads, with FoodSevaAct as the example. With stored keys it
 * shows its own native ad, banner and interstitial. An interstitial that MainAct has already
 * loaded into a static field is shown in place of the screen's own. With no keys, the errors are
 * logged and the screen still works. Results are read from log lines and views, and the shared
 * static ads are cleared before each test.
 */
package com.fennofen.OnlineSeva.Uis.SubActivity;

import android.app.Dialog;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.fennofen.OnlineSeva.R;
import com.fennofen.OnlineSeva.Uis.ActivityWebView;
import com.fennofen.OnlineSeva.Uis.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static com.fennofen.OnlineSeva.TestSupport.assertOpens;
import static com.fennofen.OnlineSeva.TestSupport.idle;
import static com.fennofen.OnlineSeva.TestSupport.storeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void noSharedInterstitials() {
        // These static fields outlive the activities of earlier tests, so without this reset a
        // loaded ad from one test would change the next.
        MainAct.interstitialAd1 = MainAct.interstitialAd2 = MainAct.interstitialAd3 = MainAct.interstitialAd4 = MainAct.interstitialAd5 = null;
    }

    /**
     * Searches the captured log for one exact message under the given tag.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withKeysAScreenShowsItsOwnNativeAdBannerAndInterstitial() {
        storeKeys();
        // The loading dialog is taken before idling, so the check below is on the dialog this
        // screen opened.
        FoodSevaAct food = Robolectric.setupActivity(FoodSevaAct.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        idle(0);

        // FoodSevaAct uses the fifth native and banner keys and the fourth full-screen key, as the
        // log lines below show.
        assertEquals("Ad Native5", ((TextView) food.findViewById(R.id.nativeAds).findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(logged("AudienceNetwork", "AdView loaded: Banner5"));
        assertTrue(logged("AudienceNetwork", "InterstitialAd shown: Full4"));
        assertFalse(loading.isShowing());
    }

    @Test
    public void aSharedInterstitialThatMainActLoadedIsShownInsteadOfTheScreensOwn() {
        storeKeys();
        // Runs AsyncTasks inline, so MainAct's shared interstitials are loaded by the time the
        // idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        idle(0);
        assertTrue(MainAct.interstitialAd4.isAdLoaded());

        FoodSevaAct food = Robolectric.setupActivity(FoodSevaAct.class);
        assertTrue(logged("AudienceNetwork", "InterstitialAd shown: Full4"));
        // The screen never made its own interstitial, because it showed the shared one.
        assertNull(food.interstitialAd);

        // A home screen made anew, as on rotation, releases the shared ads it made for new ones
        InterstitialAd shared = MainAct.interstitialAd4;
        // Recreating the home screen must release the old shared ad and load a new one into the
        // same field.
        main.recreate();
        idle(0);
        assertFalse(shared.isAdLoaded());
        assertTrue(MainAct.interstitialAd4.isAdLoaded());
    }

    @Test
    public void withoutKeysTheErrorsAreLoggedTheDialogClosesAndTheCardsStillWork() {
        FoodSevaAct food = Robolectric.setupActivity(FoodSevaAct.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        idle(0);

        // With no stored keys the placements are empty. The errors are logged under the tags "Full
        // 4" and "banner Ads " with the message text checked here.
        assertTrue(logged("Full 4", ":msg Empty placement id"));
        assertTrue(logged("banner Ads ", "5:msg Empty placement id"));
        assertFalse(loading.isShowing());
        // The cards keep opening their sites even though no ads loaded.
        assertOpens(food, R.id.cvZomato, "https://www.zomato.com/");
    }
}
