/*
 * Shows a grid of social-service cards: each tap either launches an external app through an Intent
 * or opens the in-app ActivityWebView with a fixed URL, and some cards fall back to the web view
 * when no app can take the Intent. When the network check passes in onCreate, three ad flows
 * start. A full-screen interstitial reuses the one preloaded statically on MainAct if it is ready,
 * or else loads its own behind a progress dialog. A native ad is inflated into a container and
 * filled by onAdLoaded through LoadIcons, and a 50dp banner is added to the layout. Ad placement
 * IDs come from PrefSetting, and onDestroy releases whichever ad objects were created.
 */
package com.fennofen.OnlineSeva.Uis.SubActivity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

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
 * The activity is the listener for both card clicks and the native ad; the interstitial and banner
 * use their own anonymous listeners, so the NativeAdListener methods here only ever see the native
 * ad.
 */
public class SocialSevaAct extends AppCompatActivity implements View.OnClickListener, NativeAdListener {
    /**
     * All ad fields stay null when the network check in onCreate fails, which is why onDestroy
     * null-checks each one.
     */
    private AdView bannerAdContainer;
    NativeAd nativeAd;
    NativeAdLayout nativeAdContainer;
    /**
     * linearLayout is the inflated native_ads root that onAdLoaded fills; nativeAds assigns it
     * before calling loadAd, so it is set by the time the load callback arrives.
     */
    LinearLayout linearLayout, adChoicesContainer;
    AdChoicesView adChoicesView;
    InterstitialAd interstitialAd;
    /**
     * Shared by loadFullAds, its listener callbacks and onDestroy, which all dismiss it only when
     * it is showing.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the ad placement IDs; it must exist before any ad method runs.
     */
    PrefSetting prefSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_seva_act);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        // Created before showFullAds, nativeAds and bannerAds because all three read their
        // placement IDs from it.
        prefSetting = new PrefSetting(getApplicationContext());
        // Every card and the back arrow share one listener; onClick dispatches on the view id.
        findViewById(R.id.cvTwitter).setOnClickListener(this);
        findViewById(R.id.cvSkype).setOnClickListener(this);
        findViewById(R.id.cvFacebook).setOnClickListener(this);
        findViewById(R.id.cvInsta).setOnClickListener(this);
        findViewById(R.id.cvHike).setOnClickListener(this);
        findViewById(R.id.cvWhatsapp).setOnClickListener(this);
        findViewById(R.id.cvTelegram).setOnClickListener(this);
        findViewById(R.id.cvFbLight).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        // Ads are requested only when this check passes; otherwise the screen works without any ad
        // objects.
        if (MyApplication.NetworkAvaialble()) {
            showFullAds();
            nativeAds();
            bannerAds();

        }

    }


    @Override
    public void onClick(View view) {
        // An id not listed below falls through with no action.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cvFacebook:
                // Facebook, Instagram and Hike first try an external ACTION_VIEW Intent; when
                // startActivity throws ActivityNotFoundException, the catch opens ActivityWebView
                // with a URL passed under the ActivityWebView.URL extra.
                Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("com.facebook.katana"));
                try {
                    startActivity(facebook);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.facebook.com/login"));

                }
                break;
            case R.id.cvInsta:
                Intent insta = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/?hl=en"));
                try {
                    startActivity(insta);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.instagram.com/?hl=en"));
                }
                break;
            case R.id.cvTelegram:
                // Telegram, Facebook Lite, Skype and Twitter skip the app attempt and open the web
                // view directly.
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://web.telegram.org/#/login"));
                break;
            case R.id.cvFbLight:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.facebook.com/liteband/"));
                break;
            case R.id.cvHike:
                Intent hike = new Intent(Intent.ACTION_VIEW, Uri.parse("com.bsb.hike"));
                try {
                    startActivity(hike);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://hike.in/"));
                }
                break;
            case R.id.cvSkype:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.skype.com/en/"));
                break;
            case R.id.cvWhatsapp:
                // ACTION_SEND with text/plain, limited by setPackage to com.whatsapp, so only that
                // app can receive it; with no such app, startActivity throws and the user gets a
                // toast instead of a web fallback.
                Intent whatsapp = new Intent(Intent.ACTION_SEND);
                whatsapp.setType("text/plain");
                whatsapp.setPackage("com.whatsapp");
                try {
                    startActivity(whatsapp);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cvTwitter:
                //twitter
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://twitter.com/login"));
                break;
        }
    }

    /**
     * If MainAct's shared interstitial is already loaded, it is shown at once with no dialog.
     * Otherwise loadFullAds starts this screen's own interstitial, and the shared one is then
     * asked to load so it can be ready later. Any exception from these calls, including a
     * NullPointerException when MainAct.interstitialAd3 is null, is caught and printed, so
     * onCreate continues; loadFullAds has already run by then.
     */
    void showFullAds() {
        //full screen 3

        if (MainAct.interstitialAd3 != null && MainAct.interstitialAd3.isAdLoaded()) {
            MainAct.interstitialAd3.show();
        } else {
            try {
                loadFullAds();
                MainAct.interstitialAd3.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void loadFullAds() {
        // The dialog blocks the screen while the ad loads; it is closed in onAdLoaded, onError,
        // onInterstitialDismissed or onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Advertisement Is Loading");
        progressDialog.show();

        // Uses the Fb_Full3 placement; the listener shows the ad itself, so no separate show call
        // is made here.
        interstitialAd = new InterstitialAd(this, prefSetting.getFb_Full3());
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());

                // The isShowing check keeps the dismiss calls from acting on a dialog that
                // onDestroy or another callback has already closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The ad appears as soon as loading finishes, replacing the blocking dialog.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the dialog is closed and nothing is shown, leaving the user on this
                // screen; only the message and code are logged.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("Full 3", ":msg " + adError.getErrorMessage());
                Log.e("Full 2", ":code" + adError.getErrorCode());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }

        });
    }


    /**
     * Inflating with attachToRoot false returns the native_ads root itself rather than the
     * container, so linearLayout can be kept for onAdLoaded; the view is then added to the
     * container by hand.
     */
    public void nativeAds() {
        nativeAdContainer = findViewById(R.id.nativeAds);
        // Add the ad view to your activity layout
        linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);
        nativeAd = new NativeAd(getApplicationContext(), prefSetting.getFb_Native4());
        Log.e("Native", "4:ID " + prefSetting.getFb_Native4());
        // The activity receives the callbacks, and onAdLoaded fills linearLayout once the ad data
        // arrives.
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The reference comparison makes sure only this screen's current native ad is bound to the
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
            // A failure while adding the AdChoices icon is caught so the rest of the ad still
            // binds.
            adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
            adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            // Index 0 places the AdChoices view first in its container.
            adChoicesContainer.addView(adChoicesView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


        LoadIcons(nativeAd, linearLayout);

        // The touch listener only logs which part was touched; returning false leaves the event to
        // the SDK's own click handling.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.native_ad_call_to_action:
                            Log.d("", "Call to action button clicked");
                            break;
                        case R.id.native_ad_media:
                            Log.d("", "Main image clicked");
                            break;
                        default:
                            // Other touches
                            Log.d("", "Other ad component clicked");
                            break;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Static and driven only by its arguments: view must contain the native_ad_* ids and the
     * social-context and call-to-action views, which are all looked up here, filled from the ad's
     * metadata and then registered with the SDK.
     */
    public static void LoadIcons(NativeAd nativeAd, View view) {
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = view.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);


        // Every media callback only writes a log line tagged with MainAct's class name.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Completed");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: EnterFullscreen");

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: ExitFullscreen");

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
            public void onPause(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Play");
            }

            @Override
            public void onVolumeChange(MediaView mediaView, float volumn) {
                Log.i(MainAct.class.toString(), "MediaViewEvent: Volume " + volumn);
            }
        });

        TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name, not a separate headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole inflated layout as the ad view, with the media and icon views the
        // SDK draws into.
        nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);

        // Optional: tag views
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Builds a 50dp banner for the Fb_banner4 placement, adds it to the bannerAds layout, attaches
     * a listener that only logs errors, and loads it.
     */
    private void bannerAds() {
        RelativeLayout bannerAdsLayout = findViewById(R.id.bannerAds);
        bannerAdContainer = new AdView(this, prefSetting.getFb_banner4(), AdSize.BANNER_HEIGHT_50);
        Log.e("Banner", "4:ID " + prefSetting.getFb_banner4());
        // Add the ad view to your activity layout
        bannerAdsLayout.addView(bannerAdContainer);
        bannerAdContainer.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner Ads ", "4:msg " + adError.getErrorMessage());
                Log.e("banner Ads ", "4:code " + adError.getErrorCode());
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
        // Called after the listener is attached, so the load result reaches that listener.
        bannerAdContainer.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Each ad object is destroyed only if onCreate created it; dismissing an open dialog here
        // keeps it from outliving the activity's window.
        super.onDestroy();
        // Ads are only created when the network was available in onCreate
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

    /**
     * The rest of the NativeAdListener callbacks do nothing, so a failed native load leaves the
     * inflated layout unfilled.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
