/*
 * Opens one web page, picked from a fixed list by the static VoterListActivity.Position, inside a
 * WebView with JavaScript, DOM storage, zoom and wide-viewport settings turned on. The two inner
 * clients share the ProgressBar: a page start shows it at 0, each progress update moves it, and a
 * finished page hides it. Links stay inside the WebView, downloads are handed to whatever app
 * handles ACTION_VIEW, and the back key walks WebView history before closing the screen.
 */
package com.fennofen.OnlineSeva.Uis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fennofen.OnlineSeva.R;

public class VoterServiceView extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // There are 18 entries, so Position must lie in 0..17 and be set before this activity
        // starts. For example, Position 3 loads the fourth URL. The array is read only when
        // connected, and there an out-of-range value throws ArrayIndexOutOfBoundsException.
        String[] link = {"https://eci.gov.in/files/category/92-uttar-pradesh/"
                , "https://eci.gov.in/files/category/93-uttarakhand/"
                , "https://eci.gov.in/files/category/79-madhya-pradesh/"
                , "http://electionhp.gov.in/pscd/PDFeroll.aspx"
                , "http://sec.bihar.gov.in/SearchInFinalPdf.aspx"
                , "http://ceoaperms.ap.gov.in/electoral_rolls/rolls.aspx"
                , "http://ceokarnataka.kar.nic.in/DraftRolls_2018/Dist_List.aspx"
                , "https://ceo.maharashtra.gov.in/Search/SearchPDF.aspx"
                , "http://wbceo.in/DistrictList.aspx"
                , "http://ceoassam.nic.in/electoralroll.html"
                , "http://164.100.150.3/mrollpdf1/aceng.aspx"
                , "http://erms.gujarat.gov.in/ceo-gujarat/master/frmEPDFRoll.aspx"
                , "http://election.cg.nic.in/voterlist/Default.aspx"
                , "http://www.ceo.kerala.gov.in/electoralrolls.html"
                , "http://ecapp0258.southindia.cloudapp.azure.com/pdfformat/"
                , "http://ceojk.nic.in/ElectionPDF/Main.aspx"
                , "http://ceodelhi.gov.in/AccemblyConstituentyeng1.aspx"
                , "http://ceoharyana.nic.in/index.php?module=electoralroll"};


        progressBar = findViewById(R.id.progressBar);
        // The chrome client reports progress from 0 to 100, so a max of 100 lets the value pass
        // straight through.
        progressBar.setMax(100);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClientDemo());
        webView.setWebChromeClient(new WebChromeClientDemo());
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Downloads are not handled in the app; the URL goes to the system. If no app can
                // view it, startActivity throws ActivityNotFoundException.
                Intent download = new Intent(Intent.ACTION_VIEW);
                download.setData(Uri.parse(url));
                startActivity(download);
            }
        });

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no network, so both checks are needed.
        // Offline, a bundled asset page is loaded instead of the list entry.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (isConnected) {
            webView.loadUrl(link[VoterListActivity.Position]);
        } else {
            webView.loadUrl("file:///android_asset/error.html");
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    private class WebChromeClientDemo extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }
    }

    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of passing it to an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Setting the progress to 100 after hiding leaves the bar full, but onPageStarted
            // resets it to 0 and shows it again for the next page.
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no menu items inflated gives an options menu that is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history. Only when there is none does it finish the
        // activity, which then also falls through to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            webView.goBack();
            return true;

        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
    }

}
