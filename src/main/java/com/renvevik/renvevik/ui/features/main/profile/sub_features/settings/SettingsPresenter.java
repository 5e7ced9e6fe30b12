/*
 * Carries out settings actions on the current user held by UserManager. It reads the notification
 * flag, and when the flag changes it sends the whole user to the server with postMe. It gets the
 * terms link from MetaDataManager. On logout it clears the stored user and prefs, then asks the
 * router to restart the app.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.settings;

import android.content.SharedPreferences;
import android.util.Log;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.User;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsPresenter implements SettingsMVP.Presenter {

    private final SettingsMVP.View view;
    private final ServerAPI api;
    private final SharedPreferences sharedPrefs;
    private final UserManager userManager;
    private final MetaDataManager dataManager;

    @Inject
    public SettingsPresenter(SettingsMVP.View view, ServerAPI api, UserManager userManager, SharedPreferences sharedPrefs, MetaDataManager dataManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
        this.sharedPrefs = sharedPrefs;
        this.dataManager = dataManager;
    }

    @Override
    public void setAllowNotifications(boolean isAllow) {
        // The local flag changes before the request is sent, and the callbacks only log, so the
        // local value stays changed even when the call fails. Throws NullPointerException if no
        // current user is set.
        userManager.getCurrentUser().setIsNotificationEnabled(isAllow);
        api.postMe(userManager.getCurrentUser()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "setAllowNotifications success: " + response.body());
                } else {
                    Log.d("wow", "setAllowNotifications fail");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("wow", "setAllowNotifications big fail");
            }
        });

    }

    @Override
    public void clearDataAndExit() {
        // The in-memory user and stored prefs are both cleared before restartApp is called.
        userManager.setCurrentUser(null);
        userManager.clearPrefs();
        view.getRouter().restartApp();
    }

    @Override
    public String getTermsOfServiceUrl() {
        return dataManager.getTermsOfServiceLink();
    }

    @Override
    public boolean getNotificationsState() {
        // Returns false when there is no current user or when the flag is null, so a missing value
        // shows the switch as off.
        if (userManager.getCurrentUser() != null && userManager.getCurrentUser().isNotificationEnabled() != null)
            return userManager.getCurrentUser().isNotificationEnabled();
        return false;
    }
}
