package com.renvevik.renvevik.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;

import org.robolectric.Robolectric;

import java.util.Map;

/** What the main-screen tests do as the user does: start, the screen shown, taps, pushes. */
final class MainScreens {
    private MainScreens() {
    }

    /**
     * From the launcher with the seeded approved member, up to the fantasy screen and the
     * full-screen ad shown over it (the ad takes the screen tag when it comes).
     */
    static MainActivity approved() {
        MainActivity main = start("seed-token-approved", FantasyFragment.class);
        AppRun.waitUntil("the full-screen ad", () -> ad(main) != null);
        return main;
    }

    /** The full-screen ad while it is shown, or null. */
    static DialogFragment ad(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ad_tag");
    }

    /** From the launcher with the seeded pending member, up to the pending approval screen. */
    static MainActivity pending() {
        return start("seed-token-pending", PendingApprovalFragment.class);
    }

    private static MainActivity start(String token, Class<? extends Fragment> first) {
        // The push listeners are a static list of the app: a new run of the app starts without
        // the activities of earlier tests.
        MyFirebaseMessagingService.listeners = null;
        AppRun.signIn(token);
        MainActivity main = AppRun.launch(MainActivity.class);
        await(main, first);
        return main;
    }

    /** The fragment the main container shows. */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** Waits until the main container shows a fragment of the given class with its view. */
    static <T extends Fragment> T await(MainActivity main, Class<T> screen) {
        AppRun.waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown(main))
                && shown(main).getView() != null);
        return screen.cast(shown(main));
    }

    /** The system Back key. */
    static void back(Activity activity) {
        activity.onBackPressed();
        AppRun.waitUntil("back to settle", () -> true);
    }

    static void click(View v) {
        v.performClick();
        AppRun.waitUntil("the click to settle", () -> true);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(Fragment screen, int id) {
        click(screen.getView().findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** The activity the given one started last (or null), taken off its list. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until the given activity starts another one, and returns its intent. */
    static Intent awaitStarted(Activity from) {
        Intent[] intent = new Intent[1];
        AppRun.waitUntil("an activity to be started", () -> (intent[0] = started(from)) != null);
        return intent[0];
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
