/*
 * Declares the two sides of the welcome screen. The View side switches fragments, shows or hides
 * progress and receives the results of server calls. The Presenter side runs those calls and reads
 * the stored user and metadata.
 */
package com.renvevik.renvevik.ui.features.welcome;

import android.content.Context;

import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;

public interface WelcomeMVP {

    /**
     * Implemented by the hosting activity: fragments reach it through their router, and the
     * presenter calls back into it from each network reply.
     */
    interface View{
        void startMainActivity();
        void loadOnboardingFragment();
        void loadLoginFragment();
        void loadSignupFragment();
        void loadVerificationFragment(String userPhoneNumber);
        void loadGenderPickerFragment(User signingUser);
        void loadGenrePickerFragment();
        void requestSMSPermission();
        void showProgressBar();
        void hideProgressBar();
        void updateProfilePicture(String downloadURL);

        void onSignupRegistration(String gender);
        void finishPhotoPresignedUrl(String type, Photo photo);

        String getTermsOfServiceLink();

        void onUserUpdated(User user);

        void onUpdateUserDone();

        void onMetaDataDone();
    }

    interface Presenter{
        void requestAccess(User signingUser);

        void getPhotoPresignedUrl(String avatar, Photo photo);

        String getTermsOfServiceLink();

        void updateUserDetails(User user);

        User getUser();

        void updateMyUser();

        boolean checkForMetaDataExcist();

        void loadMetaData(Context context);
    }
}
