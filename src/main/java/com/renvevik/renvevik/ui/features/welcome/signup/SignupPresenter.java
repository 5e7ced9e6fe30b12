/*
 * Loads the city list from the server for the signup view, and supplies the view with the current
 * user and the terms-of-service link. Each method passes work between the injected view,
 * ServerAPI, UserManager and MetaDataManager. Only loadCities is asynchronous: it hands the list
 * to the view from a Retrofit callback.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.util.Log;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.City;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupPresenter implements SignupMVP.Presenter {

    private final SignupMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;
    private final MetaDataManager metaDataManager;


    @Inject
    public SignupPresenter(SignupMVP.View view, ServerAPI


            api, UserManager userManager, MetaDataManager metaDataManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
        this.metaDataManager=metaDataManager;

    }

    @Override
    public void loadCities() {
        // The request runs asynchronously, and the view gets the list only on a successful HTTP
        // status. An error status and a transport failure are both only logged, so the view's city
        // list stays as it was.
        api.getCities().enqueue(new Callback<List<City>>() {
            @Override
            public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                if (response.isSuccessful()){
                    Log.d("wow", "getCities success: " + response.body());
                    List<City>city = response.body();
                    view.setCityList(city);

                } else {
                    Log.d("wow", "getCities fail");
                }


            }

            @Override
            public void onFailure(Call<List<City>> call, Throwable t) {
                Log.d("wow", "getCities fail");
            }
        });
    }

    @Override
    public void getUserForEditProfile() {
        // With no current user, the view is not called at all.
        if(userManager.getCurrentUser()!=null){
            view.loadEditProfile(userManager.getCurrentUser());
        }
    }

    @Override
    public String getTermsOfUseLink() {
        return metaDataManager.getTermsOfServiceLink();
    }
}
