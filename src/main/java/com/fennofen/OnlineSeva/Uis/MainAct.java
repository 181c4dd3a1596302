/*
 * Builds the home screen: a navigation drawer plus groups of tiles that each open either another
 * screen or ActivityWebView with a fixed web address, and it surrounds that screen with ads from
 * the com.facebook.ads library. When MyApplication.NetworkAvaialble() is true during onCreate, the
 * activity starts LoadFull to create five interstitials, loads one native ad through this class's
 * own NativeAdListener callbacks, and loads a banner; every ad unit ID comes from PrefSetting.
 * Pressing back with the drawer closed opens backDailog, a bottom dialog with a second native ad
 * that is rendered by the same static LoadIcons helper. onDestroy releases every ad that was
 * created and clears the static interstitial fields.
 */
package com.fennofen.OnlineSeva.Uis;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.fennofen.OnlineSeva.Uis.SubActivity.CourierSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.FoodSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.GovSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.ShoppingSevaAct;
import com.fennofen.OnlineSeva.Uis.SubActivity.SocialSevaAct;
import com.fennofen.OnlineSeva.Utils.PrefSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for each tile registered in onCreate, the drawer item listener, and
 * the listener for the home native ad. The onError, onAdLoaded, onAdClicked, onLoggingImpression
 * and onMediaDownloaded methods of this class therefore serve only nativeAd; the exit dialog's ad
 * gets its own anonymous listener in backDailog.
 */
public class MainAct extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
        , View.OnClickListener, NativeAdListener {
    /**
     * Tag for the debug logs that the native ad touch listeners write in onAdLoaded and
     * backDailog.
     */
    protected static final String TAG = MainAct.class.getSimpleName();
    /**
     * Banner created by bannerAds; it stays null when the device was offline in onCreate, which is
     * why onDestroy checks it before destroying.
     */
    private AdView bannerAdContainer;
    /**
     * nativeAd is the home screen ad loaded by nativeAds; nativeAdBack belongs to the exit dialog
     * and is replaced each time backDailog runs.
     */
    NativeAd nativeAd, nativeAdBack;
    /**
     * The home screen container and the container inside the exit dialog; each receives an
     * inflated native_ads view before its ad is loaded.
     */
    NativeAdLayout nativeAdContainer, nativeAdContainerBack;
    LinearLayout adChoicesContainer, adChoicesContainerBack;
    /**
     * Ad choices views built in the two onAdLoaded handlers and inserted at index 0 of the
     * ad_choices_container inside the inflated ad layout.
     */
    AdChoicesView adChoicesView, adChoicesViewBack;
    /**
     * Inflated native_ads layouts. Both onAdLoaded handlers return early while the matching one is
     * null, because LoadIcons finds the ad's icon, text and media views inside it.
     */
    LinearLayout linearLayout, linearLayoutBack;
    /**
     * Public and static so other screens can show these ads. They stay null until LoadInitialsAds
     * runs, and that only happens when the network was available in onCreate. onDestroy releases
     * them and sets them back to null.
     */
    public static InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3, interstitialAd4, interstitialAd5;
    /**
     * Source of every ad unit ID used in this class; onCreate creates it before any ad method
     * reads from it.
     */
    PrefSetting prefSetting;
    /**
     * Created and shown in onCreate; closed either by the 2500 ms timer or by onDestroy, and both
     * of them check isShowing first.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Must exist before nativeAds, bannerAds and LoadFull run further down, because all three
        // read their IDs from it.
        prefSetting = new PrefSetting(getApplicationContext());
        // The first five groups each end with a header text view that opens that section's list
        // screen; onClick maps each tile to its destination.
        findViewById(R.id.llAadhar).setOnClickListener(this);
        findViewById(R.id.llPancard).setOnClickListener(this);
        findViewById(R.id.llRation).setOnClickListener(this);
        findViewById(R.id.llVoter).setOnClickListener(this);
        findViewById(R.id.tvGoverment).setOnClickListener(this);

        findViewById(R.id.llFlipKart).setOnClickListener(this);
        findViewById(R.id.llAmazon).setOnClickListener(this);
        findViewById(R.id.llMyntra).setOnClickListener(this);
        findViewById(R.id.llSnapDeal).setOnClickListener(this);
        findViewById(R.id.tvShopping).setOnClickListener(this);

        findViewById(R.id.llFacebook).setOnClickListener(this);
        findViewById(R.id.llInsta).setOnClickListener(this);
        findViewById(R.id.llWhatsapp).setOnClickListener(this);
        findViewById(R.id.llTwitter).setOnClickListener(this);
        findViewById(R.id.tvSocial).setOnClickListener(this);

        findViewById(R.id.llMac).setOnClickListener(this);
        findViewById(R.id.llZomato).setOnClickListener(this);
        findViewById(R.id.llSwiggy).setOnClickListener(this);
        findViewById(R.id.llDominos).setOnClickListener(this);
        findViewById(R.id.tvFood).setOnClickListener(this);

        findViewById(R.id.llDtdc).setOnClickListener(this);
        findViewById(R.id.llDelhivery).setOnClickListener(this);
        findViewById(R.id.llDhl).setOnClickListener(this);
        findViewById(R.id.llFedex).setOnClickListener(this);
        findViewById(R.id.tvCourier).setOnClickListener(this);

        // The gas and payment groups have no header view, so their tiles are their only entry
        // points.
        findViewById(R.id.llSuperGas).setOnClickListener(this);
        findViewById(R.id.llHp).setOnClickListener(this);
        findViewById(R.id.llIndian).setOnClickListener(this);
        findViewById(R.id.llBharatGas).setOnClickListener(this);

        findViewById(R.id.llpaytm).setOnClickListener(this);
        findViewById(R.id.llMobikwik).setOnClickListener(this);
        findViewById(R.id.llFreeCharge).setOnClickListener(this);
        findViewById(R.id.llPhonePe).setOnClickListener(this);

        // The dialog is shown even when offline and cannot be cancelled by the user. The timer
        // below closes it after 2500 ms, whether or not any ad has loaded, unless onDestroy has
        // closed it first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // When offline, the three ad calls are skipped, so every ad field and the static
        // interstitials stay null; the dialog and its timer still run.
        if (MyApplication.NetworkAvaialble()) {
            // LoadFull creates the five interstitials by calling LoadInitialsAds from its
            // doInBackground.
            new LoadFull().execute();
            nativeAds();
            bannerAds();
        }

        // A Handler built with no arguments uses the looper of the current thread, which is the
        // main thread during onCreate, so the dismiss runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isShowing check stops the timer from dismissing a dialog that onDestroy has
                // already dismissed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 2500);
    }

    /**
     * Creates five interstitials in the same way, each with its own ID from getFb_Full1 to
     * getFb_Full5: build the ad with this activity, start loading, then attach a listener. Each
     * listener logs errors and load events at error level. On dismissal it reloads the same
     * object, so the static field holds a fresh ad for the next screen that shows it.
     * LoadFull.doInBackground is the only caller of this method.
     */
    private void LoadInitialsAds() {
        interstitialAd1 = new InterstitialAd(this, prefSetting.getFb_Full1());
        interstitialAd1.loadAd();
        // The tags "Full 1" through "Full 5" let log lines for each slot be told apart, because
        // the load and impression logs share one tag across all slots.
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Full 1", ":msg " + adError.getErrorMessage());
                Log.e("Full 1", ":code" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The listener stays attached because loadAd is called on the same object, so each
                // later dismissal triggers another reload in the same cycle.
                interstitialAd1.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        // Second slot, built exactly like the first but with the ID from getFb_Full2.
        interstitialAd2 = new InterstitialAd(this, prefSetting.getFb_Full2());
        interstitialAd2.loadAd();
        interstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Full 2", ":msg " + adError.getErrorMessage());
                Log.e("Full 2", ":code" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd2.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        // Third slot, same pattern, with the ID from getFb_Full3.
        interstitialAd3 = new InterstitialAd(this, prefSetting.getFb_Full3());
        interstitialAd3.loadAd();
        interstitialAd3.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Full 3", ":msg " + adError.getErrorMessage());
                Log.e("Full 3", ":code" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd3.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        // Fourth slot, same pattern, with the ID from getFb_Full4.
        interstitialAd4 = new InterstitialAd(this, prefSetting.getFb_Full4());
        interstitialAd4.loadAd();
        interstitialAd4.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Full 4", ":msg " + adError.getErrorMessage());
                Log.e("Full 4", ":code" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd4.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        // Fifth slot, same pattern, with the ID from getFb_Full5.
        interstitialAd5 = new InterstitialAd(this, prefSetting.getFb_Full5());
        interstitialAd5.loadAd();
        interstitialAd5.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Full 5", ":msg " + adError.getErrorMessage());
                Log.e("Full 5", ":code" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("load", ":" + ad.toString());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("loggin", ":" + ad.toString());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd5.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
    }

    /**
     * If the drawer is open, back only closes it. Otherwise back opens the exit dialog, and
     * super.onBackPressed is never called, so the activity finishes only through that dialog's
     * exit button. The dialog is not cancelable, so back presses while it is shown do not close
     * it.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            backDailog();
        }
    }

    /**
     * nav_home only closes the drawer. Share sends a plain-text message that contains a store link
     * built from getPackageName, rate opens that same listing, and more opens a developer page.
     * Every branch, including an unknown ID, ends by closing the drawer and returning true, which
     * tells NavigationView to show the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Please Download this app for best guide : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        } else if (id == R.id.nav_rate) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(myIntent);
        } else if (id == R.id.nav_more) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(myIntent);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Maps each registered view ID to one destination. The ID tiles open their own option screens,
     * the section headers open their list screens, and most other tiles open ActivityWebView with
     * a fixed address in the ActivityWebView.URL extra. Each intent is started from the
     * application context, and IDs that are not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The four ID tiles open their option screens, not a web page.
            case R.id.llAadhar:
                startActivity(new Intent(getApplicationContext(), AadharcardOptAct.class));
                break;
            case R.id.llPancard:
                startActivity(new Intent(getApplicationContext(), PanOptAct.class));
                break;
            case R.id.llVoter:
                startActivity(new Intent(getApplicationContext(), VoterOptAct.class));
                break;
            case R.id.llRation:
                startActivity(new Intent(getApplicationContext(), RationOptAct.class));
                break;
            case R.id.tvGoverment:
                startActivity(new Intent(getApplicationContext(), GovSevaAct.class));
                break;

            // Shopping tiles pass a site's home page as the ActivityWebView.URL extra.
            case R.id.llAmazon:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.amazon.in/"));
                break;
            case R.id.llFlipKart:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.flipkart.com/"));
                break;
            case R.id.llSnapDeal:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.snapdeal.com/"));
                break;
            case R.id.llMyntra:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.myntra.com/"));
                break;
            case R.id.tvShopping:
                startActivity(new Intent(getApplicationContext(), ShoppingSevaAct.class));
                break;

            // Tries a VIEW intent first. It falls back to the login page in ActivityWebView only
            // when no activity can handle the intent, which startActivity signals with
            // ActivityNotFoundException.
            case R.id.llFacebook:
                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("com.facebook.katana"));
                try {
                    startActivity(facebookAppIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.facebook.com/login"));
                }
                break;
            // Same pattern, except that the web address itself is offered to any app that can view
            // it, and ActivityWebView is used only when there is none.
            case R.id.llInsta:
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/?hl=en"));
                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.instagram.com/?hl=en"));
                }
                break;
            // Sends a plain-text share with no extra text, restricted to one package by
            // setPackage. If that package is missing, startActivity throws and a toast is shown;
            // there is no web fallback.
            case R.id.llWhatsapp:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Unlike the other social tiles, this one always opens ActivityWebView directly.
            case R.id.llTwitter:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://twitter.com/login"));
                break;
            case R.id.tvSocial:
                startActivity(new Intent(getApplicationContext(), SocialSevaAct.class));
                break;

            // Food tiles open fixed ordering pages in ActivityWebView; the header opens
            // FoodSevaAct.
            case R.id.llMac:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.mcdelivery.co.in/order/popular/1665/5306"));
                break;
            case R.id.llZomato:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.zomato.com/"));
                break;
            case R.id.llSwiggy:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.swiggy.com/"));
                break;
            case R.id.llDominos:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.dominos.co.in/"));
                break;
            case R.id.tvFood:
                startActivity(new Intent(getApplicationContext(), FoodSevaAct.class));
                break;

            // Courier tiles open home or tracking pages in ActivityWebView; the header opens
            // CourierSevaAct.
            case R.id.llDtdc:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "http://www.dtdc.in/"));
                break;
            case R.id.llDelhivery:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.delhivery.com/"));
                break;
            case R.id.llDhl:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.dhl.co.in/en/express/tracking.html"));
                break;
            case R.id.llFedex:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.fedex.com/en-in/home.html"));
                break;
            case R.id.tvCourier:
                startActivity(new Intent(getApplicationContext(), CourierSevaAct.class));
                break;

            // Gas tiles open booking sites in ActivityWebView; there is no header case for this
            // group.
            case R.id.llSuperGas:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.supergas.com/"));
                break;
            case R.id.llHp:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://myhpgas.in/myHPGas/Index.aspx"));
                break;
            case R.id.llIndian:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://indane.co.in/"));
                break;
            case R.id.llBharatGas:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.ebharatgas.com/ebharat/forHome/home.html"));
                break;

            // Payment tiles open home pages in ActivityWebView, and this group also has no header
            // case.
            case R.id.llpaytm:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://paytm.com/"));
                break;
            case R.id.llMobikwik:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.mobikwik.com/"));
                break;
            case R.id.llFreeCharge:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.freecharge.in/"));
                break;
            case R.id.llPhonePe:
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, "https://www.phonepe.com/en/"));
                break;
        }
    }

    /**
     * Inflates the shared native_ads layout into the home container before starting the load, so
     * linearLayout is ready when onAdLoaded arrives. The ad uses the application context and this
     * activity as its listener, so the callbacks declared by this class fire for it. Rendering
     * happens only later, in onAdLoaded.
     */
    public void nativeAds() {
        nativeAdContainer = findViewById(R.id.nativeAds);
        // attachToRoot is false, so the addView on the next line is what places the layout in the
        // container.
        linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(linearLayout);
        nativeAd = new NativeAd(getApplicationContext(), prefSetting.getFb_Native1());
        Log.e("Native", "1:ID " + prefSetting.getFb_Native1());
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    /**
     * Load errors for the home native ad are ignored, and the inflated layout stays as it was
     * inflated, with no ad data set into it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Renders the home native ad. The identity check drops callbacks for any ad other than the
     * current nativeAd, and the null checks cover an ad or layout that does not exist.
     * unregisterView clears earlier interaction bindings before LoadIcons registers the views
     * again.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (linearLayout == null) {
            return;
        }
        nativeAd.unregisterView();
        // If building or adding the ad choices view fails, the failure is logged and skipped, so
        // the rest of the ad still renders.
        try {
            adChoicesContainer = linearLayout.findViewById(R.id.ad_choices_container);
            adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadIcons(nativeAd, linearLayout);
        // The touch listener only logs which part of the ad was pressed. Returning false leaves
        // the event unconsumed, so normal click handling still runs.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (view.getId()) {
                        case R.id.native_ad_call_to_action:
                            Log.d(TAG, "Call to action button clicked");
                            break;
                        case R.id.native_ad_media:
                            Log.d(TAG, "Main image clicked");
                            break;
                        default:
                            // Other ad components clicked
                            Log.d(TAG, "Other ad component clicked");
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Clicks and impressions of the home native ad need no action here.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Fills a native_ads layout from a loaded ad and registers it for interaction. It is static
     * and takes both the ad and the layout as parameters so the home ad and the exit dialog ad can
     * share it. Every ID looked up below must exist in adView, because none of the results are
     * null-checked. The call-to-action button becomes INVISIBLE when the ad has none, so it keeps
     * its space. Only the icon, media and button are passed as clickable views.
     */
    public static void LoadIcons(NativeAd nativeAd, View adView) {

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Media events are only logged at info level; the MediaView handles playback itself.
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
        // Each text view gets its text from the matching ad field: social context, call to action,
        // advertiser name as the title, body text, and the sponsored label.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

// Register the icon, media and call-to-action views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

// Tag views
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        // The title, body and social context views are tagged even though they are not in the
        // clickable list, so every displayed component carries its tag.
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Creates a banner of size AdSize.BANNER_HEIGHT_50 with the ID from getFb_banner1, adds it to
     * the bannerAds container, and loads it last, so the listener is already attached when load
     * results arrive. Only errors are logged; after a failed load, the banner view stays in the
     * container.
     */
    private void bannerAds() {
        RelativeLayout adContainer = findViewById(R.id.bannerAds);
        bannerAdContainer = new AdView(this, prefSetting.getFb_banner1(), AdSize.BANNER_HEIGHT_50);
        Log.e("Banner", "1:ID " + prefSetting.getFb_banner1());
        adContainer.addView(bannerAdContainer);
        bannerAdContainer.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner Ads ", "1:msg " + adError.getErrorMessage());
                Log.e("banner Ads ", "1:code " + adError.getErrorCode());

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
     * Calls LoadInitialsAds from doInBackground; the other overrides only write logs. execute is
     * called with no arguments, so urls is an empty array, and the returned string is only logged.
     */
    private class LoadFull extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... urls) {
            LoadInitialsAds();
            Log.e("doInBackground", "true" + urls);
            return "Executed";
        }

        protected void onPostExecute(String result) {
            Log.e("onPostExecute", "true" + result);
        }

        protected void onPreExecute() {
            Log.e("onPreExecute", "true");
        }

        protected void onProgressUpdate(Void... values) {
            Log.e("onProgressUpdate", "true" + values);
        }
    }

    /**
     * The static interstitials are cleared after they are destroyed because they outlive this
     * activity; other screens that read them afterwards see null rather than a destroyed ad. The
     * progress dialog is closed so it does not stay attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAdBack exists only if the exit dialog was opened at least once while this activity
        // was alive.
        if (nativeAdBack != null) {
            nativeAdBack.destroy();
        }
        // Ads are only created when the network was available in onCreate
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAdContainer != null) {
            bannerAdContainer.destroy();
        }
        // A temporary array lets one null-checked loop release all five slots.
        for (InterstitialAd interstitialAd : new InterstitialAd[]{interstitialAd1, interstitialAd2, interstitialAd3, interstitialAd4, interstitialAd5}) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }
        interstitialAd1 = interstitialAd2 = interstitialAd3 = interstitialAd4 = interstitialAd5 = null;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a new exit dialog on each call: no title, not cancelable, full width, content height,
     * placed at the bottom on a transparent background. btnTry opens a developer page in an
     * external viewer and closes the dialog; btnExit closes it and finishes the activity. Each
     * call also loads a fresh native ad into the dialog's own native_ads layout, using a listener
     * that repeats the home ad's onAdLoaded steps for nativeAdBack.
     */
    void backDailog() {
        final Dialog dialog = new Dialog(MainAct.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_back);
        dialog.setCancelable(false);
        TextView btnTry = dialog.findViewById(R.id.btnTry);
        TextView btnExit = dialog.findViewById(R.id.btnExit);

        btnTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(myIntent);
                // dismiss closes the dialog; cancel then has nothing left to close.
                dialog.dismiss();
                dialog.cancel();
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before finish keeps the dialog window from being left attached to the
                // finishing activity.
                dialog.dismiss();
                finish();
            }
        });

        // The nativeAds view is looked up in the dialog's dialog_back layout, not the activity's,
        // so that layout must contain it or addView below fails.
        nativeAdContainerBack = dialog.findViewById(R.id.nativeAds);
        linearLayoutBack = (LinearLayout) getLayoutInflater().inflate(R.layout.native_ads, nativeAdContainerBack, false);
        nativeAdContainerBack.addView(linearLayoutBack);
        // The ad of an earlier opening is released before this one replaces it.
        if (nativeAdBack != null) {
            nativeAdBack.destroy();
        }
        // Assigned before the listener is built, so the identity check in onAdLoaded compares
        // against this ad; callbacks from an earlier, destroyed ad no longer match.
        nativeAdBack = new NativeAd(getApplicationContext(), prefSetting.getFb_Native10());
        Log.e("Native", "10:ID " + prefSetting.getFb_Native10());
        nativeAdBack.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("nativeBack", "10code " + adError.getErrorCode());
                Log.e("nativeBack", "10 msg " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // linearLayoutBack is reassigned on each call to backDailog, so a matching ad is
                // rendered into the most recently inflated dialog layout.
                if (nativeAdBack == null || (nativeAdBack != ad)) {
                    return;
                }
                if (linearLayoutBack == null) {
                    return;
                }
                nativeAdBack.unregisterView();
                // As with the home ad, a failure to add the ad choices view is logged and
                // rendering continues.
                try {
                    adChoicesContainerBack = linearLayoutBack.findViewById(R.id.ad_choices_container);
                    adChoicesViewBack = new AdChoicesView(getApplicationContext(), nativeAdBack, true);
                    adChoicesContainerBack.addView(adChoicesViewBack, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LoadIcons(nativeAdBack, linearLayoutBack);
                // This listener also only logs the pressed part and returns false, so normal click
                // handling still runs.
                nativeAdBack.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            switch (view.getId()) {
                                case R.id.native_ad_call_to_action:
                                    Log.d(TAG, "Call to action button clicked");
                                    break;
                                case R.id.native_ad_media:
                                    Log.d(TAG, "Main image clicked");
                                    break;
                                default:
                                    // Other ad components clicked
                                    Log.d(TAG, "Other ad component clicked");
                                    break;
                            }
                        }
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

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        // Loading starts before the dialog is shown, so the ad can appear after the dialog is
        // already visible.
        nativeAdBack.loadAd();

        // Window size, background and gravity are set before show, so the dialog first appears at
        // the bottom at full width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
