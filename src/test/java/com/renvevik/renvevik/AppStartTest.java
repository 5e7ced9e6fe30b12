/*
 * Starts the app from its launcher screen against the stub backend, optionally signs in first with
 * the start.token system property, follows the splash to whichever activity it starts, and reports
 * that screen. The splash runs on Robolectric's paused main looper, so the test idles it for fixed
 * spans of virtual time rather than waiting in real time. It then builds the next activity from
 * the intent the splash fired, prints the activity and its visible top-level fragments, and writes
 * the decor view as a PNG under target.
 */
package com.renvevik.renvevik;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.ui.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the manifest's application and launcher activity under Robolectric, against the stub
 * backend. The README's start command runs this class with -Dstart.token=TOKEN to begin from a
 * stored session; it prints the screen the user sees and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsTheFirstScreenAfterTheSplash() throws Exception {
        AppRun.backend();
        // An empty default means no sign-in, so the app starts with no stored session.
        String token = System.getProperty("start.token", "");
        if (!token.isEmpty()) {
            AppRun.signIn(token);
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by 2600 ms of virtual time so the splash's delayed work
        // runs before the test looks for its next intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // The lambda below can only capture effectively final locals, and activity is reassigned
        // later, so the splash is copied; the one-slot array lets the lambda hand the intent out.
        Activity splash = activity;
        final Intent[] next = new Intent[1];
        AppRun.waitUntil("the splash to start the next screen",
                () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The intent is passed along so its extras reach the new screen; asSubclass throws
        // ClassCastException if the named class is not an Activity, and an intent without a
        // component fails here with a NullPointerException.
        activity = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
        // This condition holds from the start; the settling comes from the 3000 ms idle that
        // follows.
        AppRun.waitUntil("the screen to settle", () -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        // Builds a line such as "Screen: <Activity> > <Fragment>", listing only visible fragments
        // of the support manager, not their child fragments.
        StringBuilder shown = new StringBuilder("Screen: " + activity.getClass().getSimpleName());
        if (activity instanceof AppCompatActivity) {
            for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown.append(" > ").append(f.getClass().getSimpleName());
                }
            }
        }
        System.out.println(shown);
        File picture = new File("target/start-screen.png");
        save(activity.getWindow().getDecorView(), picture);
        System.out.println("Picture: " + picture.getAbsolutePath());
        // The test fails only if the app is still on the splash.
        assertNotEquals(SplashActivity.class, activity.getClass());
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap throws for a zero width or height, so an unlaid-out view gives a 1x1
        // picture instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative, so target is created under the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
