/*
 * Tells Dagger how to build the welcome flow's presenters and views. Each presenter method
 * constructs a concrete presenter from its view interface plus the services it needs. Each view
 * method exposes the activity or a fragment as its view interface, so a presenter receives the
 * very screen object being injected. None of these methods is scoped, so every injection request
 * creates a new presenter.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerMVP;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerPresenter;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerMVP;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerPresenter;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginMVP;
import com.renvevik.renvevik.ui.features.welcome.login.LoginPresenter;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingMVP;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingPresenter;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupMVP;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupPresenter;
import com.renvevik.renvevik.ui.features.welcome.verification.VerIficiationMVP;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationPresenter;

import dagger.Provides;

@dagger.Module
public class WelcomeActivityModule {

    @Provides
    WelcomeMVP.Presenter provideWelcomePresenter(PermissionManager permissionManager, ServerAPI serverAPI, WelcomeMVP.View view, UserManager userManager, MetaDataManager dataManager) {
        return new WelcomePresenter(permissionManager,serverAPI,view, userManager, dataManager);
    }

    @Provides
    SignupMVP.Presenter provideSignupPresenter(SignupMVP.View view, ServerAPI serverAPI, UserManager userManager, MetaDataManager dataManager) {
        return new SignupPresenter(view,serverAPI, userManager, dataManager);
    }

    @Provides
    GenderPickerMVP.Presenter provideGenderPickerPresenter(GenderPickerMVP.View view, ServerAPI serverAPI) {
        return new GenderPickerPresenter(view, serverAPI);
    }

    @Provides
    VerIficiationMVP.Presenter provideVerificationPresenter(VerIficiationMVP.View view, ServerAPI serverAPI, UserManager userManager, PermissionManager permissionManager) {
        return new VerificationPresenter(view,serverAPI, userManager, permissionManager);
    }

    @Provides
    GenrePickerMVP.Presenter provideGenrePresenter(GenrePickerMVP.View view, ServerAPI serverAPI, UserManager userManager) {
        return new GenrePickerPresenter(view,serverAPI, userManager);
    }

    @Provides
    LoginMVP.Presenter provideLoginPresenter(LoginMVP.View view, ServerAPI serverAPI, UserManager userManager, MetaDataManager dataManager) {
        return new LoginPresenter(view,serverAPI, userManager, dataManager);
    }

    @Provides
    OnboardingMVP.Presenter provideOnboardingPresenter(OnboardingMVP.View view, ServerAPI serverAPI, MetaDataManager dataManager) {
        return new OnboardingPresenter(view,serverAPI, dataManager);
    }

    /**
     * Binds the view interface to the activity instance itself. This resolves only where a
     * WelcomeActivity is available in the graph.
     */
    @Provides
    WelcomeMVP.View provideWelcomeView(WelcomeActivity activity) {
        return activity;
    }

    /**
     * Each fragment-to-view binding here and below follows the same rule: it resolves only in a
     * graph where that fragment instance is available, and the presenter then talks to that same
     * fragment.
     */
    @Provides
    SignupMVP.View provideSignupView(SignupFragment signupFragment) {
        return signupFragment;
    }

    @Provides
    GenderPickerMVP.View provideGenderPickerView(GenderPickerFragment genderPickerFragment) {
        return genderPickerFragment;
    }

    @Provides
    VerIficiationMVP.View provideVerificationView(VerificationFragment verificationFragment) {
        return verificationFragment;
    }

    @Provides
    GenrePickerMVP.View provideGenrePickerView(GenrePickerFragment pickerFragment) {
        return pickerFragment;
    }

    @Provides
    LoginMVP.View provideLoginView(LoginFragment loginFragment) {
        return loginFragment;
    }

    @Provides
    OnboardingMVP.View provideOnboardingView(OnboardingFragment onboardingFragment) {
        return onboardingFragment;
    }
}
