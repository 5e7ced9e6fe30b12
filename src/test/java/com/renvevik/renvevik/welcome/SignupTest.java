package com.renvevik.renvevik.welcome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.choose_city.ChooseCityActivity;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignupTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        AppRun.resetBackend();
    }

    @Test
    public void aNewMemberSignsUp() throws Exception {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        Screens.click(Screens.await(welcome, OnboardingFragment.class), R.id.onboardingFragSignUpBtn);
        SignupFragment signup = Screens.await(welcome, SignupFragment.class);
        Screens.type(signup, R.id.signupFragNameInput, "Tal");
        Screens.type(signup, R.id.signupFragLastNameInput, "Cohen");
        Screens.type(signup, R.id.signupFragPhoneInput, "0521234567");
        Screens.click(signup, R.id.signupFragBdayLayout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("x", () -> true);
        // city
        Screens.click(signup, R.id.signupFragCityLayout);
        Intent cityIntent = shadowOf(welcome).getNextStartedActivityForResult().intent;
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, cityIntent).setup().get();
        ListView list = cities.findViewById(R.id.chooseCityActList);
        System.out.println("cities " + list.getCount());
        list.getChildAt(1).findViewById(R.id.item_layout).performClick();
        shadowOf(welcome).receiveResult(cityIntent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // photo
        Screens.click(signup, R.id.signupFragCardView);
        UploadPictureDialog upload = (UploadPictureDialog) ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.btn_ok).performClick();
        Intent cropIntent = shadowOf(welcome).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        File picture = new File(welcome.getCacheDir(), "me.png");
        Files.copy(new File("stubs/files/user_2.png").toPath(), picture.toPath());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.LinearLayout root = (android.widget.LinearLayout) ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        System.out.println("crop " + shadowOf(crop).getResultCode() + " " + shadowOf(crop).getResultIntent());
        shadowOf(welcome).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppRun.waitUntil("x", () -> true);
        Screens.click(signup, R.id.signupFragPrivacyPolicyCb);
        Screens.click(signup, R.id.signupFragNextBtn);
        GenderPickerFragment gender = Screens.await(welcome, GenderPickerFragment.class);
        Screens.click(gender, R.id.femaleGenderBtn);
        Screens.click(gender, R.id.chooseGenderActNextBtn);
        VerificationFragment verification = Screens.await(welcome, VerificationFragment.class);
        System.out.println(AppRun.http("GET", "admin/users", ""));
    }
}
