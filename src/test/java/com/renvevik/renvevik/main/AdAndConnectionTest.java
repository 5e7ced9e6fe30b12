/*
 * Covers two things over the approved member's main screen. The first is the full-screen ad
 * fragment, whose close-button delay and self-dismissal come from stub settings. The second is the
 * no-connection dialog raised by a connectivity broadcast. ad(main) is null once the ad is gone,
 * which the waits for its closing rely on.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.main.MainScreens.ad;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.dialogs.NoConnectionDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The full-screen ad over the first screen, and the no-connection dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdAndConnectionTest extends AppTestBase {

    @Test
    public void theAdGetsItsCloseButtonAfterTheSettingsDelayAndThenGoesByItself() {
        MainActivity main = approved();
        AppRun.waitUntil("the ad's view", () -> ad(main).getView() != null);
        View close = ad(main).getView().findViewById(R.id.fullScreenAdCloseBtn);
        ImageView image = ad(main).getView().findViewById(R.id.fullScreenAdImage);
        AppRun.waitUntil("the ad's image", () -> image.getDrawable() != null);
        ProgressBar time = ad(main).getView().findViewById(R.id.fullScreenAdPb);
        assertFalse(close.isShown());

        // The seed's settings: the close button after 3 s of the 5 s the ad stays; the bar
        // under the ad fills over those 5 s.
        AppRun.waitUntil("the close button", close::isShown);
        // With the close button at 3 s of 5 s, the bar should stand near 60% when the button
        // shows. 58 leaves room for the step between polls, and below 100 shows the ad has not yet
        // run out.
        assertTrue(time.getProgress() + "%", time.getProgress() >= 58 && time.getProgress() < 100);
        AppRun.waitUntil("the ad to go", () -> ad(main) == null);
        assertEquals(100, time.getProgress());
    }

    @Test
    public void theCloseButtonClosesTheAd() {
        // Both settings are set on the stub before the main screen is launched: close button after
        // 1, self-dismissal after 60. The tap, not the timer, is then what closes the ad.
        AppRun.http("POST", "admin/settings/fullScreenAddShowCloseTime", "value=1");
        AppRun.http("POST", "admin/settings/fullScreenAutoDissmisalTime", "value=60");
        MainActivity main = approved();
        AppRun.waitUntil("the close button", () -> ad(main).getView() != null
                && ad(main).getView().findViewById(R.id.fullScreenAdCloseBtn).isShown());
        tap(ad(main).getView().findViewById(R.id.fullScreenAdCloseBtn));
        AppRun.waitUntil("the ad to go", () -> ad(main) == null);
    }

    @Test
    public void losingTheConnectionShowsTheDialogWhoseOkClosesTheScreen() {
        MainActivity main = approved();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network plus the connectivity broadcast is what makes the main screen show
        // NoConnectionDialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() instanceof NoConnectionDialog);
        NoConnectionDialog dialog = (NoConnectionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The dialog's OK both dismisses it and finishes the main screen.
        tap(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
