/*
 * Checks the phone-and-SMS-code login path through WelcomeActivity against the stub backend, which
 * the tests reach with AppRun.http. Each test launches a fresh activity and moves through the
 * screens with the Screens helpers and AppRun taps and waits. It then asserts on views, shared
 * preferences, started intents or toasts. The code the stub issued for a phone is read back from
 * its admin/codes endpoint, so a test can enter it or deliberately enter a different one.
 */
package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Login by phone and SMS code, from the launcher against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest extends AppTestBase {

    /**
     * The verification screen's four digit boxes in entry order; box i must show the i-th digit
     * typed.
     */
    private static final int[] BOXES = {R.id.smsVerifActNum1, R.id.smsVerifActNum2, R.id.smsVerifActNum3,
            R.id.smsVerifActNum4};

    @Test
    public void aMemberLogsInWithTheSmsCodeAndGetsTheGenrePicker() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        // requestCode opens login from onboarding, types the phone, ticks the terms box and taps
        // login, returning once the verification screen is shown.
        VerificationFragment verification = Screens.requestCode(welcome, "0500000001");
        assertTrue(AppRun.text(verification, R.id.smsVerifActPhoneNum).contains("0500000001"));

        // The stub's pending code for this phone, as plain text; the loop below needs at least
        // four characters, since substring(i, i + 1) for i up to 3 would throw on a shorter one.
        String code = AppRun.http("GET", "admin/codes/0500000001", "");
        Screens.pad(verification, code);
        for (int i = 0; i < 4; i++) {
            assertEquals(code.substring(i, i + 1), AppRun.text(verification, BOXES[i]));
        }
        AppRun.tap(verification, R.id.smsVerifActNextBtn);
        // Reaching the genre picker is the sign that the stub accepted the code.
        AppRun.awaitScreen(welcome, GenrePickerFragment.class);

        // The session the stub issued for that code is stored, and this device's push token was
        // posted with it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(welcome);
        // The push token can be stored after the screen change, so the test waits for it; the
        // empty default makes a missing key count as not yet stored.
        AppRun.waitUntil("the device token to be stored", () -> !prefs.getString("fireBaseToken", "").isEmpty());
        // The test reads stub member 1 as the account behind 0500000001.
        JsonObject member = AppRun.member(1);
        String token = prefs.getString("inAppToken", "");
        // The stored session must be issued at this login, not the seed token the stub member
        // starts with.
        assertNotEquals("seed-token-approved", token);
        // Quoting the token before searching the array's text matches a whole element, so a token
        // that is only part of another one does not pass.
        assertTrue(member.getAsJsonArray("in_app_tokens").toString().contains("\"" + token + "\""));
        assertEquals(prefs.getString("fireBaseToken", ""),
                member.getAsJsonObject("device").get("device_token").getAsString());
    }

    @Test
    public void theTermsMustBeAcceptedAndTheirLinkOpensTheTermsPdf() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        LoginFragment login = Screens.openLogin(welcome);
        Screens.type(login, R.id.loginFragPhoneInput, "0500000001");
        // The terms box is left unticked, so the warning must show and the stub must hold no
        // pending code, proving no code request was sent.
        AppRun.tap(login, R.id.loginFragLoginBtn);
        assertEquals(View.VISIBLE, login.getView().findViewById(R.id.loginFragWarning).getVisibility());
        assertEquals("עליכם להסכים לתנאי השימוש כדי להשתמש באפליקציה…", AppRun.text(login, R.id.loginFragWarning));
        assertTrue(AppRun.http("GET", "admin/codes/0500000001", "").contains("no pending code"));

        AppRun.tap(login, R.id.loginFragTOS);
        // getNextStartedActivity returns the oldest started intent not yet taken, so the terms
        // link must be the first activity started in this test.
        Intent terms = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getBooleanExtra("pdf", false));
        // Built on AppRun.backend(), so the check holds for whatever address the stub runs on.
        assertEquals(AppRun.backend() + "files/terms.pdf", terms.getStringExtra("url"));
    }

    @Test
    public void anUnknownPhoneStaysOnTheLoginScreen() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        LoginFragment login = Screens.openLogin(welcome);
        Screens.type(login, R.id.loginFragPhoneInput, "0599999999");
        // Unlike the terms test, the box is ticked, so the request reaches the stub, which has no
        // member with this phone.
        AppRun.tap(login, R.id.loginFragCheckBox);
        // A plain click, with no looper run after it, so the reply can't hide the loader before
        // it is checked.
        login.getView().findViewById(R.id.loginFragLoginBtn).performClick();
        View loader = welcome.findViewById(R.id.welcomeActProgressBar).findViewById(R.id.loader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        AppRun.waitUntil("the loader to hide", () -> loader.getVisibility() != View.VISIBLE);
        // The refused phone keeps the login screen shown, and the terms warning stays hidden
        // because this failure is not a terms problem.
        assertEquals(login, AppRun.shown(welcome));
        assertEquals(View.GONE, login.getView().findViewById(R.id.loginFragWarning).getVisibility());
    }

    @Test
    public void aWrongCodeClearsTheBoxesAndNoCodeOpensAnSmsDraft() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        VerificationFragment verification = Screens.requestCode(welcome, "0500000001");
        String code = AppRun.http("GET", "admin/codes/0500000001", "");
        // Enters 1111, or 2222 when the sent code happens to be 1111, so the entered code always
        // differs from the sent one.
        Screens.pad(verification, code.equals("1111") ? "2222" : "1111");
        AppRun.tap(verification, R.id.smsVerifActNextBtn);
        // The refusal arrives asynchronously; ShadowToast gives null until some toast has been
        // shown.
        AppRun.waitUntil("the code to be refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("הקוד אינו תואם, נסו שוב", ShadowToast.getTextOfLatestToast());
        // The cleared boxes and the visible pad let the member retry on the same screen.
        for (int box : BOXES) {
            assertEquals("", AppRun.text(verification, box));
        }
        assertEquals(View.VISIBLE, verification.getView().findViewById(R.id.numpad).getVisibility());
        assertEquals(verification, AppRun.shown(welcome));

        // "No code arrived" drafts an SMS to the club with the phone number, given an SMS app.
        ComponentName smsApp = new ComponentName("org.example.sms", "org.example.sms.Compose");
        // Robolectric's package manager starts with no such app, so an activity answering
        // ACTION_SENDTO with the default category on the smsto scheme is registered for the draft
        // to resolve to.
        ShadowPackageManager packages = shadowOf(welcome.getPackageManager());
        packages.addActivityIfNotPresent(smsApp);
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        packages.addIntentFilterForActivity(smsApp, smsto);
        AppRun.tap(verification, R.id.verificationFragSMSFailed);
        Intent draft = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, draft.getAction());
        assertEquals("smsto", draft.getData().getScheme());
        // The draft's body ends with the phone number entered at login.
        assertTrue(draft.getStringExtra("sms_body").endsWith("0500000001"));
    }
}
