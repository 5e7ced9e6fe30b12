package com.renvevik.renvevik.welcome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.choose_city.ChooseCityActivity;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** What the welcome tests do as the user does: the screen shown, typing, tapping, the pad. */
final class Screens {
    private Screens() {
    }

    /** The fragment the welcome container shows. */
    static Fragment shown(WelcomeActivity welcome) {
        return welcome.getSupportFragmentManager().findFragmentById(R.id.welcomeContainer);
    }

    /** Waits until the welcome container shows a fragment of the given class, and returns it. */
    static <T extends Fragment> T await(WelcomeActivity welcome, Class<T> screen) {
        AppRun.waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown(welcome))
                && shown(welcome).getView() != null);
        return screen.cast(shown(welcome));
    }

    /** Types into a form field (FloatingLabelEditTextView) of the given screen. */
    static void type(Fragment screen, int field, String text) {
        EditText input = screen.getView().findViewById(field).findViewById(R.id.floatingLabelInput);
        input.setText(text);
    }

    /** Taps the view, then lets the screen take its next frames. */
    static void click(View view) {
        view.performClick();
        AppRun.waitUntil("the tap to settle", () -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(Fragment screen, int id) {
        click(screen.getView().findViewById(id));
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    /** Taps the text shown under root: the tap goes to the nearest view that listens for it. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The first view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the number pad's digit buttons of the verification screen. */
    static void pad(Fragment verification, String digits) {
        int[] buttons = {R.id.numpad_btn_0, R.id.numpad_btn_1, R.id.numpad_btn_2, R.id.numpad_btn_3,
                R.id.numpad_btn_4, R.id.numpad_btn_5, R.id.numpad_btn_6, R.id.numpad_btn_7,
                R.id.numpad_btn_8, R.id.numpad_btn_9};
        for (char c : digits.toCharArray()) {
            verification.getView().findViewById(buttons[c - '0']).performClick();
        }
        AppRun.waitUntil("the pad to settle", () -> true);
    }

    /** From the launcher: login with the phone, its terms box ticked, up to the code screen. */
    static VerificationFragment requestCode(WelcomeActivity welcome, String phone) {
        click(await(welcome, OnboardingFragment.class), R.id.onboardingFragLoginBtn);
        LoginFragment login = await(welcome, LoginFragment.class);
        type(login, R.id.loginFragPhoneInput, phone);
        click(login, R.id.loginFragCheckBox);
        click(login, R.id.loginFragLoginBtn);
        return await(welcome, VerificationFragment.class);
    }

    /** From the launcher: login with the phone and the code the stub sent, up to the genre picker. */
    static GenrePickerFragment logIn(WelcomeActivity welcome, String phone) {
        VerificationFragment verification = requestCode(welcome, phone);
        pad(verification, AppRun.http("GET", "admin/codes/" + phone, ""));
        click(verification, R.id.smsVerifActNextBtn);
        return await(welcome, GenrePickerFragment.class);
    }

    /**
     * From the launcher: the sign-up form filled in (names, phone, the date picker's date, a city
     * picked in ChooseCityActivity, a picture picked and cropped in the cropper, the privacy box).
     */
    static SignupFragment fillSignup(WelcomeActivity welcome, String phone) throws IOException {
        click(await(welcome, OnboardingFragment.class), R.id.onboardingFragSignUpBtn);
        SignupFragment signup = await(welcome, SignupFragment.class);
        type(signup, R.id.signupFragNameInput, "Tal");
        type(signup, R.id.signupFragLastNameInput, "Cohen");
        type(signup, R.id.signupFragPhoneInput, phone);

        click(signup, R.id.signupFragBdayLayout);
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        click(signup, R.id.signupFragCityLayout);
        Intent cityRequest = shadowOf(welcome).getNextStartedActivityForResult().intent;
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, cityRequest).setup().get();
        ((EditText) cities.findViewById(R.id.chooseCityActSearch)).setText("Jeru");
        AppRun.waitUntil("the list to narrow", () -> true);
        tap(cities.findViewById(R.id.chooseCityActList), "Jerusalem");
        shadowOf(welcome).receiveResult(cityRequest, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        click(signup, R.id.signupFragCardView);
        click(((UploadPictureDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_ok));
        Intent cropRequest = shadowOf(welcome).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        File picture = new File(welcome.getCacheDir(), "gallery.png");
        Files.copy(new File("stubs/files/user_2.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(crop.getWindow().getDecorView(), "חתוך");
        shadowOf(welcome).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppRun.waitUntil("the picture to settle", () -> true);

        click(signup, R.id.signupFragPrivacyPolicyCb);
        return signup;
    }
}
