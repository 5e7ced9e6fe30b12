package com.renvevik.renvevik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's push token reaches the server after a login. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        Pushes.reset();
    }

    @Test
    public void aLoginPostsTheDeviceTokenWithTheDeviceDetailsAndKeepsIt() {
        logIn("0500000001");
        // The app keeps the token once the server has taken it.
        AppRun.waitUntil("the device to be registered", () -> !prefs.getString("fireBaseToken", "").isEmpty());

        JsonObject device = device();
        String token = device.get("device_token").getAsString();
        assertFalse(token.isEmpty());
        assertEquals(token, prefs.getString("fireBaseToken", ""));
        assertEquals(Build.DEVICE + " - " + Build.MODEL, device.get("device_type").getAsString());
        assertEquals("1", device.get("os_type").getAsString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.get("os_version").getAsString());
        assertEquals("54", device.get("app_version").getAsString());
    }

    @Test
    public void aKeptTokenIsNotPostedAgainNorIsARefreshedOne() {
        prefs.edit().putString("fireBaseToken", "registered-before").commit();
        logIn("0500000001");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("refreshed");
        settle(1000);

        assertEquals(0, device().size());
        assertEquals("registered-before", prefs.getString("fireBaseToken", ""));
    }

    /** The member logs in from the welcome screens with the code the server sent, up to the genres. */
    private static void logIn(String phone) {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        tap(shown(welcome, OnboardingFragment.class), R.id.onboardingFragLoginBtn);
        LoginFragment login = shown(welcome, LoginFragment.class);
        ((EditText) login.getView().findViewById(R.id.loginFragPhoneInput).findViewById(R.id.floatingLabelInput))
                .setText(phone);
        tap(login, R.id.loginFragCheckBox);
        tap(login, R.id.loginFragLoginBtn);
        VerificationFragment verification = shown(welcome, VerificationFragment.class);
        int[] digits = {R.id.numpad_btn_0, R.id.numpad_btn_1, R.id.numpad_btn_2, R.id.numpad_btn_3, R.id.numpad_btn_4,
                R.id.numpad_btn_5, R.id.numpad_btn_6, R.id.numpad_btn_7, R.id.numpad_btn_8, R.id.numpad_btn_9};
        for (char c : AppRun.http("GET", "admin/codes/" + phone, "").trim().toCharArray()) {
            verification.getView().findViewById(digits[c - '0']).performClick();
        }
        tap(verification, R.id.smsVerifActNextBtn);
        shown(welcome, GenrePickerFragment.class);
    }

    private static <T extends Fragment> T shown(WelcomeActivity welcome, Class<T> screen) {
        AppRun.waitUntil(screen.getSimpleName(), () -> {
            Fragment f = welcome.getSupportFragmentManager().findFragmentById(R.id.welcomeContainer);
            return screen.isInstance(f) && f.getView() != null;
        });
        return screen.cast(welcome.getSupportFragmentManager().findFragmentById(R.id.welcomeContainer));
    }

    private static void tap(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        AppRun.waitUntil("the tap to settle", () -> true);
    }

    /** Lets the app and the stub run for a while (to see that nothing more is sent). */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppRun.waitUntil(millis + " ms", () -> System.currentTimeMillis() > end);
    }

    private static JsonObject device() {
        return new JsonParser().parse(AppRun.http("GET", "admin/users/1", "")).getAsJsonObject().getAsJsonObject("device");
    }
}
