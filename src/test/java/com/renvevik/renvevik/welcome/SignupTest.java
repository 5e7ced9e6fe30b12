/*
 * Drives sign-up through WelcomeActivity with Screens.fillSignup and openSignup, then checks both
 * the screens and what the stub backend received. The first test goes from the form through the
 * gender picker to the verification screen. It then finds the new member in admin/users by phone
 * and checks the stored fields and the first bytes of the uploaded picture. The second submits an
 * empty form and checks each field's warning, and the third checks the gender buttons; each test
 * launches its own activity.
 */
package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;
import com.renvevik.renvevik.ui.customviews.GenderBtnView;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Sign-up: the form, the city and picture pickers, the gender picker, the upload and the request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignupTest extends AppTestBase {

    @Test
    public void aNewMemberSignsUpAndIsAskedForTheSmsCode() throws Exception {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        SignupFragment signup = Screens.fillSignup(welcome, "0521234567");
        // fillSignup accepts the date picker's date with its positive button; the form shows
        // day/month/year, so "09/12/00" is 9 December 2000, matching the 2000-12- the stub record
        // must start with below.
        assertEquals("09/12/00", Screens.field(signup, R.id.signupFragBdayInput));
        assertEquals("Jerusalem", Screens.field(signup, R.id.signupFragCityInput));
        assertEquals(View.VISIBLE, signup.getView().findViewById(R.id.signupFragUserImageView).getVisibility());
        // Once a picture is cropped, the image view shows it and the card asking for a picture is
        // hidden.
        assertEquals(View.GONE, signup.getView().findViewById(R.id.signupFragCardView).getVisibility());

        AppRun.tap(signup, R.id.signupFragNextBtn);
        GenderPickerFragment gender = AppRun.awaitScreen(welcome, GenderPickerFragment.class);
        // The female button must be chosen before next is enabled (see the gender test below).
        AppRun.tap(gender, R.id.femaleGenderBtn);
        AppRun.tap(gender, R.id.chooseGenderActNextBtn);
        VerificationFragment verification = AppRun.awaitScreen(welcome, VerificationFragment.class);
        assertTrue(AppRun.text(verification, R.id.smsVerifActPhoneNum).contains("0521234567"));

        JsonObject member = null;
        // The loop keeps the last record with this phone; if none matches, member stays null and
        // the next line fails with a NullPointerException rather than an assertion error.
        for (JsonElement e : new JsonParser().parse(AppRun.http("GET", "admin/users", "")).getAsJsonArray()) {
            if ("0521234567".equals(e.getAsJsonObject().get("phone").getAsString())) member = e.getAsJsonObject();
        }
        assertEquals("Tal", member.get("first_name").getAsString());
        assertEquals("Cohen", member.get("last_name").getAsString());
        assertEquals("Jerusalem", member.getAsJsonObject("city").get("name").getAsString());
        assertTrue(member.get("date_of_birth").getAsString().startsWith("2000-12-"));
        assertEquals("female", member.get("gender").getAsString());
        // A new member starts unapproved with a pending SMS code, which is why the verification
        // screen was shown.
        assertFalse(member.get("is_approved").getAsBoolean());
        assertFalse(member.get("pending_code").isJsonNull());
        // The picture is the cropper's JPEG, uploaded to the presigned URL on the stub.
        String thumbnail = member.get("thumbnail").getAsString();
        assertTrue(thumbnail.startsWith(AppRun.backend() + "files/uploads/users/"));
        // Reads the uploaded file back from the stub; 0xFF 0xD8 is the start of every JPEG, so the
        // picture picked as user_2.png was stored in the cropper's JPEG form.
        try (InputStream in = new URL(thumbnail).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void eachMissingFieldShowsItsOwnWarning() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        SignupFragment signup = Screens.openSignup(welcome);
        // Next is tapped on an untouched form, so every check fails at once.
        AppRun.tap(signup, R.id.signupFragNextBtn);

        assertEquals("נדרש שם פרטי", warning(signup, R.id.signupFragNameInput));
        assertEquals("נדרש שם משפחה", warning(signup, R.id.signupFragLastNameInput));
        assertEquals("נדרש מספר טלפון", warning(signup, R.id.signupFragPhoneInput));
        assertEquals("נדרש תאריך לידה", warning(signup, R.id.signupFragBdayInput));
        assertEquals("נדרש לבחור עיר", warning(signup, R.id.signupFragCityInput));
        // The picture has no warning field; its label turns red instead.
        assertEquals(Color.RED, ((TextView) signup.getView().findViewById(R.id.signupFragImageTextView)).getCurrentTextColor());
        // Two toasts are shown in all; only the latest, asking for a picture, is checked.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("נא להעלות תמונה שלכם", ShadowToast.getTextOfLatestToast());
        // The form stays on screen after the failed checks.
        assertEquals(signup, AppRun.shown(welcome));
    }

    @Test
    public void aGenderButtonEnablesNextAndOnlyOneStaysChosen() throws Exception {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        AppRun.tap(Screens.fillSignup(welcome, "0521234567"), R.id.signupFragNextBtn);
        GenderPickerFragment gender = AppRun.awaitScreen(welcome, GenderPickerFragment.class);
        View next = gender.getView().findViewById(R.id.chooseGenderActNextBtn);
        // Next stays disabled until a gender is chosen.
        assertFalse(next.isEnabled());

        AppRun.tap(gender, R.id.maleGenderBtn);
        assertTrue(next.isEnabled());
        AppRun.tap(gender, R.id.unisexGenderBtn);
        // Choosing unisex deselects male, so only one button stays selected.
        assertFalse(((GenderBtnView) gender.getView().findViewById(R.id.maleGenderBtn)).isGenderSelected());
        assertTrue(((GenderBtnView) gender.getView().findViewById(R.id.unisexGenderBtn)).isGenderSelected());
        // Next is fully opaque (alpha 1) while enabled.
        assertEquals(1f, next.getAlpha(), 0f);
    }

    /**
     * The warning a FloatingLabelEditTextView field shows under it, empty fields included.
     */
    private static String warning(SignupFragment signup, int field) {
        return ((FloatingLabelEditTextView) signup.getView().findViewById(field)).getWarning();
    }
}
