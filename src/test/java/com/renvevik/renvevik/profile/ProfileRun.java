package com.renvevik.renvevik.profile;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Steps the profile tests share: the profile tab and settings from the launcher, and downloads. */
final class ProfileRun {
    private ProfileRun() {
    }

    /** The seeded approved member (1, Noa) from the launcher, with the bottom bar's profile tab tapped. */
    static MainActivity openProfile() {
        MainActivity main = AppRun.launchMain("seed-token-approved", FantasyFragment.class);
        AppRun.tap(main, R.id.bottomBarProfileTab);
        AppRun.waitUntil("the profile screen", () -> main.getFragmentByTag("profile_tag") != null);
        return main;
    }

    /** The profile screen, then the header's settings button. */
    static MainActivity openSettings() {
        return openSettings(openProfile());
    }

    /** The header's settings button of the given main screen. */
    static MainActivity openSettings(MainActivity main) {
        AppRun.tap(main, R.id.headerViewSettingsBtn);
        AppRun.waitUntil("the settings screen", () -> main.getFragmentByTag("settings_tag") != null);
        return main;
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
