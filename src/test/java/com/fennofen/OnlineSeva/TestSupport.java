package com.fennofen.OnlineSeva;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fennofen.OnlineSeva.Uis.ActivityWebView;
import com.fennofen.OnlineSeva.Uis.SplashAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the network, the clock, the database file and started screens. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void offline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Points the Firebase stand-in at a new file holding this JSON (single quotes for double). */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Online, SplashAct stores the ad keys of the stand-in's own data file, as at a start. */
    public static void storeKeys() {
        System.clearProperty("firebase.database.file");
        Robolectric.setupActivity(SplashAct.class);
        idle(0);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks each view of the pairs (view id, target) and checks what it opens: a target that is
     * a class is the screen, a string the page that ActivityWebView is given.
     */
    public static void assertOpens(Activity activity, Object... idsAndTargets) {
        for (int i = 0; i < idsAndTargets.length; i += 2) {
            activity.findViewById((Integer) idsAndTargets[i]).performClick();
            Intent intent = nextStarted();
            Object target = idsAndTargets[i + 1];
            String screen = target instanceof Class ? ((Class<?>) target).getName() : ActivityWebView.class.getName();
            assertEquals(target.toString(), screen, intent.getComponent().getClassName());
            if (target instanceof String) {
                assertEquals(target, intent.getStringExtra(ActivityWebView.URL));
            }
        }
    }
}
