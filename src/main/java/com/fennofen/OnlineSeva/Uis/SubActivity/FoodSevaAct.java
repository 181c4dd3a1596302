/*
 * Shows a screen of food-ordering cards, each opening a fixed web address in ActivityWebView, and
 * fills it with ads from the Facebook Audience Network SDK. onCreate wires the cards and the back
 * icon to onClick and, only when MyApplication reports a network, requests an interstitial, a
 * native ad and a banner, with ad unit IDs read from PrefSetting. The native ad reports back
 * through this activity's own NativeAdListener methods, and its onAdLoaded binds the ad into an
 * inflated layout through LoadIcons. The interstitial and the banner use anonymous listeners
 * instead. onDestroy releases whichever ads were created and closes the loading dialog.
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

public class FoodSevaAct extends AppCompatActivity implements View.OnClickListener, NativeAdListener {
    /**
     * The log tag is taken from MainAct's class name, so the touch logs in onAdLoaded appear under
     * that tag rather than this class's.
     */
    protected static final String TAG = MainAct.class.getSimpleName();
    /**
     * Holds the inflated native ad layout; it stays null when offline, which onAdLoaded checks
     * before binding.
     */
    LinearLayout linearLayout;

    /**
     * Set only by nativeAds; onAdLoaded compares each loaded ad against it, and onDestroy destroys
     * it when non-null.
     */
    NativeAd nativeAd;

    LinearLayout adChoicesContainer;

    AdChoicesView adChoicesView;

    /**
     * Interstitial created by loadFullAds, separate from MainAct's shared interstitialAd4;
     * onDestroy destroys it if one was made.
     */
    InterstitialAd interstitialAd;
    /**
     * A new dialog is created on each loadFullAds call; the listener callbacks and onDestroy check
     * isShowing before dismissing it.
     */
    ProgressDialog progressDialog;


    private AdView bannerAdContainer;
    NativeAdLayout nativeAdContainer;

    /**
     * Source of every ad unit ID, so it must be set before any ad method runs, which onCreate does
     * ahead of the network check.
     */
    PrefSetting prefSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_seva_act);
        // setStatusBarColor exists only from API 21, and the window must have the
        // draws-system-bar-backgrounds flag for that colour to be painted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.red));
        }
        prefSetting = new PrefSetting(getApplicationContext());
        findViewById(R.id.cvMacD).setOnClickListener(this);
        findViewById(R.id.cvZomato).setOnClickListener(this);
        findViewById(R.id.cvPeprica).setOnClickListener(this);
        findViewById(R.id.cvDominous).setOnClickListener(this);
        findViewById(R.id.cvFoodcart).setOnClickListener(this);
        findViewById(R.id.cvSwiggy).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        // When offline, none of the ad methods run, so every ad field stays null and onDestroy's
        // null checks skip them.
        if (MyApplication.NetworkAvaialble()) {
            showFullAds();
            nativeAds();
            bannerAds();
        }
    }

    @Override
    public void onClick(View v) {
        // Each card starts ActivityWebView with a hard-coded address in the URL extra; the back
        // icon only finishes this activity, and any other id is ignored.
        switch (v.getId()) {
            case R.id.cvDominous:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.dominos.co.in/"));
                break;

            case R.id.cvPeprica:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "http://realpaprika.com/"));
                break;

            case R.id.cvMacD:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.mcdelivery.co.in/order/popular/1665/5306"));
                break;

            case R.id.cvZomato:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.zomato.com/"));
                break;

            case R.id.cvSwiggy:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.swiggy.com/"));
                break;

            case R.id.cvFoodcart:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "http://www.foodiecart.in/"));
                break;

            case R.id.ivBack:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Shows MainAct's interstitialAd4 directly if it is already loaded. Otherwise it starts this
     * activity's own interstitial through loadFullAds, which shows itself once loaded, and also
     * asks interstitialAd4 to load. Any exception here, including the one thrown when
     * interstitialAd4 is null, is only printed, so onCreate still goes on to the native and banner
     * ads.
     */
    void showFullAds() {
        // Check if interstitialAd has been loaded successfully
        if (MainAct.interstitialAd4 != null && MainAct.interstitialAd4.isAdLoaded()) {
            MainAct.interstitialAd4.show();

        } else {

            try {
                loadFullAds();
                MainAct.interstitialAd4.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The progress dialog stays up until the ad loads, fails or is dismissed; every one of those
     * callbacks closes it, and so does onDestroy.
     */
    void loadFullAds() {

        // The dialog is shown while the request runs and stays up until one of the listener
        // callbacks or onDestroy dismisses it.
        progressDialog = new ProgressDialog(FoodSevaAct.this);
        progressDialog.setMessage("Advertisement Is Loading");
        progressDialog.show();
        // The unit ID is read from getFb_Full4() on each call, so a changed preference takes
        // effect on the next load.
        interstitialAd = new InterstitialAd(this, prefSetting.getFb_Full4());
        interstitialAd.loadAd();
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // A failure only closes the dialog and logs the SDK's message and code; no retry
                // is made and nothing is shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("Full 4", ":msg " + adError.getErrorMessage());
                Log.e("Full 2", ":code" + adError.getErrorCode());
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Interstitial ad is loaded and ready to be displayed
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
     * Inflates native_ads with the container as parent but without attaching, so the layout params
     * come from nativeAds, then adds it by hand. The ad itself is bound later in onAdLoaded,
     * because this activity is its listener.
     */
    public void nativeAds() {
        nativeAdContainer = findViewById(R.id.nativeAds);
        linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);
        nativeAd = new NativeAd(getApplicationContext(), prefSetting.getFb_Native5());
        Log.e("Native", "5:ID " + prefSetting.getFb_Native5());
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad, or arriving before nativeAd is assigned, are ignored. A null
        // linearLayout means the layout was never inflated, so there is nothing to bind into.
        if (nativeAd != null && nativeAd == ad) {
            if (linearLayout == null) return;
            // Unregister last ad
            nativeAd.unregisterView();

            // AdChoicesView goes in at index 0 so it sits first in its container; a failure here
            // is printed and binding continues without it.
            try {
                adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
                adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Binds the text and registers the clickable views, which must follow the
            // unregisterView call above so the same views are not left on an old registration.
            LoadIcons(nativeAd, linearLayout);

            nativeAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int id = v.getId();
                        if (id == R.id.native_ad_call_to_action)
                            Log.d(TAG, "Call to action button clicked");
                        else if (id == R.id.native_ad_media)
                            Log.d(TAG, "Main image clicked");
                        else
                            Log.d(TAG, "Other ad component clicked");
                    }
                    // Returning false leaves the touch unconsumed, so the SDK's own click handling
                    // still runs; this listener only logs which part was pressed on ACTION_DOWN.
                    return false;
                }
            });
        } else {
            return;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * A static binder that looks up the ad's child views by id, fills them from nativeAd, then
     * registers the icon, media and call-to-action views for interaction. Every id must exist in
     * adView, since each view is used without a null check.
     */
    public static void LoadIcons(NativeAd nativeAd, View adView) {

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Log media playback events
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
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only these three views react to clicks. The title, body and social text stay passive,
        // but they are still tagged below for tracking.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Registering the Views
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Tag the ad components for tracking
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }

    /**
     * Creates a 50dp-high banner with the unit ID from getFb_banner5() and adds it to the
     * bannerAds container before loading. Its listener only logs errors, and the view stays in the
     * layout whether or not an ad fills it.
     */
    private void bannerAds() {
        RelativeLayout banner_container = findViewById(R.id.bannerAds);
        bannerAdContainer = new AdView(this, prefSetting.getFb_banner5(), AdSize.BANNER_HEIGHT_50);
        Log.e("Banner", "5:ID " + prefSetting.getFb_banner5());
        banner_container.addView(bannerAdContainer);
        bannerAdContainer.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner Ads ", "5:msg " + adError.getErrorMessage());
                Log.e("banner Ads ", "5:code " + adError.getErrorCode());

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading comes last, so the listener is already attached before any callback can fire.
        bannerAdContainer.loadAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each ad is destroyed only if it was created. That depends on the network check in
        // onCreate and, for interstitialAd, on showFullAds taking the load path.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAdContainer != null) {
            bannerAdContainer.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed here as well.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
