/*
 * Checks the matching preferences screen opened from settings: picking whom to match with,
 * narrowing the age range by dragging its slider, and finishing, which posts the choices and opens
 * the finder. The first test reopens the screen to see it filled from what the server returned.
 * The second turns the finder off and checks that the choices are disabled and that finishing goes
 * to the fantasy screen instead. Server state is read through AppRun.member.
 */
package com.renvevik.renvevik.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The matching preferences, opened from settings (member 1: on, anyone, 18-60). */
@RunWith(RobolectricTestRunner.class)
public class MatchingPrefsTest extends AppTestBase {

    private static MainActivity openPrefs(MainActivity main) {
        AppRun.tap(main, R.id.settingsFragEditMyPrefs);
        // Returns only once the preferences fragment is in place, so callers can look up its views
        // right away.
        AppRun.waitUntil("the preferences", () -> main.getFragmentByTag("matching_prefs_tag") != null);
        return main;
    }

    /** Drags the age range's upper thumb from the right end to the middle of the bar. */
    private static void dragUpperAge(View bar) {
        long t = SystemClock.uptimeMillis();
        // Every event sits on the bar's vertical middle; only x changes along the gesture.
        float y = bar.getHeight() / 2f;
        // Starts one pixel inside the right end, where the upper thumb sits at 60, then passes
        // three quarters on the way to the middle; a 400 px bar gives 399, 300 and 200.
        float[] xs = {bar.getWidth() - 1, bar.getWidth() * 0.75f, bar.getWidth() / 2f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share one down time and are 50 ms apart, so the bar sees them as a
            // single gesture.
            MotionEvent e = MotionEvent.obtain(t, t + 50 * i, actions[i], xs[i], y, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void finishPostsThePreferencesOpensTheFinderAndKeepsWhatTheServerReturned() {
        MainActivity main = openPrefs(ProfileRun.openSettings());
        // Seeded state: range 18-60 and the left interested-in choice selected.
        assertEquals("18-60", AppRun.text(main, R.id.tinderPrefsFragAgeCounter));
        assertTrue(main.findViewById(R.id.threePrefBtnLeft).isSelected());

        // The centre choice is the one the server later stores as female.
        AppRun.tap(main, R.id.threePrefBtnCenter);
        dragUpperAge(main.findViewById(R.id.tinderPrefsFragAgeView));
        String range = AppRun.text(main, R.id.tinderPrefsFragAgeCounter);
        // Only the upper thumb moved, so the range still starts at 18 but is no longer 18-60; the
        // exact upper value depends on the bar's width.
        assertTrue(range, range.startsWith("18-") && !range.equals("18-60"));
        AppRun.tap(main, R.id.tinderPrefsFragFinishBtn);
        AppRun.waitUntil("the finder", () -> main.getFragmentByTag("tinder_finder_tag") != null);

        JsonObject profile = AppRun.member(1).getAsJsonObject("finder_profile");
        assertEquals("female", profile.get("interested_in_gender").getAsString());
        // The stored min and max, joined with a dash, must equal the text the counter showed.
        assertEquals(range, profile.get("interested_in_min_age") + "-" + profile.get("interested_in_max_age"));
        assertTrue(profile.get("is_enabled").getAsBoolean());

        // Opened again, the screen shows the profile the server returned.
        AppRun.tap(main, R.id.bottomBarProfileTab);
        AppRun.tap(main, R.id.headerViewSettingsBtn);
        openPrefs(main);
        assertEquals(range, AppRun.text(main, R.id.tinderPrefsFragAgeCounter));
        // The centre choice is selected again after reopening, so the gender was also restored
        // from the server.
        assertTrue(main.findViewById(R.id.threePrefBtnCenter).isSelected());
    }

    @Test
    public void turnedOffTheChoicesAreDimmedAndFinishOpensFantasy() {
        MainActivity main = openPrefs(ProfileRun.openSettings());
        // This button of the on/off pair turns the finder off, which the stored is_enabled of
        // false confirms below.
        AppRun.tap(main, R.id.prefBtnLeft);
        Button finish = main.findViewById(R.id.tinderPrefsFragFinishBtn);
        // The label is the app's Hebrew text, and the button stays enabled while the finder is
        // off.
        assertEquals("סיום", finish.getText().toString());
        assertTrue(finish.isEnabled());
        // The age bar is disabled, so it takes no drags while the finder is off.
        assertFalse(main.findViewById(R.id.tinderPrefsFragAgeView).isEnabled());

        // Interested-in taps are ignored while the finder is off.
        AppRun.tap(main, R.id.threePrefBtnCenter);
        assertFalse(main.findViewById(R.id.threePrefBtnCenter).isSelected());
        AppRun.tap(finish);
        AppRun.waitUntil("the fantasy screen", () -> main.getFragmentByTag("fantasy_tag") != null);

        JsonObject profile = AppRun.member(1).getAsJsonObject("finder_profile");
        assertFalse(profile.get("is_enabled").getAsBoolean());
        // The stored gender is still the seeded any, showing the centre tap above changed nothing.
        assertEquals("any", profile.get("interested_in_gender").getAsString());
    }
}
