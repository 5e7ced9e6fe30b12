/*
 * Sends the phone number to the server to request access. On a success response, it asks the
 * router to show the verification step with the same number. The progress bar is hidden after
 * every outcome of that request. getTermsOfUseLink reads the link from MetaDataManager.
 * onLoginDone posts device details from UserManager together with a token, and stores that token
 * in UserManager only after a success response.
 */
package com.renvevik.renvevik.ui.features.welcome.login;

import android.util.Log;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.ServerResponse;
import com.renvevik.renvevik.network.models.User;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for LoginFragment.
 */
public class LoginPresenter implements LoginMVP.Presenter {

    private final LoginMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;
    private final MetaDataManager metaDataManager;

    @Inject
    public LoginPresenter(LoginMVP.View view, ServerAPI api, UserManager userManager, MetaDataManager metaDataManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
        this.metaDataManager = metaDataManager;
    }

    @Override
    public void login(String phoneNumber) {
        // The number goes to the server exactly as typed; no checks on format or emptiness happen
        // here.
        Call<ServerResponse> loginCall = api.requestAccess(phoneNumber);
        loginCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "requestAccess phone success: " + response.body());
                    // The callback captures phoneNumber, so the verification step receives the
                    // same number that was sent.
                    view.getRouter().loadVerificationFragment(phoneNumber);
                } else {
                    Log.d("wow", "requestAccess phone fail");
                }
                // Runs after both branches so the progress bar shown by LoginFragment is hidden
                // even when the response has an error code.
                view.getRouter().hideProgressBar();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.d("wow", "requestAccess phone big fail");
                // Network errors also hide the progress bar, so the screen never stays blocked;
                // the user gets no message beyond the log.
                view.getRouter().hideProgressBar();
            }
        });
    }

    @Override
    public String getTermsOfUseLink() {
        return metaDataManager.getTermsOfServiceLink();
    }

    /**
     * setDeviceToken is called only on a success response, so a failed or rejected post leaves
     * UserManager without this token.
     */
    public void onLoginDone(String token) {
        String deviceIdentifier = userManager.getDeviceType();
        int osType = userManager.getOsType();
        String osVersion = userManager.getOsVersion();
        String appVersion = userManager.getAppVersion();

        // Arguments go in this order: token, device type, OS type, OS version and app version, all
        // read from UserManager just before the call.
        api.postDeviceDetails(token, deviceIdentifier, osType, osVersion, appVersion)
                .enqueue(new Callback<ServerResponse<User>>() {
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
}
