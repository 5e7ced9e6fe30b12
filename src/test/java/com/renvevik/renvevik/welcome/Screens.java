package com.renvevik.renvevik.welcome;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.choose_city.ChooseCityActivity;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the welcome tests do as the user does: typing, tapping a text, the pad, login and sign-up. */
public final class Screens {
    private Screens() {
    }

    /** Types into a form field (FloatingLabelEditTextView) of the given screen. */
    static void type(Fragment screen, int field, String text) {
        EditText input = screen.getView().findViewById(field).findViewById(R.id.floatingLabelInput);
        input.setText(text);
    }

    /** What a form field (FloatingLabelEditTextView) of the given screen holds. */
    static String field(Fragment screen, int field) {
        return ((FloatingLabelEditTextView) screen.getView().findViewById(field)).getText();
    }

    /** Taps the text shown under root: the tap goes to the nearest view that listens for it. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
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

    /** From the first screen (onboarding): its login button, up to the login screen. */
    static LoginFragment openLogin(WelcomeActivity welcome) {
        AppRun.tap(awaitScreen(welcome, OnboardingFragment.class), R.id.onboardingFragLoginBtn);
        return awaitScreen(welcome, LoginFragment.class);
    }

    /** From the first screen (onboarding): its sign-up button, up to the sign-up form. */
    static SignupFragment openSignup(WelcomeActivity welcome) {
        AppRun.tap(awaitScreen(welcome, OnboardingFragment.class), R.id.onboardingFragSignUpBtn);
        return awaitScreen(welcome, SignupFragment.class);
    }

    /** From the launcher: login with the phone, its terms box ticked, up to the code screen. */
    static VerificationFragment requestCode(WelcomeActivity welcome, String phone) {
        LoginFragment login = openLogin(welcome);
        type(login, R.id.loginFragPhoneInput, phone);
        AppRun.tap(login, R.id.loginFragCheckBox);
        AppRun.tap(login, R.id.loginFragLoginBtn);
        return awaitScreen(welcome, VerificationFragment.class);
    }

    /** From the launcher: login with the phone and the code the stub sent, up to the genre picker. */
    public static GenrePickerFragment logIn(WelcomeActivity welcome, String phone) {
        VerificationFragment verification = requestCode(welcome, phone);
        pad(verification, AppRun.http("GET", "admin/codes/" + phone, ""));
        AppRun.tap(verification, R.id.smsVerifActNextBtn);
        return awaitScreen(welcome, GenrePickerFragment.class);
    }

    /**
     * From the launcher: the sign-up form filled in (names, phone, the date picker's date, a city
     * picked in ChooseCityActivity, a picture picked and cropped in the cropper, the privacy box).
     */
    static SignupFragment fillSignup(WelcomeActivity welcome, String phone) {
        SignupFragment signup = openSignup(welcome);
        type(signup, R.id.signupFragNameInput, "Tal");
        type(signup, R.id.signupFragLastNameInput, "Cohen");
        type(signup, R.id.signupFragPhoneInput, phone);

        AppRun.tap(signup, R.id.signupFragBdayLayout);
        AppRun.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        AppRun.tap(signup, R.id.signupFragCityLayout);
        Intent cityRequest = shadowOf(welcome).getNextStartedActivityForResult().intent;
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, cityRequest).setup().get();
        ((EditText) cities.findViewById(R.id.chooseCityActSearch)).setText("Jeru");
        AppRun.waitUntil("the list to narrow", () -> true);
        tap(cities.findViewById(R.id.chooseCityActList), "Jerusalem");
        shadowOf(welcome).receiveResult(cityRequest, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        AppRun.tap(signup, R.id.signupFragCardView);
        AppRun.tap(((UploadPictureDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_ok));
        AppRun.crop(welcome, AppRun.picture(welcome, "user_2.png"));

        AppRun.tap(signup, R.id.signupFragPrivacyPolicyCb);
        return signup;
    }
}
