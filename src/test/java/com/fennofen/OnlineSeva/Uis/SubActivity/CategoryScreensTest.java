/*
 * Opens each category screen offline and taps every card through assertOpens, checking which list
 * screen or page in ActivityWebView it starts, then checks that the back icon finishes the screen.
 * Activity checking is on, so a card meant for an installed app has to fall back to the page given
 * here. Each test passes pairs of a view id and a target, where a class means a screen and a
 * string means a page.
 */
package com.fennofen.OnlineSeva.Uis.SubActivity;

import android.app.Activity;

import com.fennofen.OnlineSeva.R;
import com.fennofen.OnlineSeva.Uis.AadharcardOptAct;
import com.fennofen.OnlineSeva.Uis.PanOptAct;
import com.fennofen.OnlineSeva.Uis.PassportOptAct;
import com.fennofen.OnlineSeva.Uis.RationOptAct;
import com.fennofen.OnlineSeva.Uis.VoterOptAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fennofen.OnlineSeva.TestSupport.assertOpens;
import static com.fennofen.OnlineSeva.TestSupport.offline;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * Offline keeps ads from loading, and activity checking makes app launches fail so the site
     * fallback is what gets checked.
     */
    @Before
    public void offlineWithoutApps() {
        offline();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Opens the screen, checks each card's target, then that ivBack finishes it. */
    private static void assertCards(Class<? extends Activity> screen, Object... idsAndTargets) {
        Activity activity = Robolectric.setupActivity(screen);
        assertOpens(activity, idsAndTargets);
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void governmentCardsOpenTheirScreensAndSites() {
        // Five cards open the list screens that extend RationOptAct, and the other four open
        // sites.
        assertCards(GovSevaAct.class,
                R.id.cv_AadharCard, AadharcardOptAct.class, R.id.cv_pancard, PanOptAct.class,
                R.id.cv_voter, VoterOptAct.class, R.id.cv_Irctc, "https://www.irctc.co.in/nget/train-search",
                R.id.cv_rationCard, RationOptAct.class, R.id.cvLicence, "https://parivahan.gov.in/parivahan/",
                R.id.cvTrainInfo, "https://etrain.info/in", R.id.cvGoJob, "https://www.jagranjosh.com/",
                R.id.cvPassport, PassportOptAct.class);
    }

    @Test
    public void shoppingCardsOpenTheirSites() {
        // All eight shopping cards open pages in ActivityWebView and none open a screen.
        assertCards(ShoppingSevaAct.class,
                R.id.cv_SnapDeal, "https://www.snapdeal.com/", R.id.cv_Myntra, "https://www.myntra.com/",
                R.id.cv_FlipKart, "https://www.flipkart.com/", R.id.cv_Ebay, "https://www.ebay.in/",
                R.id.cv_HomeShop, "https://www.homeshop18.com/", R.id.cv_Amazon, "https://www.amazon.in/",
                R.id.cv_PaytmMall, "https://paytmmall.com/", R.id.cv_Voonik, "https://www.voonik.com/");
    }

    @Test
    public void socialCardsOpenTheirSitesWhenNoAppTakesThem() {
        // No app resolves under activity checking, so each of the seven cards must open its page.
        assertCards(SocialSevaAct.class,
                R.id.cvTwitter, "https://twitter.com/login", R.id.cvSkype, "https://www.skype.com/en/",
                R.id.cvFacebook, "https://www.facebook.com/login", R.id.cvInsta, "https://www.instagram.com/?hl=en",
                R.id.cvHike, "https://hike.in/", R.id.cvTelegram, "https://web.telegram.org/#/login",
                R.id.cvFbLight, "https://www.facebook.com/liteband/");
    }

    @Test
    public void foodCardsOpenTheirSites() {
        // Six food cards, each opening its page in ActivityWebView.
        assertCards(FoodSevaAct.class,
                R.id.cvMacD, "https://www.mcdelivery.co.in/order/popular/1665/5306", R.id.cvZomato, "https://www.zomato.com/",
                R.id.cvPeprica, "http://realpaprika.com/", R.id.cvDominous, "https://www.dominos.co.in/",
                R.id.cvFoodcart, "http://www.foodiecart.in/", R.id.cvSwiggy, "https://www.swiggy.com/");
    }

    @Test
    public void courierCardsOpenTheirTrackingSites() {
        // Ten courier cards open tracking pages. Some links carry fixed query values, which must
        // reach ActivityWebView unchanged.
        assertCards(CourierSevaAct.class,
                R.id.cvDtdc, "http://www.dtdc.in/", R.id.cvDelhivery, "https://www.delhivery.com/",
                R.id.cvDhl, "https://www.dhl.co.in/en/express/tracking.html",
                R.id.cvIndianPost, "https://www.indiapost.gov.in/VAS/Pages/TrackConsignment.aspx",
                R.id.cvEcom, "https://ecomexpress.in/", R.id.cvGati, "https://www.gati.com/",
                R.id.cvFedex, "https://www.fedex.com/apps/fedextrack/?action=track",
                R.id.cvGovas, "http://gojavas.com/docket_details.php?pop=docno&docno=",
                R.id.cvProfessional, "http://www.tpcindia.com/Tracking2014.aspx?id=NVS100783&type=0&service=0",
                R.id.cvBlueDark, "https://www.bluedart.com/maintracking.html");
    }
}
