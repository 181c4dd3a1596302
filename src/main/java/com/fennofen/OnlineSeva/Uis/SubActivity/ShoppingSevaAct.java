/*
 * Shows a screen of shopping storefront cards, where each tap opens the in-app web view activity
 * on one fixed URL and the back icon closes the screen. If the network is available at creation,
 * it also tries to show a full-screen ad and requests a native ad and a banner. The full-screen ad
 * reuses one preloaded on MainAct when it is ready; otherwise the screen loads its own behind a
 * progress dialog. Placement IDs come from PrefSetting, and native ad callbacks arrive at the
 * activity itself, which fills the inflated ad layout through LoadIcons. onDestroy releases
 * whichever ads were created and closes the dialog.
 */
package com.fennofen.OnlineSeva.Uis.SubActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.fennofen.OnlineSeva.MyApplication;
import com.fennofen.OnlineSeva.R;
import com.fennofen.OnlineSeva.Uis.ActivityWebView;
import com.fennofen.OnlineSeva.Uis.MainAct;
import com.fennofen.OnlineSeva.Utils.PrefSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NativeAdListener so the native ad reports straight to this activity, while the
 * interstitial and banner each use their own anonymous listener.
 */
public class ShoppingSevaAct extends AppCompatActivity implements View.OnClickListener, NativeAdListener {

    /**
     * Stays null until bannerAds runs, which is why onDestroy checks it before destroying.
     */
    private AdView bannerAdContainer;
    /**
     * Used as the log tag for the native ad touch messages in onAdLoaded.
     */
    protected static final String TAG = MainAct.class.getSimpleName();
    PrefSetting prefSetting;
    /**
     * Holds the inflated native_ads row; onAdLoaded returns early while it is null, because there
     * is nothing to fill.
     */
    LinearLayout linearLayout;
    NativeAdLayout nativeAdContainer;
    LinearLayout adChoicesContainer;
    NativeAd nativeAd;
    AdChoicesView adChoicesView;
    /**
     * This screen's own interstitial, kept apart from the shared MainAct.interstitialAd2 so that
     * onDestroy can destroy it.
     */
    InterstitialAd interstitialAd;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_seva_act);

        // The status bar color can only be set from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.purpal));
        }
        findViewById(R.id.cv_SnapDeal).setOnClickListener(this);
        findViewById(R.id.cv_Myntra).setOnClickListener(this);
        findViewById(R.id.cv_FlipKart).setOnClickListener(this);
        findViewById(R.id.cv_Ebay).setOnClickListener(this);
        findViewById(R.id.cv_HomeShop).setOnClickListener(this);
        findViewById(R.id.cv_Amazon).setOnClickListener(this);
        findViewById(R.id.cv_PaytmMall).setOnClickListener(this);
        findViewById(R.id.cv_Voonik).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        prefSetting = new PrefSetting(getApplicationContext());
        // Ads are requested only when the network check passes at creation; otherwise every ad
        // field stays null for the whole life of the screen.
        if (MyApplication.NetworkAvaialble()) {
            showFullAds();
            nativeAds();
            bannerAds();
        }
    }

    @Override
    public void onClick(View view) {

        // Each card id maps to exactly one URL, passed to ActivityWebView under its URL key; an id
        // not listed here does nothing.
        switch (view.getId()) {
            case R.id.cv_SnapDeal:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.snapdeal.com/"));
                break;
            case R.id.cv_Myntra:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.myntra.com/"));
                break;
            case R.id.cv_FlipKart:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.flipkart.com/"));
                break;
            case R.id.cv_Ebay:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.ebay.in/"));
                break;
            case R.id.cv_HomeShop:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.homeshop18.com/"));
                break;
            case R.id.cv_Amazon:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.amazon.in/"));
                break;
            case R.id.cv_PaytmMall:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://paytmmall.com/"));

                break;
            case R.id.cv_Voonik:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.voonik.com/"));
                break;
            // Finishing returns the user to whatever screen opened this one.
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Shows the interstitial preloaded on MainAct if it exists and has loaded. Otherwise it starts
     * this screen's own interstitial and also calls loadAd on the shared one.
     */
    void showFullAds() {
        if (MainAct.interstitialAd2 != null && MainAct.interstitialAd2.isAdLoaded()) {
            MainAct.interstitialAd2.show();
        } else {
            // Any exception from either load call is caught and printed here, so an ad failure
            // never stops onCreate from finishing.
            try {
                loadFullAds();
                MainAct.interstitialAd2.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The progress dialog covers the wait for the ad. It is dismissed on load, on error, on
     * dismissal or on destroy, and the isShowing checks stop a later callback from dismissing it a
     * second time.
     */
    void loadFullAds() {
        // The dialog is created and shown before the request, so it covers the whole wait until a
        // callback dismisses it.
        progressDialog = new ProgressDialog(ShoppingSevaAct.this);
        progressDialog.setMessage("Advertisement Is Loading");
        progressDialog.show();
        //Facebook Interstital
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, prefSetting.getFb_Full2());
        interstitialAd.loadAd();
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // Message and code are logged separately under the tag "Full 2".
                Log.e("Full 2", ":msg " + adError.getErrorMessage());
                Log.e("Full 2", ":code" + adError.getErrorCode());
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
                // Interstitial ad is loaded and ready to be displayed
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // The ad is shown as soon as it loads, so it appears over this screen without any
                // user action.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
                // Ad impression logged callback

            }
        });
    }

    /**
     * Inflates the ad row with attachToRoot false and then adds it explicitly, so the row sits in
     * the container before any ad arrives. Loading is asynchronous, and the result is handled in
     * onAdLoaded.
     */
    public void nativeAds() {

        nativeAdContainer = findViewById(R.id.nativeAds);
        linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);

        // Create a native ad request with the stored placement ID.
        nativeAd = new NativeAd(getApplicationContext(), prefSetting.getFb_Native3());
        Log.e("Native", "3:ID " + prefSetting.getFb_Native3());
        // Set a listener to get notified when the ad is loaded.
        nativeAd.setAdListener(this);
        nativeAd.loadAd();

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Native ad errors are ignored, and the inflated row stays in its container with nothing
     * filled in.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compares by identity, so a callback from any ad object other than the current nativeAd
        // is ignored.
        if (nativeAd == null || nativeAd != ad) {
            // Ignore callbacks for any other ad
            return;
        }
        if (linearLayout == null) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();

        // If adding the AdChoices view throws, the error is only printed and the rest of the ad is
        // still filled in.
        try {
            adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
            adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            // Index 0 places the AdChoices view first in its container.
            adChoicesContainer.addView(adChoicesView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadIcons(nativeAd, linearLayout);
        // Log which ad component was touched
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is logged, so each touch gives one log line rather than
                // one per move or release event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = v.getId();
                    if (id == R.id.native_ad_call_to_action) {
                        Log.d(TAG, "Call to action button clicked");

                    } else if (id == R.id.native_ad_media) {
                        Log.d(TAG, "Main image clicked");

                    } else {
                        Log.d(TAG, "Other ad component clicked");

                    }
                }
                // Returning false leaves the event unconsumed, so the SDK's own click handling
                // still runs; this listener only logs.
                return false;
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Static and tied to no activity state; it works on any view that contains the native_ads
     * component ids. It fills the texts, sets the call-to-action visibility, registers the
     * clickable views and tags each component.
     */
    public static void LoadIcons(NativeAd nativeAdData, View adView) {

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        // The media listener only logs playback and fullscreen events under MainAct's class name;
        // it changes no state.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Volume " + v);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Play");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: FullscreenForeground");
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Completed");
            }
        });
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdSocialContext.setText(nativeAdData.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAdData.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAdData.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAdData.getAdvertiserName());
        nativeAdBody.setText(nativeAdData.getAdBodyText());
        sponsoredLabel.setText(nativeAdData.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the icon, media and call-to-action button are clickable; the title, body and social
        // context are not registered for clicks.
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // Register the icon, media and CTA button to listen for clicks.
        nativeAdData.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Tag the components for Facebook tracking.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        // Each tag tells the SDK which ad component a view shows.
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }

    /**
     * Creates a 50-high banner with the placement from getFb_banner3 and adds it to the container
     * before loading. Errors are only logged, under the tag "banner Ads ".
     */
    private void bannerAds() {


        // Find the Ad Container
        RelativeLayout layout = findViewById(R.id.bannerAds);
        // Instantiate an AdView object.
        bannerAdContainer = new AdView(this, prefSetting.getFb_banner3(), AdSize.BANNER_HEIGHT_50);
        Log.e("Banner", "3:ID " + prefSetting.getFb_banner3());
        // Add the ad view to your activity layout
        layout.addView(bannerAdContainer);
        // Set listeners for the banner
        bannerAdContainer.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("banner Ads ", "3:msg " + adError.getErrorMessage());
                Log.e("banner Ads ", "3:code " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }


        });
        // Request an ad
        bannerAdContainer.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Each ad is destroyed only if it was created, and a dialog still showing is dismissed so
        // it does not outlive the activity's window.
        super.onDestroy();
        // ads are only created when the network was available
        if (nativeAd != null)
            nativeAd.destroy();
        if (bannerAdContainer != null)
            bannerAdContainer.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
