/*
 * Defines the contract for the settings screen: the view gives access to the host router and
 * accepts a user, and the presenter handles notifications, logout and the terms link.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.settings;

import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

public interface SettingsMVP {


    interface Presenter {
        void setAllowNotifications(boolean isAllow);

        void clearDataAndExit();

        String getTermsOfServiceUrl();

        boolean getNotificationsState();
    }

    interface View {

        DaggerFragment setUser(User user);

        MainMVP.View getRouter();
    }
}
