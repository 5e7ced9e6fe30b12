package com.renvevik.renvevik.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.dialogs.MatchDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.tapadoo.alerter.Alerter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Pushes as the messaging service gets them, and what the user sees of them. */
public final class Pushes {
    private Pushes() {
    }

    /** A push with the given data keys and values, handed to the app's messaging service. */
    public static void deliver(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        AppRun.waitUntil("the push to be handled", () -> true);
    }

    /** The system reports the app's process as in the background. */
    static void appInBackground() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /** Starts the app from the given launch intent (a tapped notification) up to MainActivity. */
    static MainActivity open(Intent launch) {
        MainActivity main = AppRun.launch(launch, MainActivity.class);
        AppRun.waitUntil("the main screen to settle", () -> true);
        return main;
    }

    /**
     * Waits for the match dialog, then closes it before its endless confetti starts (its
     * animator would outlive the test and slow the later ones).
     */
    static void awaitMatchDialog(FragmentActivity main) {
        AppRun.waitUntil("the match dialog",
                () -> main.getSupportFragmentManager().findFragmentByTag("welcome_dialog_tag") instanceof MatchDialog);
        ((MatchDialog) main.getSupportFragmentManager().findFragmentByTag("welcome_dialog_tag")).dismissAllowingStateLoss();
        AppRun.waitUntil("the dialog to close", () -> main.getSupportFragmentManager().findFragmentByTag("welcome_dialog_tag") == null);
    }

    /** The in-app banner over the activity, or null. */
    static View banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.findViewWithTag(Alerter.BANNER_TAG);
    }
}
