/*
 * The view exposes only the host router, and the presenter sends the phone number and supplies the
 * terms link.
 */
package com.renvevik.renvevik.ui.features.welcome.login;

import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

/**
 * Contract interface for LoginFragment
 */
public interface LoginMVP {

    interface View {
        WelcomeMVP.View getRouter();
    }

    interface Presenter {
        void login(String phoneNumber);
        String getTermsOfUseLink();
    }
}
