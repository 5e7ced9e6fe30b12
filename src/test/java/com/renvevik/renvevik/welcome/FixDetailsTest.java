/*
 * Runs the "fix details" route for the member signed in with seed-token-fix, whose record is
 * member 3. The sign-up form arrives filled with that member's name, phone, city and picture, and
 * the test changes the last name and goes on to the gender screen. Choosing female and pressing
 * next should open MainActivity as pending. The backend record should then show the new last name,
 * the gender, should_fix_details cleared and a thumbnail other than the original file. A second
 * test makes the backend fail the users/me POST with status 500 and expects the loader to hide,
 * the gender screen to remain, and the last name to stay Cohen.
 */
package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The splash's "fix details" route: the member's details in the sign-up form, edited and posted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixDetailsTest extends AppTestBase {

    @Test
    public void aMemberAskedToFixDetailsPostsThemAndEntersTheApp() {
        AppRun.signIn("seed-token-fix");
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        GenderPickerFragment gender = editDetails(welcome);
        AppRun.tap(gender, R.id.femaleGenderBtn);
        AppRun.tap(gender, R.id.chooseGenderActNextBtn);
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        // The fixed member is expected to enter the main screen in pending mode.
        assertTrue(main.getIntent().getBooleanExtra("isPending", false));

        JsonObject member = AppRun.member(3);
        assertEquals("Peretz", member.get("last_name").getAsString());
        assertEquals("female", member.get("gender").getAsString());
        assertFalse(member.get("should_fix_details").getAsBoolean());
        // The thumbnail must differ from the original files/user_3.png, so the post replaced the
        // picture.
        assertNotEquals(AppRun.backend() + "files/user_3.png", member.get("thumbnail").getAsString());
    }

    @Test
    public void aPostTheServerRefusesHidesTheLoaderOnTheGenderScreen() {
        AppRun.signIn("seed-token-fix");
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        GenderPickerFragment gender = editDetails(welcome);
        // The failure is set up only after editDetails returns, so the sign-up steps above run
        // before it.
        AppRun.http("POST", "admin/fail", "method=POST&path=users/me&status=500");
        AppRun.tap(gender, R.id.femaleGenderBtn);
        AppRun.tap(gender, R.id.chooseGenderActNextBtn);
        View loader = welcome.findViewById(R.id.welcomeActProgressBar).findViewById(R.id.loader);
        AppRun.waitUntil("the loader to hide", () -> loader.getVisibility() != View.VISIBLE);
        assertEquals(gender, AppRun.shown(welcome));
        // Cohen is the stored last name before the edit, and it stays unchanged because the post
        // failed.
        assertEquals("Cohen", AppRun.member(3).get("last_name").getAsString());
    }

    /** The member's details in the sign-up form, the last name changed, up to the gender screen. */
    private static GenderPickerFragment editDetails(WelcomeActivity welcome) {
        SignupFragment form = AppRun.awaitScreen(welcome, SignupFragment.class);
        // In this route, the subtitle asks for a photo, and the fields come filled with member 3's
        // details.
        assertEquals("Please upload a clear photo of your face.", AppRun.text(form, R.id.signupFragSubTitle));
        assertEquals("Maya", Screens.field(form, R.id.signupFragNameInput));
        assertEquals("0500000003", Screens.field(form, R.id.signupFragPhoneInput));
        assertEquals("Haifa", Screens.field(form, R.id.signupFragCityInput));
        ImageView picture = form.getView().findViewById(R.id.signupFragUserImageView).findViewById(R.id.userImage);
        // The picture arrives asynchronously, so the test waits until the image view has a
        // drawable.
        AppRun.waitUntil("the member's picture", () -> picture.getDrawable() != null);
        // The form also fetches that picture into a local file to upload again: the user looks
        // at the form for a moment before going on.
        AppRun.runFor("a moment", 1000);

        // Only the last name is edited, which is the change both tests look for in the member
        // record.
        Screens.type(form, R.id.signupFragLastNameInput, "Peretz");
        AppRun.tap(form, R.id.signupFragPrivacyPolicyCb);
        AppRun.tap(form, R.id.signupFragNextBtn);
        return AppRun.awaitScreen(welcome, GenderPickerFragment.class);
    }
}
