/*
 * Contract between the profile-pictures screen and its presenter: the presenter starts loading and
 * reports results through View callbacks, and View exposes the host activity as its router.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures;

import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import java.util.List;

public interface ProfilePicturesMVP {
	interface View {
		void showUploadPictureDialog();

		MainMVP.View getRouter();

		void onMediaCaptureResult(Photo photo);

		void onPhotosLoaded(List<Photo> photos);

		void setDescription(String desc);

		void hideProgressBar();

		void showProgressBar();

		/**
		 * Called when the profile request returns an unsuccessful response.
		 */
		void onFinderProfileNull();
	}

	interface Presenter {
		void loadPhotos();

		boolean isFirstTimeInTinder();

		User getCurrentUser();
	}
}
