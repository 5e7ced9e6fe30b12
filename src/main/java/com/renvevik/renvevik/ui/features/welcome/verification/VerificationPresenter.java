/*
 * Checks an SMS code by logging in with the phone number and code, then stores the returned user
 * and in-app token and reports the result to the view. When no device token is stored yet, it asks
 * the Firebase messaging service for one. Through onTokenRefreshed, it then sends that token to
 * the server along with device details. The device token is saved only after that upload succeeds,
 * so a failed upload leaves it empty and a later successful login asks again.
 */
package com.renvevik.renvevik.ui.features.welcome.verification;

import android.content.Context;
import android.util.Log;

import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.ServerResponse;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationPresenter implements VerIficiationMVP.Presenter, MyFirebaseMessagingService.FirebaseMessagingServiceListeners {

    private final VerIficiationMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;
    private final PermissionManager permissionManager;

    @Inject
    public VerificationPresenter(VerIficiationMVP.View view, ServerAPI api, UserManager userManager,
                                 PermissionManager permissionManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
        this.permissionManager = permissionManager;
    }

    @Override
    public void onSmsValidate(String phoneNum, String code) {
        api.login(phoneNum, code).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()){
                    Log.d("wow", "login success");
                    User user = response.body();
                    // A successful status with an empty body skips storing the user but still
                    // counts as verified.
                    if (user != null) {
                        userManager.setCurrentUser(user);
                        userManager.setInAppToken(user.getInAppToken());
                        String token = userManager.getDeviceToken();
                        if (UiUtils.isEmpty(token)) {
                            // This presenter is passed as the listener, so the refreshed token
                            // arrives in onTokenRefreshed.
                            MyFirebaseMessagingService.refreshToken(VerificationPresenter.this);
                        }
                    }
                    view.onVerificationDone();
                } else {
                    Log.d("wow", "login fail");
                    // An error status keeps the user on this screen, and the view clears the
                    // digits for another try.
                    view.onVerificationFailed();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("wow", "login big fail");

                // A transport failure, unlike an error status, sends the user back to signup.
                view.getRouter().loadSignupFragment();
            }
        });
    }

    /**
     * presenter redirect to view
     */
    @Override
    public void sendFailedSms(Context context, String phoneNum) {
        // The view builds the help SMS from the phone number it holds.
        view.sendSms();
    }

    @Override
    public void onTokenRefreshed(String token) {
        String deviceType = userManager.getDeviceType();
        int osType = userManager.getOsType();
        String osVersion = userManager.getOsVersion();
        String appVersion = userManager.getAppVersion();
        // Device type, OS type, OS version and app version come from UserManager and are sent
        // together with the new token.
        api.postDeviceDetails(token, deviceType, osType, osVersion, appVersion).enqueue(new Callback<ServerResponse<User>>() {
            @Override
            public void onResponse(Call<ServerResponse<User>> call, Response<ServerResponse<User>> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "postDeviceDetails success");
                    userManager.setDeviceToken(token);
                } else {
                    Log.d("wow", "postDeviceDetails failed");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse<User>> call, Throwable t) {
                Log.d("wow", "postDeviceDetails big failed");
            }
        });
    }

    @Override
    public void onMatchPushArrived(int finderId) {

    }

    @Override
    public void onMassagePushArrived(int finderId) {

    }

    @Override
    public void onInAppPushReceived(Map<String, String> params) {

    }
}
