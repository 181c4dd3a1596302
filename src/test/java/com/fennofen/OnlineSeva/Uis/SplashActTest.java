/*
 * Covers the splash screen's three paths. Offline, MainAct opens after exactly 2500 ms. Online,
 * matching key children are copied into PrefSetting. An update flag for this app holds the user on
 * a dialog instead of moving on. Each online test first writes a JSON file and points the
 * firebase.database.file property at it. The After hook clears that property, so a test that skips
 * the step reads the default file.
 */
package com.fennofen.OnlineSeva.Uis;

import android.app.Dialog;
import android.content.Intent;

import com.fennofen.OnlineSeva.Utils.PrefSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.fennofen.OnlineSeva.TestSupport.database;
import static com.fennofen.OnlineSeva.TestSupport.idle;
import static com.fennofen.OnlineSeva.TestSupport.nextStarted;
import static com.fennofen.OnlineSeva.TestSupport.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    /**
     * The property is process-wide, so without this reset a test's file would leak into later
     * tests.
     */
    @After
    public void defaultDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void offlineTheSplashOpensMainActAfterTwoAndAHalfSecondsAndItsLoadingDialogCloses() {
        offline();
        // Only create is run, and the timer started there must be what opens MainAct.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).create().get();
        // Idling 2499 ms and then 1 ms pins the delay at exactly 2500 ms.
        idle(2499);
        assertNull(nextStarted());
        idle(1);
        Intent main = nextStarted();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainAct is started from the splash's own intent, and its loading dialog must close after
        // a further 2500 ms.
        Robolectric.buildActivity(MainAct.class, main).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(2500);
        assertFalse(loading.isShowing());
    }

    @Test
    public void onlineTheKeysOfEachOnlineChildAreStoredAndAnotherAppsAreNot() throws Exception {
        // Builds key pairs such as fbFullKey3 with value Full3, covering ten full, ten native and
        // nine banner keys.
        StringBuilder keys = new StringBuilder("'appName':'OnLine'");
        for (String kind : new String[]{"Full", "Native", "Banner"}) {
            for (int i = 1; i <= (kind.equals("Banner") ? 9 : 10); i++) {
                keys.append(",'fb").append(kind).append("Key").append(i).append("':'").append(kind).append(i).append("'");
            }
        }
        // Child b belongs to another app and would overwrite fbFullKey1 and fbNativeKey10 with "x"
        // if its keys were copied.
        database("{'Keys':{'a':{" + keys + "},'b':{'appName':'other','fbFullKey1':'x','fbNativeKey10':'x'}},'Upload':{}}");
        Robolectric.setupActivity(SplashAct.class);
        idle(0);

        PrefSetting prefSetting = new PrefSetting(RuntimeEnvironment.getApplication());
        // PrefSetting's getters spell the banner kind in lower case, such as getFb_banner9, so the
        // loop uses "banner" to build the method names by reflection.
        for (String kind : new String[]{"Full", "Native", "banner"}) {
            for (int i = 1; i <= (kind.equals("banner") ? 9 : 10); i++) {
                Object stored = PrefSetting.class.getMethod("getFb_" + kind + i).invoke(prefSetting);
                // A stored banner value reads "Banner5", which the replace turns into "banner5" to
                // match the expected text.
                assertEquals(kind + i, stored.toString().replace("Banner", "banner"));
            }
        }
    }

    @Test
    public void onlineAnUpdateFlagShowsTheUpdateDialogWhoseUpdateOpensTheLinkAndWhoseCancelLeaves() throws Exception {
        // One Upload child for this app with value "1" and a link to open.
        database("{'Keys':{},'Upload':{'u':{'appName':'online','value':'1','appLink':'https://example.org/app'}}}");
        SplashAct splash = Robolectric.setupActivity(SplashAct.class);
        // After the full 2500 ms nothing has started, so the update dialog replaces the timed move
        // to MainAct.
        idle(2500);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertNull(nextStarted());
        update.findViewById(com.fennofen.OnlineSeva.R.id.btUpdate).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/app", view.getDataString());
        assertTrue(splash.isFinishing());

        // A second splash reads the same file. Cancel finishes it without starting anything, not
        // even MainAct.
        splash = Robolectric.setupActivity(SplashAct.class);
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(com.fennofen.OnlineSeva.R.id.btCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void onlineWithoutAnUpdateForThisAppMainActOpensAfterTwoAndAHalfSeconds() throws Exception {
        // Two ways of having no update: flag "0" for this app, or flag "1" for another app. Each
        // must still reach MainAct.
        for (String upload : new String[]{"{'u':{'appName':'online','value':'0'}}", "{'u':{'appName':'other','value':'1'}}"}) {
            database("{'Keys':{},'Upload':" + upload + "}");
            SplashAct splash = Robolectric.setupActivity(SplashAct.class);
            idle(2500);
            assertEquals(upload, MainAct.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void onlineAReadThatTheDatabaseCancelsStillOpensMainActAfterTwoAndAHalfSeconds() {
        // A path to no file makes the database read fail, and the splash must still move on after
        // the delay.
        System.setProperty("firebase.database.file", "no-such-database.json");
        SplashAct splash = Robolectric.setupActivity(SplashAct.class);
        idle(2500);
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
