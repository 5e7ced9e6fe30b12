package com.renvevik.renvevik.main;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;

import org.robolectric.Robolectric;

import java.util.Map;

/** What the main-screen tests do as the user does: start, the ad, Back, pushes. */
final class MainScreens {
    private MainScreens() {
    }

    /**
     * From the launcher with the seeded approved member, up to the fantasy screen and the
     * full-screen ad shown over it (the ad takes the screen tag when it comes).
     */
    static MainActivity approved() {
        MainActivity main = AppRun.launchMain("seed-token-approved", FantasyFragment.class);
        AppRun.waitUntil("the full-screen ad", () -> ad(main) != null);
        return main;
    }

    /** The full-screen ad while it is shown, or null. */
    static DialogFragment ad(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ad_tag");
    }

    /** From the launcher with the seeded pending member, up to the pending approval screen. */
    static MainActivity pending() {
        return AppRun.launchMain("seed-token-pending", PendingApprovalFragment.class);
    }

    /** The system Back key. */
    static void back(Activity activity) {
        activity.onBackPressed();
        AppRun.waitUntil("back to settle", () -> true);
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** A push of the given data arriving at the app's messaging service. */
    static void push(Map<String, String> data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (Map.Entry<String, String> e : data.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }
}
