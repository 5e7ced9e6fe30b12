/*
 * Presenter that reads preferences from the current user's cached finder profile and posts edits
 * to the server asynchronously through Retrofit. A successful post stores the returned profile on
 * the current user, clears the first-time-in-finder flag and then tells the view to check for
 * pending photos. Both a non-success response and a transport failure end in view.onError.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs;

import android.util.Log;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.FinderProfile;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchingPrefsPresenter implements MatchingPrefsMVP.Presenter {

    private static final String TAG = "wowMatchingPrefsPresent";

    private final UserManager userManager;
    private final MatchingPrefsMVP.View view;
    private final ServerAPI api;

    @Inject
    public MatchingPrefsPresenter(UserManager userManager, MatchingPrefsMVP.View view, ServerAPI api) {

        this.userManager = userManager;
        this.view = view;
        this.api = api;
    }

    @Override
    public void postFinderProfile(String interestedInGender, int minAge, int maxAge, Boolean enabled) {
        // enqueue returns immediately; on Android, Retrofit delivers the callbacks on the main
        // thread, so they can touch the view.
        api.postFinderProfileParams(interestedInGender, minAge, maxAge, enabled).enqueue(new Callback<FinderProfile>() {
            @Override
            public void onResponse(Call<FinderProfile> call, Response<FinderProfile> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: success:" + response.body());
                    FinderProfile finderProfile = response.body();

                    // The user state is updated before the view is told, so anything the view
                    // triggers reads the new profile and flag.
                    userManager.getCurrentUser().setFinderProfile(finderProfile);
                    userManager.setFirstTimeInFinder(false);

                    view.checkForPendingFinderPhotos();
                } else {
                    // Reached for non-2xx HTTP responses.
                    Log.d(TAG, "onResponse: fail");
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<FinderProfile> call, Throwable t) {
                Log.d(TAG, "onResponse: big fail");
                view.onError();
            }
        });
    }

    @Override
    public void loadMatchingPrefs() {
        // Synchronous and without a network call; the profile may be null, which the fragment's
        // onUserLoaded ignores.
        view.onUserLoaded(userManager.getCurrentUser().getFinderProfile());
    }
}
