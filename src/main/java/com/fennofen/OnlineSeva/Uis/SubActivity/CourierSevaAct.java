/*
 * Shows a set of courier tracking cards. Tapping a card opens ActivityWebView on that courier's
 * tracking page, and the back icon closes the screen. When MyApplication reports a network,
 * onCreate also starts three ad flows: a full-screen interstitial, a native ad drawn into an
 * inflated layout, and a 50dp banner. The interstitial reuses MainAct's shared interstitialAd5 if
 * it is already loaded, and otherwise loads its own ad behind a progress dialog. Every placement
 * ID is read from PrefSetting, and onDestroy releases the native, banner and interstitial ads this
 * screen created and closes the dialog.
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
 * Implementing NativeAdListener makes the activity the native ad's listener, so that ad's load
 * result arrives in onAdLoaded below; the other native callbacks are left empty.
 */
public class CourierSevaAct extends AppCompatActivity implements View.OnClickListener, NativeAdListener {

    protected static final String TAG = MainAct.class.getSimpleName();
    /**
     * Banner AdView built in bannerAds; it is held in a field only so onDestroy can destroy it.
     */
    private AdView bannerAdContainer;
    NativeAdLayout nativeAdContainer;
    LinearLayout adChoicesContainer;
    AdChoicesView adChoicesView;
    /**
     * Compared by identity in onAdLoaded so only this ad's callback fills the layout.
     */
    NativeAd nativeAd;
    /**
     * Set only by loadFullAds, so it stays null when MainAct's preloaded interstitial was shown
     * instead; onDestroy checks for that.
     */
    InterstitialAd interstitialAd;
    /**
     * Created only in loadFullAds; null otherwise, which is why onDestroy tests it before
     * dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * The inflated native ad layout; it stays null until nativeAds runs, and onAdLoaded returns
     * early in that case.
     */
    LinearLayout linearLayout;
    PrefSetting prefSetting;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.courier_seva_act);
        // setStatusBarColor exists only from API 21, and the draws-system-bar-backgrounds flag
        // must be set for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.green));
        }

        // Must be created before the ad methods run, since each of them reads its placement ID
        // from it.
        prefSetting =new PrefSetting(getApplicationContext());
        findViewById(R.id.cvDtdc).setOnClickListener(this);
        findViewById(R.id.cvDelhivery).setOnClickListener(this);
        findViewById(R.id.cvDhl).setOnClickListener(this);
        findViewById(R.id.cvIndianPost).setOnClickListener(this);
        findViewById(R.id.cvEcom).setOnClickListener(this);
        findViewById(R.id.cvGati).setOnClickListener(this);
        findViewById(R.id.cvFedex).setOnClickListener(this);
        findViewById(R.id.cvGovas).setOnClickListener(this);
        findViewById(R.id.cvProfessional).setOnClickListener(this);
        findViewById(R.id.cvBlueDark).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);

        // With no network, no ad is requested and every ad field stays null, so the null checks in
        // onDestroy skip them all.
        if (MyApplication.NetworkAvaialble()) {
            showFullAds();
            nativeAds();
            bannerAds();

        }
    }

    @Override
    public void onClick(View v) {
        // Each card passes one fixed URL through the ActivityWebView.URL extra, and ivBack just
        // finishes. A view whose id is not listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.cvDtdc:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"http://www.dtdc.in/"));
                break;
            case R.id.cvDelhivery:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://www.delhivery.com/"));
                break;
            case R.id.cvDhl:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://www.dhl.co.in/en/express/tracking.html"));
                break;
            case R.id.cvIndianPost:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://www.indiapost.gov.in/VAS/Pages/TrackConsignment.aspx"));
                break;
            case R.id.cvEcom:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://ecomexpress.in/"));
                break;
            case R.id.cvGati:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://www.gati.com/"));
                break;
            case R.id.cvFedex:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://www.fedex.com/apps/fedextrack/?action=track"));
                break;
            case R.id.cvGovas:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"http://gojavas.com/docket_details.php?pop=docno&docno="));
                break;
            case R.id.cvProfessional:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"http://www.tpcindia.com/Tracking2014.aspx?id=NVS100783&type=0&service=0"));
                break;
            case R.id.cvBlueDark:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL,"https://www.bluedart.com/maintracking.html"));
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }


    /**
     * If MainAct's shared interstitial has already loaded, it is shown at once and no dialog
     * appears. Otherwise this screen loads its own ad through loadFullAds, then also asks the
     * shared ad to load. Any exception from either call is printed and swallowed, so onCreate
     * still goes on to the native and banner ads.
     */
    void showFullAds() {
        if (MainAct.interstitialAd5 != null && MainAct.interstitialAd5.isAdLoaded()) {
            MainAct.interstitialAd5.show();
        } else {
            try {
                 loadFullAds();
                MainAct.interstitialAd5.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Blocks the screen with a dialog until the interstitial loads, fails or is dismissed, or the
     * screen is destroyed. The ad ID comes from PrefSetting.
     */
    void loadFullAds() {

        // The dialog is shown before the request starts. Each callback that ends the wait
        // dismisses it behind an isShowing check, because both onAdLoaded and
        // onInterstitialDismissed can reach it.
        progressDialog = new ProgressDialog(CourierSevaAct.this);
        progressDialog.setMessage("Advertisement Is Loading");
        progressDialog.show();
        interstitialAd = new InterstitialAd(this,prefSetting.getFb_Full5());
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("Full 5",":msg "+adError.getErrorMessage());
                Log.e("Full 2",":code"+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load",":"+ad.toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The ad is shown as soon as it loads, so the dialog gives way directly to the
                // interstitial.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.e("loggin",":"+ad.toString());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Usually the dialog was already closed in onAdLoaded; the isShowing guard makes
                // this second dismiss harmless.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });






    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand. It is in place before
     * loadAd, so onAdLoaded only has to fill it.
     */
    public void nativeAds(){
        nativeAdContainer = findViewById(R.id.nativeAds);
        linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);

        nativeAd = new NativeAd(getApplicationContext(),prefSetting.getFb_Native6());
        Log.e("Native","6:ID "+prefSetting.getFb_Native6());
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // The listener could receive any Ad. For example, a callback carrying a different Ad
        // object, or one arriving after nativeAd was never set, returns without touching the
        // layout.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (linearLayout == null) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the AdChoices icon
        try {
            // Wrapped in try because a missing ad_choices_container makes addView throw; the ad is
            // still bound below without the AdChoices icon.
            adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
            adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            // Index 0 puts the AdChoices icon before any other child of the container.
            adChoicesContainer.addView(adChoicesView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Setting all the Ads
        LoadIcons(nativeAd, linearLayout);

        // Setting the Touch
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the ACTION_DOWN of each touch is logged, so a single tap produces one log
                // line and not one per move or up event.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (view.getId()) {
                        case R.id.native_ad_call_to_action:
                            Log.d(TAG, "Call to action button clicked");
                            break;

                        case R.id.native_ad_media:
                            Log.d(TAG, "Main image clicked");
                            break;

                        default:
                            Log.d(TAG, "Other ad component clicked");
                            break;
                    }
                }
                // Returning false leaves the touch unconsumed, so the SDK's own click handling on
                // these views still runs.
                return false;
            }
        });
    }

    /**
     * Static, working only on its two arguments. adView must contain every native_ad_* id looked
     * up here, because findViewById returns null for a missing one and the next setText or
     * setListener call then throws a NullPointerException.
     */
    public static void LoadIcons(NativeAd ad, View adView) {
        // Find the native ad views inside the inflated layout.
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Every media callback only writes a log line under MainAct's class name; playback itself
        // is left to the SDK.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: Volume " + v);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: Play");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: FullscreenForeground");
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(MainAct.class.toString(),
                        "MediaViewEvent: Completed");
            }
        });

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name, not a separate headline.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the icon, media and call-to-action views are passed as clickable; title, body and
        // social context are bound but do not open the ad.
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // Register the icon, media and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIconView,
                clickableViews);

        // Tag the ad components with their native component roles.
        NativeAdBase.NativeComponentTag.tagView(
                nativeAdIconView,
                NativeAdBase.NativeComponentTag.AD_ICON);
        // Tagging tells the SDK which role each view plays; it does not change what is displayed.
        NativeAdBase.NativeComponentTag.tagView(
                nativeAdTitle,
                NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(
                nativeAdBody,
                NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(
                nativeAdSocialContext,
                NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(
                nativeAdCallToAction,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }



    /**
     * The AdView is added to the bannerAds container before loadAd, so it has a place in the
     * layout when the ad arrives.
     */
    private void bannerAds() {
        RelativeLayout adContainer = findViewById(R.id.bannerAds);

        bannerAdContainer = new AdView(this, prefSetting.getFb_banner6(), AdSize.BANNER_HEIGHT_50);
         Log.e("Banner","6:ID "+prefSetting.getFb_banner6());
        // Add the ad view to your activity layout
        adContainer.addView(bannerAdContainer);

        // Only errors are logged, with the placement's message and code; the success and click
        // callbacks are empty.
        bannerAdContainer.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner Ads ","6:msg "+adError.getErrorMessage());
                Log.e("banner Ads ","6:code "+adError.getErrorCode());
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
        // Request an ad
        bannerAdContainer.loadAd();
    }


    /**
     * Destroying the ads releases SDK resources tied to this activity; each is null-checked
     * because a run without network, or with MainAct's interstitial, never created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Destroy the ad view when exiting the activity
        if (bannerAdContainer != null) {
            bannerAdContainer.destroy();
        }
        if (interstitialAd!=null)
        {
            interstitialAd.destroy();   }
        // Dismissing a dialog that is still up when the activity goes away avoids a window leak.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * A failed native ad is ignored, leaving the inflated native_ads layout empty on screen.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
