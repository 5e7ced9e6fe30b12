/*
 * Launches WelcomeActivity, waits for the onboarding screen and checks its slide pager: three
 * pages and three indicator dots, opening on the last page, with the title changing as each page
 * is selected. It then follows the sign-up button to the form, returns with the header's back
 * button, and goes to login through Screens.openLogin.
 */
package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The first screen of a new user: three slides, and the ways into sign-up and login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest extends AppTestBase {

    @Test
    public void theSlidesShowTheirTitlesAndTheButtonsOpenSignupAndLogin() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        OnboardingFragment onboarding = AppRun.awaitScreen(welcome, OnboardingFragment.class);
        ViewPager pager = onboarding.getView().findViewById(R.id.onboardingFragViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) onboarding.getView().findViewById(R.id.onboardingFragIndicator)).getChildCount());
        // The pager opens on index 2, the last of three; indexes 0 and 1 are checked after it.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("פה תמצאו את הmatch שלכם", AppRun.text(onboarding, R.id.onboardingFragTextView));
        // With smoothScroll false the page switches at once, so the title can be read without
        // waiting.
        pager.setCurrentItem(0, false);
        assertEquals("יש גם איפה לישון ;)", AppRun.text(onboarding, R.id.onboardingFragTextView));
        pager.setCurrentItem(1, false);
        assertEquals("הסעות מכל רחבי הארץ", AppRun.text(onboarding, R.id.onboardingFragTextView));

        AppRun.tap(onboarding, R.id.onboardingFragSignUpBtn);
        AppRun.awaitScreen(welcome, SignupFragment.class);
        // Back must return to onboarding, because openLogin waits for the onboarding screen before
        // tapping its login button.
        AppRun.tap(welcome, R.id.headerViewBackBtn);
        Screens.openLogin(welcome);
    }
}
