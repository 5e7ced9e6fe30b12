package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        AppRun.resetBackend();
    }

    @Test
    public void aMemberLogsInWithTheSmsCode() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        OnboardingFragment onboarding = Screens.await(welcome, OnboardingFragment.class);
        Screens.click(onboarding, R.id.onboardingFragLoginBtn);
        LoginFragment login = Screens.await(welcome, LoginFragment.class);
        Screens.type(login, R.id.loginFragPhoneInput, "0500000001");
        Screens.click(login, R.id.loginFragCheckBox);
        Screens.click(login, R.id.loginFragLoginBtn);
        VerificationFragment verification = Screens.await(welcome, VerificationFragment.class);
        String code = AppRun.http("GET", "admin/codes/0500000001", "");
        System.out.println("code " + code);
        Screens.pad(verification, code);
        for (int id : new int[]{R.id.smsVerifActNum1, R.id.smsVerifActNum2, R.id.smsVerifActNum3, R.id.smsVerifActNum4}) {
            System.out.println("box " + ((TextView) verification.getView().findViewById(id)).getText());
        }
        Screens.click(verification, R.id.smsVerifActNextBtn);
        Screens.await(welcome, GenrePickerFragment.class);
        System.out.println(AppRun.http("GET", "admin/users/1", ""));
    }
}
