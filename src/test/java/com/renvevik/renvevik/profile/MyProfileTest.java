/*
 * Tests the profile tab of the seeded approved member. The header shows her name, the web view
 * loads the ticketing profile page, and the picture opens full screen. The camera button uploads a
 * cropped picture that becomes the member's thumbnail. The upload test then changes a setting to
 * check that posting the cached user does not put the old picture back. Server state is read
 * through AppRun.member and served files through ProfileRun.download.
 */
package com.renvevik.renvevik.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.dialogs.UpdatedPictureDialog;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** My profile: the name, the picture, the ticketing profile page, and changing the picture. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends AppTestBase {

    @Test
    public void theProfileTabShowsTheNameTheTicketingPageAndThePictureFullScreen() {
        MainActivity main = ProfileRun.openProfile();
        assertEquals("Noa Levi", AppRun.text(main, R.id.headerViewTopTitle));

        // The page opens with the ticketing site's token that the in-app token was traded for.
        WebView page = main.findViewById(R.id.profileFragWebView);
        // The page only loads after the token exchange, so the test waits for the first URL the
        // web view is given.
        AppRun.waitUntil("the ticketing page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the prefix is fixed; what follows evt- is the token the backend issued.
        assertTrue(url, url.startsWith(AppRun.backend() + "eventer/profile?venue=renvevik&token=evt-"));
        // Fetches the same URL outside the web view to check the page the backend serves for it.
        String html = new String(ProfileRun.download(url), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Tickets of Noa") && html.contains("Friday Night Techno"));

        AppRun.tap(main, R.id.profileFragProfileImage);
        FullScreenPictureActivity picture = AppRun.next(main, FullScreenPictureActivity.class);
        // The pager holds a single page, for the member's one profile picture.
        assertEquals(1, ((ViewPager) picture.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void theCameraButtonUploadsTheCroppedPictureAsTheMembersPicture() throws Exception {
        MainActivity main = ProfileRun.openProfile();
        AppRun.tap(main, R.id.profileFragCameraBtn);
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload instanceof UploadPictureDialog);
        AppRun.tap(upload.findViewById(R.id.btn_ok));
        // The cropped file is kept so its bytes can be compared with what the server serves later.
        File cropped = AppRun.crop(main, AppRun.picture(main, "member_104.png"));

        Dialog updated = ShadowDialog.getLatestDialog();
        assertTrue(updated instanceof UpdatedPictureDialog);
        AppRun.tap(updated.findViewById(R.id.btn_ok));
        // Confirming the updated-picture dialog closes it.
        assertFalse(updated.isShowing());

        // The presigned upload and users/me: the member's picture is now the cropped file.
        AppRun.waitUntil("the new picture", () -> AppRun.member(1).get("thumbnail").getAsString()
                .startsWith(AppRun.backend() + "files/uploads/users/"));
        String thumbnail = AppRun.member(1).get("thumbnail").getAsString();
        // The served thumbnail must match the cropped file byte for byte.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), ProfileRun.download(thumbnail));

        // Settings post the whole cached user, whose picture is still the old one: the new one stays.
        ProfileRun.openSettings(main);
        AppRun.tap(main, R.id.settingsFragSwitchButton);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOff));
        // Waiting for the switch post first means the thumbnail is checked after the whole cached
        // user has been posted.
        AppRun.waitUntil("notifications off", () -> !AppRun.member(1).get("is_notifications_enabled").getAsBoolean());
        assertEquals(thumbnail, AppRun.member(1).get("thumbnail").getAsString());
    }
}
