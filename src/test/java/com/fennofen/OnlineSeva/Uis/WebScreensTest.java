/*
 * Robolectric tests for the generic web screen and for four list screens that feed it. The first
 * test starts ActivityWebView with a URL extra. It checks that its WebViewClient keeps tapped
 * links in the same view, and that back walks the pushed history before finishing. The second test
 * taps one row on each list screen and checks the intent that row starts.
 */
package com.fennofen.OnlineSeva.Uis;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennofen.OnlineSeva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fennofen.OnlineSeva.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Test
    public void theWebViewShowsItsPageOpensLinksInsideAndBackStepsBackThenLeaves() {
        // The intent is built by hand with the URL extra, the way the list screens below start
        // this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class)
                .putExtra(ActivityWebView.URL, "https://www.zomato.com/");
        ActivityWebView screen = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.webView);
        assertEquals("https://www.zomato.com/", shadowOf(page).getLastLoadedUrl());
        // Returning true while loading the link itself shows that links open inside this WebView
        // rather than being handed elsewhere.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.zomato.com/delhi"));
        assertEquals("https://www.zomato.com/delhi", shadowOf(page).getLastLoadedUrl());

        shadowOf(page).pushEntryToHistory("https://www.zomato.com/");
        shadowOf(page).pushEntryToHistory("https://www.zomato.com/delhi");
        // This screen is driven through onBackPressed, not through onKeyDown as the voter page is.
        screen.onBackPressed();
        assertEquals("https://www.zomato.com/", page.getOriginalUrl());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTappedRowOfEachListScreenOpensItsOfficialPage() {
        // Each row holds the list screen class, a position, the label expected there and the URL
        // its tap must pass.
        Object[][] rows = {
                {RationOptAct.class, 4, "Ration Card Delhi", "https://nfs.delhi.gov.in/"},
                {AadharcardOptAct.class, 1, "Download Aadhaar", "https://myaadhaar.uidai.gov.in/genricDownloadAadhaar"},
                {PanOptAct.class, 1, "Link Aadhaar with PAN", "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar"},
                {PassportOptAct.class, 2, "Track Application Status", "https://portal2.passportindia.gov.in/AppOnlineProject/statusTracker/trackStatusInpNew"}};
        for (Object[] row : rows) {
            Activity screen = Robolectric.setupActivity((Class<? extends Activity>) row[0]);
            ListView list = screen.findViewById(R.id.listView1);
            int position = (Integer) row[1];
            // Checking the label first ties each position to its entry, so a reordered list fails
            // on the text, not on the URL.
            assertEquals(row[2], ((TextView) list.getAdapter().getView(position, null, list)).getText().toString());
            list.performItemClick(null, position, position);
            Intent intent = nextStarted();
            assertEquals(ActivityWebView.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[3], intent.getStringExtra(ActivityWebView.URL));
        }
    }
}
