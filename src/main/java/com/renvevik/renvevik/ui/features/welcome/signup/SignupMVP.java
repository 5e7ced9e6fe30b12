/*
 * Defines the contract between the sign-up screen and its presenter. Presenter lists the requests
 * the fragment makes, and View lists the callbacks the fragment implements to receive cities, a
 * user to edit, and photo results.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import com.renvevik.renvevik.network.models.City;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

import java.util.List;

public interface SignupMVP {

    interface Presenter{
        void loadCities();

        void getUserForEditProfile();

        String getTermsOfUseLink();
    }

    interface View{
        void onSignupDone();

        WelcomeMVP.View getRouter();

        void collapseBottomSheet();

        void setCityList(List<City> result);

        void onMediaCaptureResult(Photo photo);

        void loadEditProfile(User result);
    }
}
