/*
 * Contract between the profile screen and its presenter. The presenter fetches a token and answers
 * through loadEventerUrl, and the view also offers picture capture and routing to the main
 * activity.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

public interface ProfileMVP {
    interface View {

        void startImageCapture();

        MainMVP.View getRouter();

        DaggerFragment setUserAndAction(User user, int action);

        void onMediaCaptureResult(Photo photo);

        void loadEventerUrl(String eventerUrl);
    }

    interface Presenter {

        void getEventerToken();
    }
}
