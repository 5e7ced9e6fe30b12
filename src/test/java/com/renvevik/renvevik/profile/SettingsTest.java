package com.renvevik.renvevik.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        AppRun.resetBackend();
    }

    private static MainActivity openSettings() {
        MainActivity main = ProfileRun.openProfile();
        ProfileRun.tap(main, R.id.headerViewSettingsBtn);
        System.out.println("FRAGS " + main.getSupportFragmentManager().getFragments());
        AppRun.waitUntil("settings", () -> main.getFragmentByTag("settings_tag") != null);
        return main;
    }

    @Test
    public void notifications() {
        MainActivity main = openSettings();
        CompoundButton sw = main.findViewById(R.id.settingsFragSwitchButton);
        System.out.println("CHECKED " + sw.isChecked());
        sw.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.btnOff).performClick();
        AppRun.waitUntil("posted", () -> AppRun.http("GET", "admin/users/1", "").contains("\"is_notifications_enabled\":false"));
        System.out.println("OFF ok; checked " + sw.isChecked());
        sw.performClick();
        AppRun.waitUntil("posted", () -> AppRun.http("GET", "admin/users/1", "").contains("\"is_notifications_enabled\":true"));
        System.out.println("ON ok " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRateTerms() {
        MainActivity main = openSettings();
        ProfileRun.tap(main, R.id.settingsFragShareTheApp);
        Intent share = shadowOf(main).getNextStartedActivity();
        System.out.println("SHARE " + share + " " + ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        ProfileRun.tap(main, R.id.settingsFragRateUs);
        System.out.println("RATE " + shadowOf(main).getNextStartedActivity());
        ProfileRun.tap(main, R.id.settingsFragTermsOfUse);
        WebViewActivity web = AppRun.next(main, WebViewActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppRun.waitUntil("pdf", () -> true);
        System.out.println("WEB " + web.findViewById(R.id.webViewActPdfView).getVisibility());
    }

    @Test
    public void logout() {
        MainActivity main = openSettings();
        ProfileRun.tap(main, R.id.settingsFragLogOut);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_exit).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next + " finishing " + main.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        WelcomeActivity w = AppRun.next(splash, WelcomeActivity.class);
        System.out.println("WELCOME " + w);
    }

    @Test
    public void edits() {
        MainActivity main = openSettings();
        ProfileRun.tap(main, R.id.settingsFragEditProfilePics);
        AppRun.waitUntil("profile", () -> main.getFragmentByTag("profile_tag") != null);
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        ProfileRun.tap(main, R.id.headerViewSettingsBtn);
        ProfileRun.tap(main, R.id.settingsFragEditFInderProfile);
        System.out.println("PICS " + main.getFragmentByTag("profile_pictures_tag"));
        main.onBackPressed();
        AppRun.waitUntil("settings", () -> main.getFragmentByTag("settings_tag") != null);
        ProfileRun.tap(main, R.id.settingsFragEditMyPrefs);
        System.out.println("PREFS " + main.getFragmentByTag("matching_prefs_tag"));
    }
}
