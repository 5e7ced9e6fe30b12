/*
 * Contract between the onboarding screen and its presenter: the view exposes its host router and
 * the presenter supplies button images.
 */
package com.renvevik.renvevik.ui.features.welcome.onboarding;

import com.renvevik.renvevik.network.models.ButtonImage;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

import java.util.List;

public interface OnboardingMVP {

    interface View{
        WelcomeMVP.View getRouter();
    }


    interface Presenter{
        List<ButtonImage> getButtonImages();

    }

}
