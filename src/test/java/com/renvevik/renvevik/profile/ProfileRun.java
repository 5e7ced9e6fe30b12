package com.renvevik.renvevik.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Steps the profile tests share: the profile tab from the launcher, and a picture through the cropper. */
final class ProfileRun {
    private ProfileRun() {
    }

    /** The seeded approved member's main screen, with the bottom bar's profile tab tapped. */
    static MainActivity openProfile() {
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.waitUntil("the main screen", () -> main.getFragmentByTag("fantasy_tag") != null);
        main.findViewById(R.id.bottomBarProfileTab).performClick();
        AppRun.waitUntil("the profile screen", () -> main.getFragmentByTag("profile_tag") != null);
        return main;
    }

    /** Taps a view and lets the main looper run what it started. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        view.performClick();
        AppRun.waitUntil("the tap", () -> true);
    }

    /**
     * Answers the crop screen the activity started: the user picks the picture file and taps the
     * crop button; the crop's result goes back to the activity. Returns the cropped file.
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
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(from).receiveResult(started[0].intent, shadowOf(crop).getResultCode(), result);
        AppRun.waitUntil("the crop result", () -> true);
        return result == null || result.getData() == null ? null : new File(result.getData().getPath());
    }

    /** A picture on the device, copied from the stub's seed pictures. */
    static File picture(Activity activity, String seedName) {
        try {
            File file = new File(activity.getCacheDir(), "picked-" + seedName);
            Files.copy(new File("stubs/files/" + seedName).toPath(), file.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
