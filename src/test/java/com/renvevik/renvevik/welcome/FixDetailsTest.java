package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The splash's "fix details" route: the member's details in the sign-up form, edited and posted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixDetailsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        AppRun.resetBackend();
    }

    @Test
    public void aMemberAskedToFixDetailsPostsThemAndEntersTheApp() {
        AppRun.signIn("seed-token-fix");
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        SignupFragment form = Screens.await(welcome, SignupFragment.class);
        assertEquals("Please upload a clear photo of your face.", Screens.text(form, R.id.signupFragSubTitle));
        assertEquals("Maya", field(form, R.id.signupFragNameInput));
        assertEquals("0500000003", field(form, R.id.signupFragPhoneInput));
        assertEquals("Haifa", field(form, R.id.signupFragCityInput));
        ImageView picture = form.getView().findViewById(R.id.signupFragUserImageView).findViewById(R.id.userImage);
        AppRun.waitUntil("the member's picture", () -> picture.getDrawable() != null);
        // The form also fetches that picture into a local file to upload again: the user looks
        // at the form for a moment before going on.
        long looked = System.currentTimeMillis() + 1000;
        AppRun.waitUntil("a moment", () -> System.currentTimeMillis() > looked);

        Screens.type(form, R.id.signupFragLastNameInput, "Peretz");
        Screens.click(form, R.id.signupFragPrivacyPolicyCb);
        Screens.click(form, R.id.signupFragNextBtn);
        GenderPickerFragment gender = Screens.await(welcome, GenderPickerFragment.class);
        Screens.click(gender, R.id.femaleGenderBtn);
        Screens.click(gender, R.id.chooseGenderActNextBtn);
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("isPending", false));

        JsonObject member = new JsonParser().parse(AppRun.http("GET", "admin/users/3", "")).getAsJsonObject();
        assertEquals("Peretz", member.get("last_name").getAsString());
        assertEquals("female", member.get("gender").getAsString());
        assertFalse(member.get("should_fix_details").getAsBoolean());
        assertNotEquals(AppRun.backend() + "files/user_3.png", member.get("thumbnail").getAsString());
    }

    private static String field(SignupFragment form, int id) {
        return ((FloatingLabelEditTextView) form.getView().findViewById(id)).getText();
    }
}
