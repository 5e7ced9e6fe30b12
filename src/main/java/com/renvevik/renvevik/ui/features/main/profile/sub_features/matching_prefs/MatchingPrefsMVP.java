/*
 * Contracts between the matching preferences screen and its presenter. The presenter loads or
 * posts preferences, and the view receives the results through onUserLoaded,
 * checkForPendingFinderPhotos or onError, routing onward via getRouter.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs;

import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.features.main.MainMVP;

public interface MatchingPrefsMVP {
    /**
     * View contract for the matching preferences fragment
     */
    interface View {
        MainMVP.View getRouter();

        void showProgressBar();

        void hideProgressBar();

        /**
         * The presenter calls this after a successful post.
         */
        void checkForPendingFinderPhotos();

        void onError();

        void onUserLoaded(FinderProfile finderProfile);

    }

    /**
     * Presenter contract for the matching preferences fragment
     */
    interface Presenter {
        void postFinderProfile(String interestedIn, int minAge, int maxAge, Boolean enabled);

        void loadMatchingPrefs();
    }

}
