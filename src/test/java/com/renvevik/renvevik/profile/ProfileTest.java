package com.renvevik.renvevik.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.dialogs.UpdatedPictureDialog;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        AppRun.resetBackend();
    }

    @Test
    public void profileTabShowsTheTicketingPage() {
        MainActivity main = ProfileRun.openProfile();
        TextView title = main.findViewById(R.id.headerViewTopTitle);
        System.out.println("TITLE " + title.getText());
        WebView web = main.findViewById(R.id.profileFragWebView);
        AppRun.waitUntil("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        System.out.println("URL " + shadowOf(web).getLastLoadedUrl());
        ProfileRun.tap(main, R.id.profileFragProfileImage);
        System.out.println("NEXT " + shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void changePicture() throws Exception {
        MainActivity main = ProfileRun.openProfile();
        ProfileRun.tap(main, R.id.profileFragCameraBtn);
        Dialog upload = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + upload);
        upload.findViewById(R.id.btn_ok).performClick();
        File cropped = ProfileRun.crop(main, ProfileRun.picture(main, "member_104.png"));
        System.out.println("CROPPED " + cropped + " " + (cropped == null ? 0 : cropped.length()));
        System.out.println("DIALOG2 " + ShadowDialog.getLatestDialog());
        AppRun.waitUntil("thumbnail", () -> AppRun.http("GET", "admin/users/1", "").contains("uploads/users/"));
        JsonObject u = new JsonParser().parse(AppRun.http("GET", "admin/users/1", "")).getAsJsonObject();
        System.out.println("THUMB " + u.get("thumbnail"));
    }
}
