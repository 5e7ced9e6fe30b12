/*
 * Fetches a token for the current user from the eventer server, using the in-app token, and turns
 * it into a profile page URL for the view. Every outcome ends in one loadEventerUrl call: a good
 * reply, a bad status, a non-success message or a network failure. Every failure passes null, so
 * the view can always stop its progress indicator.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import android.util.Log;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;
import com.renvevik.renvevik.network_eventer.model.EventerResponse;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter implements ProfileMVP.Presenter {

    private final EventerServerAPI eventerApi;
    private final UserManager userManager;
    private final MetaDataManager metaDataManager;
    private final ProfileMVP.View view;
    private final ServerAPI api;

    @Inject
    public ProfilePresenter(ServerAPI api, EventerServerAPI eventerApi, ProfileMVP.View view,
                            UserManager userManager, MetaDataManager metaDataManager) {
        this.api = api;
        this.view = view;
        this.eventerApi = eventerApi;
        this.userManager = userManager;
        this.metaDataManager = metaDataManager;
    }

    @Override
    public void getEventerToken() {
        // enqueue runs the call asynchronously, and on Android Retrofit delivers these callbacks
        // on the main thread, so the view can be touched directly.
        eventerApi.getUserFromEventer(userManager.getInAppToken()).enqueue(new Callback<EventerResponse>() {
            @Override
            public void onResponse(Call<EventerResponse> call, Response<EventerResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("wowEventer", "success");
                    EventerResponse eventerResponse = response.body();
                    // Only a "success" message produces a URL. Any other message, or an empty body,
                    // passes null to the view.
                    if (eventerResponse != null && "success".equals(eventerResponse.getMessage())) {
                        Log.d("wowEventer", "token received");

                        // The token is joined with '&', so the base URL from metaDataManager is
                        // used unchanged and must already have a query string. For example, base
                        // 'p?id=7' and token 'abc' give 'p?id=7&token=abc'.
                        String url = metaDataManager.getEventerProfileUrl() + "&token=" + eventerResponse.getToken();
                        view.loadEventerUrl(url);
                    } else {
                        view.loadEventerUrl(null);
                    }

                } else {
                    // An HTTP status outside 200–299 lands here.
                    Log.d("wowEventer", "fail");
                    view.loadEventerUrl(null);
                }
            }

            @Override
            public void onFailure(Call<EventerResponse> call, Throwable t) {
                // Network or parsing failure, so no response was produced.
                Log.d("wowEventer", "really bad stuff");
                view.loadEventerUrl(null);
            }
        });
    }


}
