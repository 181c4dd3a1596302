/*
 * Shows a menu of government-service cards and opens a matching screen for each one. Some cards go
 * to dedicated option activities, and others open ActivityWebView with a fixed URL. When the
 * network is available, creation also starts three ad flows: an interstitial, a native ad bound
 * into an inflated template, and a 50-high banner. The native and banner ad ids come from
 * PrefSetting, as does the interstitial id when this screen loads its own. The ad objects, and the
 * progress dialog created while loading an interstitial, are kept in fields so that onDestroy can
 * release whichever ones were created.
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
import com.fennofen.OnlineSeva.Uis.AadharcardOptAct;
import com.fennofen.OnlineSeva.Uis.ActivityWebView;
import com.fennofen.OnlineSeva.Uis.MainAct;
import com.fennofen.OnlineSeva.Uis.PanOptAct;
import com.fennofen.OnlineSeva.Uis.PassportOptAct;
import com.fennofen.OnlineSeva.Uis.RationOptAct;
import com.fennofen.OnlineSeva.Uis.VoterOptAct;
import com.fennofen.OnlineSeva.Utils.PrefSetting;

import java.util.ArrayList;
import java.util.List;

public class GovSevaAct extends AppCompatActivity implements View.OnClickListener, NativeAdListener {
    protected static final String TAG = MainAct.class.getSimpleName();
    /**
     * Created only in nativeAds. onAdLoaded compares against it by identity, and it stays null
     * when no network was available at creation.
     */
    NativeAd nativeAd;
    private AdView bannerAdContainer;
    PrefSetting prefSetting;
    /**
     * Set only when loadFullAds runs, so it stays null whenever the ad preloaded by MainAct was
     * shown instead.
     */
    InterstitialAd interstitialAd;
    /**
     * Created only by loadFullAds and otherwise null, which is why onDestroy checks it for null
     * before asking isShowing.
     */
    ProgressDialog progressDialog;
    LinearLayout adChoicesContainer;
    AdChoicesView adChoicesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.gov_seva_act);

        // setStatusBarColor exists only from API 21. It has an effect only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = GovSevaAct.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }


        findViewById(R.id.cv_AadharCard).setOnClickListener(this);
        findViewById(R.id.cv_pancard).setOnClickListener(this);
        findViewById(R.id.cv_voter).setOnClickListener(this);
        findViewById(R.id.cv_Irctc).setOnClickListener(this);
        findViewById(R.id.cv_rationCard).setOnClickListener(this);
        findViewById(R.id.cvLicence).setOnClickListener(this);


        findViewById(R.id.cvTrainInfo).setOnClickListener(this);
        findViewById(R.id.cvGoJob).setOnClickListener(this);
        findViewById(R.id.cvPassport).setOnClickListener(this);

        findViewById(R.id.ivBack).setOnClickListener(this);
        // Must be built before the ad methods run, since each of them reads its placement id from
        // these preferences.
        prefSetting = new PrefSetting(getApplicationContext());
        // Offline, no ad is requested. nativeAd, bannerAdContainer and interstitialAd then stay
        // null, and the null checks in onDestroy cover that case.
        if (MyApplication.NetworkAvaialble()) {
            showFullAds();
            nativeAds();
            bannerAds();
        }
    }

    /**
     * Prefers the interstitial MainAct already loaded and shows it at once. Otherwise it calls
     * loadFullAds, which starts a separate request on this screen and shows that ad as soon as it
     * loads, then asks MainAct's ad to load again. Any exception from either call is printed and
     * swallowed, so an ad problem never stops the menu from appearing. loadFullAds runs first, so
     * its request is already under way even if the second call throws.
     */
    void showFullAds() {
        if (MainAct.interstitialAd1 != null && MainAct.interstitialAd1.isAdLoaded()) {

            MainAct.interstitialAd1.show();
        } else {
            try {
                loadFullAds();
                MainAct.interstitialAd1.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The progress dialog stays up until the ad loads, fails or is dismissed, or the screen is
     * destroyed. Each of those checks isShowing first, so dismissing twice does no harm.
     */
    void loadFullAds() {
        // The dialog is shown before the request starts, so the user sees the loading message
        // while waiting for the ad.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Advertisement Is Loading");
        progressDialog.show();
        interstitialAd = new InterstitialAd(this, prefSetting.getFb_Full1());
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("Full 1", ":msg " + adError.getErrorMessage());
                Log.e("Full 1", ":code" + adError.getErrorCode());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Showing straight from onAdLoaded puts the interstitial over this screen the
                // moment it arrives, with no extra user action.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each card is dispatched by its view id, and an id without a case does nothing. Web cards
        // pass their page to ActivityWebView under the ActivityWebView.URL extra. The others start
        // their own activity with no extras.
        switch (view.getId()) {


            case R.id.cvGoJob:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).
                        putExtra(ActivityWebView.URL, "https://www.jagranjosh.com/"));
                break;

            case R.id.cvLicence:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).
                        putExtra(ActivityWebView.URL, "https://parivahan.gov.in/parivahan/"));
                break;
            case R.id.cvPassport:
                startActivity(new Intent(getApplicationContext(), PassportOptAct.class));
                break;

            case R.id.cvTrainInfo:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).
                        putExtra(ActivityWebView.URL, "https://etrain.info/in"));
                break;


            // The back icon just finishes this activity, which returns to whichever screen started
            // it.
            case R.id.ivBack:
                finish();
                break;

            case R.id.cv_AadharCard:
                startActivity(new Intent(getApplicationContext(), AadharcardOptAct.class));
                break;


            case R.id.cv_Irctc:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).
                        putExtra(ActivityWebView.URL, "https://www.irctc.co.in/nget/train-search"));
                break;
            case R.id.cv_pancard:
                startActivity(new Intent(getApplicationContext(), PanOptAct.class));
                break;

            case R.id.cv_rationCard:
                startActivity(new Intent(getApplicationContext(), RationOptAct.class));
                break;
            case R.id.cv_voter:
                startActivity(new Intent(getApplicationContext(), VoterOptAct.class));
                break;

        }
    }

    //    <--------------------------------NativeAds-------------------->
    NativeAdLayout nativeAdContainer;
    LinearLayout linearLayout;

    /**
     * The template is inflated with attachToRoot false and then added explicitly, so it sits
     * inside the nativeAds container before the ad loads. Passing this as the listener routes the
     * native ad's callbacks to onAdLoaded, onError, onAdClicked, onLoggingImpression and
     * onMediaDownloaded below.
     */
    public void nativeAds() {
        nativeAdContainer = findViewById(R.id.nativeAds);
        linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);

        nativeAd = new NativeAd(getApplicationContext(), prefSetting.getFb_Native2());
        Log.e("Native", "2:ID " + prefSetting.getFb_Native2());
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Only handle the native ad requested by this activity
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Without the inflated template there is nowhere to bind the ad, so binding is skipped.
        if (linearLayout == null) {
            return;
        }
        // Clears any earlier registration of this ad's views before LoadIcons registers them
        // again.
        nativeAd.unregisterView();

        // The AdChoices view is inserted at index 0 so it comes first in its container. A failure
        // here is printed and skipped, so the remaining fields are still bound.
        try {
            adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
            adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


        LoadIcons(nativeAd, linearLayout);
        // The touch listener only logs which part was pressed. Returning false leaves the event
        // unconsumed, so the SDK's own click handling still runs.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (view.getId()) {
                        case R.id.native_ad_call_to_action:
                            Log.d(TAG, "Call to action button clicked");
                            break;
                        case R.id.native_ad_media:
                            Log.d(TAG, "Main image clicked");
                            break;
                        default:
                            // Other touches
                            Log.d(TAG, "Other ad component clicked");
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Native ad errors are ignored, so on failure the inflated template stays in place without ad
     * content.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Fills a native ad template from the ad's fields and registers it for clicks. adView must
     * contain every id looked up here, because each view is used without a null check. It is
     * static and reads nothing from the activity, so any screen with the same template can reuse
     * it.
     */
    public static void LoadIcons(final NativeAd ad, final View adView) {
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        //////// Set Listener on Facebook SDK Native Ads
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

        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());

        sponsoredLabel.setText(ad.getSponsoredTranslation());


        // Only the icon, media view and call-to-action button are passed as clickable. The title,
        // body and social context are tagged below but not in this list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole template as the ad's view, with the media view and icon as the
        // SDK-rendered parts, and limits clicks to the views in the list above.
        ad.registerViewForInteraction(adView,
                nativeAdMedia, nativeAdIcon, clickableViews);
        // Optional: tag key child views in order to track their click events facebook
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);

        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

//    <--------------------------------Banner------------------------------->

    private void bannerAds() {
        RelativeLayout adViewLayout = findViewById(R.id.bannerAds);
        bannerAdContainer = new AdView(this, prefSetting.getFb_banner2(), AdSize.BANNER_HEIGHT_50);
        Log.e("Banner", "2:ID " + prefSetting.getFb_banner2());
        adViewLayout.addView(bannerAdContainer);
        bannerAdContainer.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner Ads ", "2:msg " + adError.getErrorMessage());
                Log.e("banner Ads ", "2:code " + adError.getErrorCode());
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
        bannerAdContainer.loadAd();

    }


    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Each ad is destroyed only if it was created, since offline starts or the preloaded
     * interstitial path leave some of them null. The dialog is dismissed if it is still showing,
     * so it is not left attached to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAdContainer != null) {
            bannerAdContainer.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }


}
