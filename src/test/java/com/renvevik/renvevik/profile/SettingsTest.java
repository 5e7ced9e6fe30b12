/*
 * Drives member 1's settings screen, opened from the profile header. The tests cover the
 * notifications switch, which asks before turning off and posts each choice, and the share, rate
 * and terms links, checked as the intents they start. They also cover the rate link's web
 * fallback, logging out, and the edit links to the picture upload, finder profile and preferences
 * screens. Server state is read through AppRun.member, started activities through Robolectric's
 * shadow of the activity.
 */
package com.renvevik.renvevik.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.dialogs.LogoutDialog;
import com.renvevik.renvevik.ui.dialogs.NotificationOffDialog;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the profile screen's header. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    private static boolean notificationsOnServer() {
        // Reads the flag from the stored member on each call, so waitUntil can poll it.
        return AppRun.member(1).get("is_notifications_enabled").getAsBoolean();
    }

    @Test
    public void turningNotificationsOffAsksFirstAndEachChoiceIsPosted() {
        MainActivity main = ProfileRun.openSettings();
        CompoundButton notifications = main.findViewById(R.id.settingsFragSwitchButton);
        assertTrue(notifications.isChecked());

        // Off asks; keeping them on puts the switch back.
        AppRun.tap(notifications);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof NotificationOffDialog);
        AppRun.tap(ask.findViewById(R.id.btnOn));
        // Keeping notifications on puts the switch back, and the server flag stays true.
        assertTrue(notifications.isChecked());
        assertTrue(notificationsOnServer());

        AppRun.tap(notifications);
        Dialog again = ShadowDialog.getLatestDialog();
        // A second off tap builds a new dialog rather than showing the first one again.
        assertNotSame(ask, again);
        assertTrue(again instanceof NotificationOffDialog);
        AppRun.tap(again.findViewById(R.id.btnOff));
        assertFalse(notifications.isChecked());
        // The server is polled, since the off choice reaches it only after the post completes.
        AppRun.waitUntil("notifications off on the server", () -> !notificationsOnServer());

        // On is posted at once, without asking.
        AppRun.tap(notifications);
        // The latest dialog is still the one from the off tap, so turning on raised no dialog.
        assertSame(again, ShadowDialog.getLatestDialog());
        AppRun.waitUntil("notifications on on the server", SettingsTest::notificationsOnServer);
    }

    @Test
    public void shareRateAndTermsOpenTheirScreens() {
        MainActivity main = ProfileRun.openSettings();
        // The store listing path that both the share text and the rate link end with, built from
        // the package name.
        String listing = "details?id=" + main.getPackageName();

        AppRun.tap(main, R.id.settingsFragShareTheApp);
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the listing link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + listing));

        AppRun.tap(main, R.id.settingsFragRateUs);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + listing, rate.getDataString());

        AppRun.tap(main, R.id.settingsFragTermsOfUse);
        WebViewActivity terms = AppRun.next(main, WebViewActivity.class);
        // Terms open as a PDF in the web view screen, with its PDF view visible.
        assertTrue(terms.getIntent().getBooleanExtra("pdf", false));
        assertEquals(View.VISIBLE, terms.findViewById(R.id.webViewActPdfView).getVisibility());
        assertEquals(AppRun.backend() + "files/terms.pdf", terms.getIntent().getStringExtra("url"));
        // The title is the app's Hebrew label for the terms of use.
        assertEquals("תנאי שימוש", AppRun.text(terms, R.id.webViewActTitle));
    }

    @Test
    public void withoutAStoreAppRateUsOpensTheWebListing() {
        MainActivity main = ProfileRun.openSettings();
        // A made-up browser whose filter accepts default-category views of http links, and nothing
        // else.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that no activity handles throws, so the
        // market link fails and only the registered browser can take the web one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        AppRun.tap(main, R.id.settingsFragRateUs);
        Intent rate = shadowOf(main).getNextStartedActivity();
        // The fallback is an http link, the scheme the browser's filter accepts.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()), rate.getData());
    }

    @Test
    public void logOutClearsTheSessionAndRestartsAtTheWelcomeFlow() {
        MainActivity main = ProfileRun.openSettings();
        AppRun.tap(main, R.id.settingsFragLogOut);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof LogoutDialog);
        // Back closes the dialog and leaves the main screen running.
        AppRun.tap(first.findViewById(R.id.btn_back));
        assertFalse(first.isShowing());
        assertFalse(main.isFinishing());

        AppRun.tap(main, R.id.settingsFragLogOut);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        assertTrue(main.isFinishing());
        // Exit finishes the main screen and removes the in-app token from the default preferences.
        assertNull(PreferenceManager.getDefaultSharedPreferences(main).getString("inAppToken", null));

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // With the session gone, the restart intent must lead from the splash screen to the
        // welcome flow.
        AppRun.launch(restart, WelcomeActivity.class);
    }

    @Test
    public void theEditLinksOpenThePictureUploadTheFinderProfileAndThePreferences() {
        MainActivity main = ProfileRun.openSettings();
        AppRun.tap(main, R.id.settingsFragEditProfilePics);
        // The picture link returns to the profile screen and opens its upload dialog there.
        assertTrue(main.getFragmentByTag("profile_tag").isVisible());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UploadPictureDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Settings is opened again from the header, since the picture link left it.
        AppRun.tap(main, R.id.headerViewSettingsBtn);
        AppRun.tap(main, R.id.settingsFragEditFInderProfile);
        assertTrue(main.getFragmentByTag("profile_pictures_tag").isVisible());
        // Opened from settings, the finder profile's next button carries the app's Hebrew save
        // label.
        assertEquals("שמירה", AppRun.text(main, R.id.profileFragNextBtn));
        AppRun.tap(main, R.id.headerViewBackBtn);
        assertTrue(main.getFragmentByTag("settings_tag").isVisible());

        AppRun.tap(main, R.id.settingsFragEditMyPrefs);
        assertTrue(main.getFragmentByTag("matching_prefs_tag").isVisible());
        AppRun.tap(main, R.id.headerViewBackBtn);
        assertTrue(main.getFragmentByTag("settings_tag").isVisible());
    }
}
