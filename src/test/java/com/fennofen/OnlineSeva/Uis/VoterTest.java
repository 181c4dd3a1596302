/*
 * Robolectric tests for the voter screens: the option screen's buttons, the state list and the
 * state page it opens. Each test drives a click or key press and takes the started intent from
 * nextStarted. Where a page matters, it builds the target activity from that same intent, so the
 * page the target loads is checked along with the extra. The shadow WebView's history is pushed by
 * hand so back presses can be checked.
 */
package com.fennofen.OnlineSeva.Uis;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennofen.OnlineSeva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fennofen.OnlineSeva.TestSupport.nextStarted;
import static com.fennofen.OnlineSeva.TestSupport.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoterTest {
    @Test
    public void buttonsOneToSixShowTheirPagesAndSevenOpensTheStateList() {
        offline();
        VoterOptAct voter = Robolectric.setupActivity(VoterOptAct.class);
        // Index-aligned with buttons below; entries 0 and 1 are the same login URL, so buttons 1
        // and 2 must both open it.
        String[] pages = {"https://www.nvsp.in/Account/Login", "https://www.nvsp.in/Account/Login",
                "https://eci.gov.in/files/file/4830-form-7-application-for-objecting-inclusion-of-name-in-electoral-roll-or-seeking-deletion-of-name-from-electoral-roll/",
                "https://eci.gov.in/files/file/4826-form-8-application-for-correction-to-particulars-entered-in-electoral-roll/",
                "https://www.india.gov.in/application-form-transposition-entry-electoral-roll",
                "https://www.nvsp.in/forms/trackstatus"};
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6};
        for (int i = 0; i < buttons.length; i++) {
            voter.findViewById(buttons[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(VoterCardDAct.class.getName(), intent.getComponent().getClassName());
            assertEquals(pages[i], intent.getStringExtra(VoterCardDAct.link));
            // Building the detail screen from the captured intent shows that the link extra is
            // actually loaded into its WebView, not only passed along.
            WebView page = Robolectric.buildActivity(VoterCardDAct.class, intent).setup().get().findViewById(R.id.webView);
            assertEquals(pages[i], shadowOf(page).getLastLoadedUrl());
        }
        // Button 7 starts the state list instead of the detail screen, so it is checked outside
        // the loop.
        voter.findViewById(R.id.btn7).performClick();
        assertEquals(VoterListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Builds a fresh state list and checks the row text at position, so a reordered list fails
     * here rather than later; then taps the row and returns the page screen built from the started
     * intent.
     */
    private static VoterServiceView openState(int position, String name) {
        ListView states = Robolectric.setupActivity(VoterListActivity.class).findViewById(R.id.listView1);
        assertEquals(name, ((TextView) states.getAdapter().getView(position, null, states)).getText().toString());
        // No row view is passed and the id equals the position, so the list's click handler gets
        // null as its view.
        states.performItemClick(null, position, position);
        Intent intent = nextStarted();
        assertEquals(VoterServiceView.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VoterServiceView.class, intent).setup().get();
    }

    @Test
    public void aTappedStateShowsItsPageAndBackStepsBackThroughThePagesThenLeavesButOtherKeysStay() {
        VoterServiceView delhi = openState(16, "Voter List Delhi");
        WebView page = delhi.findViewById(R.id.webView);
        assertEquals("http://ceodelhi.gov.in/AccemblyConstituentyeng1.aspx", shadowOf(page).getLastLoadedUrl());

        // A key other than back must leave the screen open.
        delhi.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(delhi.isFinishing());

        // The shadow history starts empty; these two pushes give one step to go back, from
        // next.aspx to the state page.
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory("http://ceodelhi.gov.in/next.aspx");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        delhi.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("http://ceodelhi.gov.in/AccemblyConstituentyeng1.aspx", page.getOriginalUrl());
        assertFalse(delhi.isFinishing());
        // With history back at its first entry, a second back finishes the activity.
        delhi.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(delhi.isFinishing());
    }

    @Test
    public void offlineAStateShowsTheErrorPageAndSaysThereIsNoConnection() {
        offline();
        WebView page = openState(0, "Voter List Uttar Pradesh").findViewById(R.id.webView);
        // Without a connection, the bundled asset error page is loaded in place of the state's
        // URL.
        assertEquals("file:///android_asset/error.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
