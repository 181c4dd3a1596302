/*
 * Voter-services menu with seven buttons. Six of them open VoterCardDAct with a page address
 * passed under the VoterCardDAct.link extra, and the seventh opens VoterListActivity. If the
 * network is available when the screen is created, three ads load with ids read from PrefSetting:
 * an interstitial (Full8) behind a progress dialog, a native ad (Native9) and a banner (banner9).
 * The native ad reports to this activity through NativeAdListener, and LoadIcons binds it to the
 * inflated views. onDestroy releases whichever ads exist and closes the dialog if it is still
 * showing.
 */
package com.fennofen.OnlineSeva.Uis;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.fennofen.OnlineSeva.Utils.PrefSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing NativeAdListener routes the native ad's callbacks to the overrides below; only
 * onAdLoaded does any work.
 */
public class VoterOptAct extends AppCompatActivity implements NativeAdListener {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating, so no options menu items appear.
        return true;
    }

    Button btn1,btn2,btn3,btn4,btn5,btn6,btn7;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
 /**
  * These ad fields stay null until the ad methods run, and remain null with no network; onAdLoaded
  * and onDestroy check for that.
  */
 NativeAdLayout nativeAdContainer;
    LinearLayout linearLayout,adChoicesContainer;
    NativeAd nativeAd;
    private AdView bannerAdContainer;
    /**
     * Log lines from this class carry MainAct's simple name as their tag.
     */
    protected static final String TAG = MainAct.class.getSimpleName();
    PrefSetting prefSetting;
    InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    AdChoicesView adChoicesView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check; older devices keep
        // the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        setContentView(R.layout.voter_optact);
        btn1 = findViewById(R.id.btn1) ;
        btn2 = findViewById(R.id.btn2) ;
        btn3 = findViewById(R.id.btn3) ;
        btn4 = findViewById(R.id.btn4) ;
        btn5 = findViewById(R.id.btn5) ;
        btn6 = findViewById(R.id.btn6) ;
        btn7 = findViewById(R.id.btn7) ;

        btn1.setOnClickListener(new Btn1ClickListener());
        btn2.setOnClickListener(new Btn2ClickListener());
        btn3.setOnClickListener(new Btn3ClickListener());
        btn4.setOnClickListener(new Btn4ClickListener());
        btn5.setOnClickListener(new Btn5ClickListener());
        btn6.setOnClickListener(new Btn6ClickListener());
        btn7.setOnClickListener(new Btn7ClickListener());
        // Must be assigned before the ad methods below read unit ids from it.
        prefSetting=new PrefSetting(getApplicationContext());
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each ad method runs only when the network is available at creation; no retry happens
        // later while the screen is open.
        if(MyApplication.NetworkAvaialble()){
            loadFullAds();
            nativeAds();
            bannerAds();
        }
    }

    void  loadFullAds()
    {
        // The user cannot cancel this dialog; only the ad callbacks below, or onDestroy, dismiss it.
        progressDialog=new ProgressDialog(VoterOptAct.this);
        // The message is set before show(), so the dialog never appears without its text.
        progressDialog.setMessage("Advertisement Is Loading");
        progressDialog.show();
        progressDialog.setCancelable(false);
        interstitialAd = new InterstitialAd(VoterOptAct.this, prefSetting.getFb_Full8());
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Dismisses only if the dialog is still visible, since either callback may come
                // after it has already closed.
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                Log.e("Full 8",":msg "+adError.getErrorMessage());
                Log.e("Full 8",":code"+adError.getErrorCode());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The interstitial is shown as soon as it loads, without any user action.
                interstitialAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // This also closes the dialog on dismissal, in case it is still up at that point.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });

    }

    /**
     * Inflates native_ads into the nativeAds container and keeps it in linearLayout; onAdLoaded
     * later fills that view.
     */
    public void nativeAds()
    {
        nativeAdContainer = findViewById(R.id.nativeAds);
        // attachToRoot is false, so the view is added explicitly on the next line and added only
        // once.
        linearLayout= (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);
        nativeAd=new NativeAd(getApplicationContext(),prefSetting.getFb_Native9());
        Log.e("Native","9:ID "+prefSetting.getFb_Native9());
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }
    @Override
    public void onAdLoaded(Ad ad)
    {
        // Ignores callbacks for any Ad other than the current nativeAd instance.
        if (nativeAd == null || nativeAd != ad)
        {
            return;
        }
        // Without the inflated layout there is nothing to bind to, so the ad is left unbound.
        if (linearLayout == null) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();
        // A failure here only loses the AdChoices badge; it is printed and binding continues with
        // LoadIcons.
        try
        {
            adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
            adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            // Index 0 places the AdChoices view first inside its container.
            adChoicesContainer.addView(adChoicesView, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        LoadIcons(nativeAd,linearLayout);
        // The listener only logs touch-downs by view id. Returning false leaves the touch
        // unconsumed, so the ad's own click handling still receives it.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.native_ad_call_to_action:
                            Log.d(TAG, "Call to action button clicked");
                            break;
                        case R.id.native_ad_media:
                            Log.d(TAG, "Main image clicked");

                            break;
                        default:
                            // Other touches on the ad view
                            Log.d(TAG, "Other ad component clicked");
                            break;
                    }
                }
                return false;
            }
        });

    }
    /**
     * Static so it can bind any NativeAd to any view that holds the native_ad_* ids. Each id
     * looked up must exist in adView, or the calls below throw NullPointerException.
     */
    public static void LoadIcons(NativeAd nativeAd,View adView)
    {
        AdIconView nativeAdIcon;
        TextView nativeAdTitle;
        nativeAdIcon=adView.findViewById(R.id.native_ad_icon);
        nativeAdTitle=adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody=adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia=adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSponsoredLabel=adView.findViewById(R.id.native_ad_sponsored_label);
        // Every media event is only logged, under MainAct's class name.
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
        TextView nativeAdSocialContext=adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction=adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // adView is the ad view, nativeAdMedia the media slot and nativeAdIcon the icon slot.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        // Each tag marks which ad component a view shows; the icon, title, body, social context
        // and call-to-action views are tagged.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * A native load error is not handled, so the inflated layout stays in the container with none
     * of the ad's content bound to it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }



    /**
     * Builds a 50 dp banner AdView for the banner9 id and adds it to the bannerAds container. The
     * listener is set before loadAd, so load errors reach the log calls.
     */
    private void bannerAds()
    {
        RelativeLayout bannerAd=findViewById(R.id.bannerAds);
        bannerAdContainer = new AdView(this, prefSetting.getFb_banner9(), AdSize.BANNER_HEIGHT_50);
        Log.e("Banner","9:ID "+prefSetting.getFb_banner9());
        bannerAd.addView(bannerAdContainer);
        bannerAdContainer.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner Ads ","9:msg "+adError.getErrorMessage());
                Log.e("banner Ads ","9:code "+adError.getErrorCode());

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


    /**
     * Each button listener below is an inner class, so it can call the activity's startActivity.
     * Each one opens VoterCardDAct with a fixed page address in the link extra.
     */
    class Btn1ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(getApplicationContext(),
                    VoterCardDAct.class);
            intent.putExtra(VoterCardDAct.link,
                    "https://www.nvsp.in/Account/Login");
            startActivity(intent);
        }

    }
    /**
     * Passes the same login address as Btn1ClickListener, so buttons 1 and 2 open the same page.
     */
    class Btn2ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(),
                    VoterCardDAct.class);
            intent.putExtra(
                    VoterCardDAct.link,
                    "https://www.nvsp.in/Account/Login");

            startActivity(intent);

        }
    }
    class Btn3ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(),VoterCardDAct.class);
            intent.putExtra(
                    VoterCardDAct.link,
                    "https://eci.gov.in/files/file/4830-form-7-application-for-objecting-inclusion-of-name-in-electoral-roll-or-seeking-deletion-of-name-from-electoral-roll/");

            startActivity(intent);

        }
    }
    class Btn4ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(),
                    VoterCardDAct.class);
            intent.putExtra(
                    VoterCardDAct.link,
                    "https://eci.gov.in/files/file/4826-form-8-application-for-correction-to-particulars-entered-in-electoral-roll/");

            startActivity(intent);
        }
    }

    class Btn5ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(),VoterCardDAct.class);

            intent.putExtra(
                    VoterCardDAct.link,
                    "https://www.india.gov.in/application-form-transposition-entry-electoral-roll");

            startActivity(intent);
        }
    }

    class Btn6ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(getApplicationContext(),VoterCardDAct.class);
            intent.putExtra(VoterCardDAct.link,"https://www.nvsp.in/forms/trackstatus");

            startActivity(intent);

        }
    }
    /**
     * Opens the state list directly, with no extras; that screen returns its choice only through
     * its static Position.
     */
    class Btn7ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            startActivity(new Intent(VoterOptAct.this, VoterListActivity.class));
        }
    }
    /**
     * Each release is null-checked because an ad object exists only if its method ran in onCreate.
     * Dismissing the progress dialog here keeps it from staying attached to the window of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy()
    {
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
