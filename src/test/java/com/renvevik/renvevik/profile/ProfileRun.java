package com.renvevik.renvevik.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Steps the profile tests share: the profile tab from the launcher, taps, and the cropper. */
final class ProfileRun {
    private ProfileRun() {
    }

    /** The seeded approved member (1, Noa) from the launcher, with the bottom bar's profile tab tapped. */
    static MainActivity openProfile() {
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.waitUntil("the fantasy screen", () -> main.getFragmentByTag("fantasy_tag") != null);
        tap(main, R.id.bottomBarProfileTab);
        AppRun.waitUntil("the profile screen", () -> main.getFragmentByTag("profile_tag") != null);
        return main;
    }

    /** The profile screen, then the header's settings button. */
    static MainActivity openSettings() {
        MainActivity main = openProfile();
        tap(main, R.id.headerViewSettingsBtn);
        AppRun.waitUntil("the settings screen", () -> main.getFragmentByTag("settings_tag") != null);
        return main;
    }

    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        tap(view);
    }

    /**
     * Taps a view once its window is drawn (as a user sees it before tapping), then lets the main
     * looper run what the tap started. The idle matters: ButterKnife's click listeners stay off
     * until the view's posted re-enable runs.
     */
    static void tap(View view) {
        AppRun.waitUntil("the view to be drawn", view::isAttachedToWindow);
        view.performClick();
        AppRun.waitUntil("the tap to settle", () -> true);
    }

    /**
     * Plays the user on the crop screen the activity started: the picture is picked in the picker
     * the cropper opens, then the crop button is tapped; the crop's result goes back to the
     * activity. Returns the cropped file.
     */
    static File crop(Activity from, File picture) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppRun.waitUntil("the cropper to be started",
                () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        if (!CropImageActivity.class.getName().equals(started[0].intent.getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].intent.getComponent());
        }
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started[0].intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(from).receiveResult(started[0].intent, shadowOf(crop).getResultCode(), result);
        AppRun.waitUntil("the crop result", () -> true);
        return new File(result.getData().getPath());
    }

    /** A picture on the device (one of the stub's seed pictures, copied to the app's cache). */
    static File picture(Activity activity, String seedName) {
        try {
            File file = new File(activity.getCacheDir(), "picked-" + seedName);
            Files.copy(new File("stubs/files/" + seedName).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stub holds for a member (admin view). */
    static JsonObject member(long id) {
        return new JsonParser().parse(AppRun.http("GET", "admin/users/" + id, "")).getAsJsonObject();
    }

    /** The bytes a URL serves. */
    static byte[] download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
