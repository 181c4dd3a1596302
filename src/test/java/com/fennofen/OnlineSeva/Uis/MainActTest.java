/*
 * Drives the home screen under Robolectric, started offline with its loading dialog left to close.
 * The select helper opens the navigation drawer, fires one menu item, lets the drawer slide shut
 * and returns whatever intent was started. The tests check each menu item, the tile targets and
 * the app fallback, the order of the Back steps, and the layout of the exit dialog once the device
 * is back online. Started intents are taken one at a time, so each check consumes the intent it
 * reads.
 */
package com.fennofen.OnlineSeva.Uis;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.fennofen.OnlineSeva.R;
import com.fennofen.OnlineSeva.Uis.SubActivity.CourierSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.FoodSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.GovSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.ShoppingSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.SocialSevaAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static com.fennofen.OnlineSeva.TestSupport.assertOpens;
import static com.fennofen.OnlineSeva.TestSupport.idle;
import static com.fennofen.OnlineSeva.TestSupport.nextStarted;
import static com.fennofen.OnlineSeva.TestSupport.offline;
import static com.fennofen.OnlineSeva.TestSupport.storeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    MainAct main;
    DrawerLayout drawer;

    /**
     * Setting up offline keeps the ads from loading. The 2500 ms idle lets the loading dialog
     * close, which SplashActTest shows happens after that delay.
     */
    @Before
    public void openHomeOffline() {
        offline();
        main = Robolectric.setupActivity(MainAct.class);
        idle(2500);
        drawer = main.findViewById(R.id.drawer_layout);
    }

    /** Lets the drawer's closing slide run to its end: nothing draws frames here. */
    private void settle() {
        // Sixty steps of 16 ms give about one second of virtual time, and computeScroll moves the
        // drawer each step, because nothing draws frames here.
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            drawer.computeScroll();
        }
    }

    private Intent select(int item) {
        // Opening without animation leaves only the closing slide to settle.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Returns and removes the next started intent; null means the item launched nothing.
        return nextStarted();
    }

    @Test
    public void theDrawerSharesRatesAndShowsMoreAppsThenCloses() {
        // The app's own store page, which share appends to its text and rate opens.
        String store = "https://play.google.com/store/apps/details?id=com.fennofen.OnlineSeva";
        Intent share = select(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        Intent rate = select(R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", select(R.id.nav_more).getDataString());
        // Home only closes the drawer.
        assertNull(select(R.id.nav_home));
    }

    @Test
    public void eachTileOpensItsScreenOrSiteAndAppsFallBackWhenMissing() {
        // With activity checking on, startActivity fails for intents no installed activity takes,
        // so app launches fall back the way they would on a bare device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The pairs alternate a view id and its target: a class means that screen opens, and a
        // string means ActivityWebView gets that page.
        assertOpens(main,
                R.id.llAadhar, AadharcardOptAct.class, R.id.llPancard, PanOptAct.class,
                R.id.llRation, RationOptAct.class, R.id.llVoter, VoterOptAct.class, R.id.tvGoverment, GovSevaAct.class,
                R.id.llFlipKart, "https://www.flipkart.com/", R.id.llAmazon, "https://www.amazon.in/",
                R.id.llMyntra, "https://www.myntra.com/", R.id.llSnapDeal, "https://www.snapdeal.com/",
                R.id.tvShopping, ShoppingSevaAct.class,
                R.id.llFacebook, "https://www.facebook.com/login", R.id.llInsta, "https://www.instagram.com/?hl=en",
                R.id.llTwitter, "https://twitter.com/login", R.id.tvSocial, SocialSevaAct.class,
                R.id.llMac, "https://www.mcdelivery.co.in/order/popular/1665/5306", R.id.llZomato, "https://www.zomato.com/",
                R.id.llSwiggy, "https://www.swiggy.com/", R.id.llDominos, "https://www.dominos.co.in/",
                R.id.tvFood, FoodSevaAct.class,
                R.id.llDtdc, "http://www.dtdc.in/", R.id.llDelhivery, "https://www.delhivery.com/",
                R.id.llDhl, "https://www.dhl.co.in/en/express/tracking.html", R.id.llFedex, "https://www.fedex.com/en-in/home.html",
                R.id.tvCourier, CourierSevaAct.class,
                R.id.llSuperGas, "https://www.supergas.com/", R.id.llHp, "https://myhpgas.in/myHPGas/Index.aspx",
                R.id.llIndian, "https://indane.co.in/", R.id.llBharatGas, "https://www.ebharatgas.com/ebharat/forHome/home.html",
                R.id.llpaytm, "https://paytm.com/", R.id.llMobikwik, "https://www.mobikwik.com/",
                R.id.llFreeCharge, "https://www.freecharge.in/", R.id.llPhonePe, "https://www.phonepe.com/en/");

        // No app handles the messaging tile here, so nothing starts and a toast reports that the
        // app is missing.
        main.findViewById(R.id.llWhatsapp).performClick();
        assertNull(nextStarted());
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDrawerThenAsksWhetherToTryMoreAppsOrExit() {
        // The first Back only closes the open drawer. The latest dialog is still the loading
        // dialog from setup, already closed, which shows that no exit dialog appeared.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The second Back shows the exit dialog. Try opens the developer page and dismisses the
        // dialog but keeps the screen.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnTry).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", nextStarted().getDataString());
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // Each later Back shows the dialog again, and Exit finishes the activity.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void onlineTheExitDialogsNativeAdLeavesBothButtonsInsideItsWindow() {
        // Back online, as at a start with the stored keys, on a new home screen
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes MyApplication.NetworkAvaialble report true from here on.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Stores the ad keys first, so the new home screen loads its ads with them.
        storeKeys();
        main = Robolectric.setupActivity(MainAct.class);
        idle(2500);
        main.onBackPressed();
        idle(100);

        Dialog exit = ShadowDialog.getLatestDialog();
        // The title shows that the exit dialog's native ad loaded from the stored tenth native
        // key.
        assertEquals("Ad Native10", ((TextView) exit.findViewById(R.id.native_ad_title)).getText().toString());
        // Each button's bottom edge, measured in window coordinates, must not pass the decor
        // view's height, so the ad cannot push either button out of reach.
        int window = exit.getWindow().getDecorView().getHeight();
        for (int button : new int[]{R.id.btnTry, R.id.btnExit}) {
            View view = exit.findViewById(button);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            assertTrue(location[1] + view.getHeight() <= window);
        }
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }
}
