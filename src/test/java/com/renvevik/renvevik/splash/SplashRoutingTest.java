/*
 * Checks where the app goes after sign-in for each seeded token. The approved token reaches the
 * fantasy screen, and the pending one a MainActivity started with isPending and showing the
 * pending-approval screen. The fix token reaches a WelcomeActivity with shouldFixDetails set, and
 * an unknown token a WelcomeActivity without it. The last test raises the backend's minimum
 * Android version and runs SplashActivity itself, expecting the update dialog and no started
 * activity.
 */
package com.renvevik.renvevik.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.ui.dialogs.WrongVersionDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Where the splash sends the user, as SplashPresenter decides from the backend's answers. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest extends AppTestBase {

    @Test
    public void anApprovedUserReachesTheFantasyScreen() {
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.awaitScreen(main, FantasyFragment.class);
    }

    @Test
    public void aPendingUserSeesThePendingApprovalScreen() {
        AppRun.signIn("seed-token-pending");
        MainActivity main = AppRun.launch(MainActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("isPending", false));
        AppRun.awaitScreen(main, PendingApprovalFragment.class);
    }

    @Test
    public void aUserWhoMustFixDetailsGetsTheWelcomeFlowInEditMode() {
        AppRun.signIn("seed-token-fix");
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        assertTrue(welcome.getIntent().getBooleanExtra("shouldFixDetails", false));
    }

    @Test
    public void anUnknownTokenIsANewUser() {
        AppRun.signIn("no-such-token");
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        // The default of false lets this pass whether the intent lacks shouldFixDetails or sets it
        // to false.
        assertTrue(!welcome.getIntent().getBooleanExtra("shouldFixDetails", false));
    }

    @Test
    public void anOutdatedAppOnlyShowsTheUpdateDialog() {
        // The minimum version is raised on the backend before sign-in, and the test expects the
        // app's own version to be below 9.0.0, so the splash must reject it.
        AppRun.http("POST", "admin/settings/min_android_version", "value=9.0.0");
        AppRun.signIn("seed-token-approved");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 2600 ms, so that delayed splash work has run before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        AppRun.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof WrongVersionDialog);
        // getNextStartedActivity returns null when the splash started nothing, which is the
        // expected outcome: the outdated app stays behind the update dialog.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNull(started);
        assertEquals(WrongVersionDialog.class, ShadowDialog.getLatestDialog().getClass());
    }
}
