/*
 * Splash screen that loads remote settings and then routes the user onward. With a network
 * connection it reads two Firebase nodes once each. The read of "Keys" copies the ad unit ids of
 * the "online" entry into PrefSetting. The read of "Upload" either shows an update dialog or calls
 * Next(), which opens MainAct after 2500 ms. Nothing in the code orders the two reads, so
 * navigation can start before the keys are stored. Without a network connection it calls Next()
 * straight away.
 */
package com.fennofen.OnlineSeva.Uis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fennofen.OnlineSeva.Models.ModelUploadAds;
import com.fennofen.OnlineSeva.Models.ModelUploadUpdate;
import com.fennofen.OnlineSeva.MyApplication;
import com.fennofen.OnlineSeva.R;
import com.fennofen.OnlineSeva.Utils.PrefSetting;

public class SplashAct extends Activity
{
    /**
     * Created in onCreate before either read starts, so the Keys callback always has an instance
     * to write into.
     */
    PrefSetting prefSetting;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);
        prefSetting=new PrefSetting(getApplicationContext());
        if (MyApplication.NetworkAvaialble())
        {

            // Read once; each child is mapped to ModelUploadAds and checked on its own. The loop
            // does not stop at a match, so if two children match "online", the later child's keys
            // overwrite the earlier ones in preferences.
            FirebaseDatabase.getInstance().getReference("Keys").addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot)
                {
                    for (DataSnapshot snapshot: dataSnapshot.getChildren())
                    {
                        ModelUploadAds ads=snapshot.getValue(ModelUploadAds.class);
                        // The match ignores case, so an app name of "Online" or "ONLINE" is
                        // treated the same as "online".
                        if (ads.getAppName().equalsIgnoreCase("online"))
                        {
                            prefSetting.setFb_Full1(ads.getFbFullKey1());//1
                            prefSetting.setFb_Native1(ads.getFbNativeKey1());// 1
                            prefSetting.setFb_banner1(ads.getFbBannerKey1());// 1
                            prefSetting.setFb_Full2(ads.getFbFullKey2());//2
                            prefSetting.setFb_Native2(ads.getFbNativeKey2());// 2
                            prefSetting.setFb_banner2(ads.getFbBannerKey2());// 2
                            prefSetting.setFb_Full3(ads.getFbFullKey3());//3
                            prefSetting.setFb_Native3(ads.getFbNativeKey3());// 3
                            prefSetting.setFb_banner3(ads.getFbBannerKey3());// 3
                            prefSetting.setFb_Full4(ads.getFbFullKey4());//4
                            prefSetting.setFb_Native4(ads.getFbNativeKey4());// 4
                            prefSetting.setFb_banner4(ads.getFbBannerKey4());// 4
                            prefSetting.setFb_Full5(ads.getFbFullKey5());//5
                            prefSetting.setFb_Native5(ads.getFbNativeKey5());// 5
                            prefSetting.setFb_banner5(ads.getFbBannerKey5());// 5
                            prefSetting.setFb_Full6(ads.getFbFullKey6());//6
                            prefSetting.setFb_Native6(ads.getFbNativeKey6());// 6
                            prefSetting.setFb_banner6(ads.getFbBannerKey6());// 6
                            prefSetting.setFb_Full7(ads.getFbFullKey7());//7
                            prefSetting.setFb_Native7(ads.getFbNativeKey7());// 7
                            prefSetting.setFb_banner7(ads.getFbBannerKey7());//7
                            prefSetting.setFb_Full8(ads.getFbFullKey8());//8
                            prefSetting.setFb_Native8(ads.getFbNativeKey8());// 8
                            prefSetting.setFb_banner8(ads.getFbBannerKey8());// 8
                            prefSetting.setFb_Full9(ads.getFbFullKey9());//9
                            prefSetting.setFb_Native9(ads.getFbNativeKey9());// 9
                            prefSetting.setFb_banner9(ads.getFbBannerKey9());// 9
                            prefSetting.setFb_Full10(ads.getFbFullKey10());//10
                            prefSetting.setFb_Native10(ads.getFbNativeKey10());// 10
                        }

                    }
                }

                // A cancelled read does nothing here, so keys stored by an earlier launch stay in
                // preferences unchanged.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError)
                {

                }
            });

            // Decides navigation. A child for "online" whose value is "1" shows the update dialog
            // and suppresses Next(); only the first such child shows it. An empty node, one with no
            // such child, or a cancelled read leads to Next(). The node is read once, so a later
            // change to it does not run this again.
            FirebaseDatabase.getInstance().getReference("Upload").addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot)
                {
                    // Stays true unless the update dialog is shown; only then is Next() skipped.
                    boolean isnext=true;
                    for (DataSnapshot snapshot:dataSnapshot.getChildren())
                    {
                        ModelUploadUpdate modelUploadUpdate=snapshot.getValue(ModelUploadUpdate.class);
                        if(modelUploadUpdate.appName.equalsIgnoreCase("online"))
                        {
                            // A child whose value is null throws here; the empty catch swallows it
                            // and the loop moves on to the next child.
                            try
                            {
                                if(modelUploadUpdate.value.equalsIgnoreCase("1"))
                                {
                                    updateSHow(modelUploadUpdate.getAppLink());
                                    isnext=false;
                                    // Leaving the loop keeps a second matching child from opening
                                    // a second dialog.
                                    break;
                                }
                            }catch (Exception e){}
                        }
                    }
                    if(isnext)
                    {
                        Next();
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError)
                {
                    Next();
                }
            });
        }
        else
        {
            Next();
        }


    }

    /**
     * The 2500 ms delay keeps the splash visible. finish() removes the splash from the back stack,
     * so pressing Back in MainAct does not return here.
     */
    private void Next()
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                startActivity(new Intent(SplashAct.this,MainAct.class));
                finish();
            }
        },2500);
    }

    /**
     * Neither button reaches Next(), and both finish the splash, so MainAct is never opened on
     * this path. Update also opens the link from the Firebase record with an ACTION_VIEW intent.
     */
    void updateSHow(final String link)
    {

        final Dialog dialog=new Dialog(SplashAct.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_up);
        // Non-cancelable, so Back and outside touches do not close the dialog and only the two
        // buttons do.
        dialog.setCancelable(false);

        TextView btUpdate=   dialog.findViewById(R.id.btUpdate);
        TextView btCancel=   dialog.findViewById(R.id.btCancel);

        btUpdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                startActivity(i);
                dialog.dismiss();
                finish();
                dialog.cancel();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // The window is sized after setContentView to full width and content height. The
        // transparent background lets the layout's own shape show, and gravity anchors the dialog
        // to the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
