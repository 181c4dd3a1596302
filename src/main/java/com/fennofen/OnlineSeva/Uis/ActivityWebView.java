/*
 * Opens one page in a WebView with scripts and DOM storage on and keeps every followed link inside
 * the same view. The client toggles the progress bar at the start and end of each load, while the
 * chrome client moves it on every progress step. A download is handed to whichever app takes an
 * ACTION_VIEW of its URL. Back walks the view's own history first and only then leaves the screen.
 */
package com.fennofen.OnlineSeva.Uis;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fennofen.OnlineSeva.R;

/**
 * Shows the page named by the URL extra inside the app. Links open here too, the progress bar
 * shows while a page loads, downloads go to whichever app handles ACTION_VIEW, and Back steps back
 * through the pages before it leaves.
 */
public class ActivityWebView extends AppCompatActivity {
    /**
     * Extra key for the page to open. RationOptAct, the test helpers and VoterCardDAct.link all
     * use this constant.
     */
    public static final String URL = "url";
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // Pages of the listed portals can depend on scripts and local storage, and without these
        // settings they may render blank or fail.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this view instead of
                // handing the link to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Throws ActivityNotFoundException if no installed app takes the download link,
                // because the call is not guarded.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        // The page comes only from the intent extra, so a screen started without it has nothing to
        // show.
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onBackPressed() {
        // Without this check, Back would close the screen from any page reached inside it.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
