/*
 * Checks that logging in sends the device's push token to the backend together with the device
 * details, and that the token is then kept in the "fireBaseToken" preference. The second test
 * stores a token in that preference first. It then logs in and hands the messaging service a
 * refreshed token, and expects member 1's device record to stay empty and the stored value to be
 * unchanged. Both tests log in with the same phone number and read member 1's device record
 * through device().
 */
package com.renvevik.renvevik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.welcome.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's push token reaches the server after a login. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest extends AppTestBase {

    /**
     * These are the Robolectric application's default preferences, the same store whose token
     * value the first test compares with the posted one.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void pauseFrames() {
        AppRun.pauseFrames();
    }

    @Test
    public void aLoginPostsTheDeviceTokenWithTheDeviceDetailsAndKeepsIt() {
        Screens.logIn(AppRun.launch(WelcomeActivity.class), "0500000001");
        // The app keeps the token once the server has taken it.
        AppRun.waitUntil("the device to be registered", () -> !prefs.getString("fireBaseToken", "").isEmpty());

        // The record is read only after the wait, so it already holds the token that was posted.
        JsonObject device = device();
        String token = device.get("device_token").getAsString();
        assertFalse(token.isEmpty());
        assertEquals(token, prefs.getString("fireBaseToken", ""));
        // device_type is expected as Build.DEVICE and Build.MODEL joined by " - ", and os_version
        // as the SDK level in text, both taken from Robolectric's emulated build values.
        assertEquals(Build.DEVICE + " - " + Build.MODEL, device.get("device_type").getAsString());
        assertEquals("1", device.get("os_type").getAsString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.get("os_version").getAsString());
        assertEquals("54", device.get("app_version").getAsString());
    }

    @Test
    public void aKeptTokenIsNotPostedAgainNorIsARefreshedOne() {
        // commit() writes the seeded token synchronously, so it is in place before the launch
        // below reads it.
        prefs.edit().putString("fireBaseToken", "registered-before").commit();
        Screens.logIn(AppRun.launch(WelcomeActivity.class), "0500000001");
        // A freshly built service is handed the new token directly, which is the call a token
        // refresh makes.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("refreshed");
        // The app and the stub run for a second, to see that nothing more is sent.
        AppRun.runFor("anything more to be sent", 1000);

        // An empty device object (size 0) means no token was posted for member 1 at any point in
        // this test.
        assertEquals(0, device().size());
        assertEquals("registered-before", prefs.getString("fireBaseToken", ""));
    }

    private static JsonObject device() {
        return AppRun.member(1).getAsJsonObject("device");
    }
}
