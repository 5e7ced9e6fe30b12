/*
 * Checks UserManager against the app's default SharedPreferences under Robolectric. Values written
 * through one instance are read back through new instances built over the same preferences, and
 * clearPrefs empties them. A second test covers the current user, which starts non-null and is not
 * replaced when null is set.
 */
package com.renvevik.renvevik.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvevik.renvevik.network.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /**
     * Every UserManager in a test is built on this one preferences object, so a new instance reads
     * what an earlier one wrote.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void sessionAndFlagsOutliveTheInstanceThatStoredThem() {
        UserManager first = new UserManager(prefs);
        // Before anything is stored, the token reads as an empty string and the finder flag as
        // true; these are the defaults the later reads must override.
        assertEquals("", first.getInAppToken());
        assertTrue(first.isFirstTimeInFinder());
        first.setInAppToken("token-1");
        first.setFirstTimeInFinder(false);
        first.setDeviceToken("device-1");

        UserManager second = new UserManager(prefs);
        assertEquals("token-1", second.getInAppToken());
        assertFalse(second.isFirstTimeInFinder());
        assertEquals("device-1", second.getDeviceToken());

        second.clearPrefs();
        // Read through a new instance, so the check shows the clear reached the preferences and
        // not just the state held by second.
        assertEquals("", new UserManager(prefs).getInAppToken());
    }

    @Test
    public void aNullUserKeepsTheCurrentOne() {
        UserManager manager = new UserManager(prefs);
        assertNotNull(manager.getCurrentUser());
        User user = new User();
        manager.setCurrentUser(user);
        // Setting null must leave the earlier user in place, checked by identity with assertSame
        // rather than by equality.
        manager.setCurrentUser(null);
        assertSame(user, manager.getCurrentUser());
    }
}
