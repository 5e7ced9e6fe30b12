/*
 * Loads the user's profile from the server and passes it to the view. loadPhotos queues the
 * request, and the callbacks run later. A success stores the profile on the current user, then
 * sends its photos and description to the view. An unsuccessful response triggers the view's
 * fallback instead, and a network failure only hides the progress bar. The other two methods pass
 * straight through to UserManager.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures;

import android.util.Log;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.User;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePicturesPresenter implements ProfilePicturesMVP.Presenter {

	private final ProfilePicturesMVP.View view;
	private final ServerAPI api;
	private final UserManager userManager;

	@Inject
	public ProfilePicturesPresenter(ProfilePicturesMVP.View view, ServerAPI api, UserManager userManager) {
		this.view = view;
		this.api = api;
		this.userManager = userManager;
	}

	@Override
	public void loadPhotos() {
		api.getFinderProfile().enqueue(new Callback<FinderProfile>() {
			@Override
			public void onResponse(Call<FinderProfile> call, Response<FinderProfile> response) {
				if (response.isSuccessful()) {
					// Hidden before the view is updated, so the bar is gone when the photos
					// appear.
					view.hideProgressBar();
					Log.d("getFinderProfile", "success!");
					FinderProfile userProfile = response.body();
					// Stored on the current user first, so the rest of the app sees the same
					// profile.
					userManager.getCurrentUser().setFinderProfile(userProfile);
					view.onPhotosLoaded(userProfile.getPhotos());
					view.setDescription(userProfile.getDescription());
				} else {
					Log.d("getFinderProfile", "failed!");
					// Leaves the progress bar to the view, whose fallback hides it after the
					// thumbnail is shown.
					view.onFinderProfileNull();
				}
			}

			@Override
			public void onFailure(Call<FinderProfile> call, Throwable t) {
				Log.d("getFinderProfile", "big fail!");
				view.hideProgressBar();
			}
		});
	}

	@Override
	public boolean isFirstTimeInTinder() {
		return userManager.isFirstTimeInFinder();
	}

	@Override
	public User getCurrentUser() {
		return userManager.getCurrentUser();
	}
}
