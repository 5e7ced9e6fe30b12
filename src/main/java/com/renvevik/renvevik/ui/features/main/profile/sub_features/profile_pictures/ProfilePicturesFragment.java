/*
 * Shows the user's profile photos and a free-text description for editing, then hands both to the
 * host activity. onCreateView binds the views and calls initUi, which shows the progress bar and
 * asks the presenter to load the profile. The presenter answers through onPhotosLoaded and
 * setDescription, or through onFinderProfileNull, which may download the current user's thumbnail
 * with GetFileUriTask and show it as the only photo. Tapping an empty gallery slot stores that
 * slot and starts the crop screen; onMediaCaptureResult later fills the stored slot. The next
 * button passes the photos and text to the router, and parentTagId decides which path it takes.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.customviews.DraggableGalleryView;
import com.renvevik.renvevik.ui.customviews.DraggableItem;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.features.welcome.signup.PhotoChooserDialogFragment;

import dagger.android.support.DaggerFragment;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class ProfilePicturesFragment extends DaggerFragment implements ProfilePicturesMVP.View, DraggableGalleryView.DraggableGalleryListener {
	@BindView(R.id.profilePictureFragGalleryView)
	DraggableGalleryView galleryView;
	@BindView(R.id.profilePictureFragDescription)
	EditText description;
	@BindView(R.id.profilePictureFragTextLength)
	TextView descriptionCounter;
	@BindView(R.id.profileFragNextBtn)
	TextView nextBtn;
	@Inject
	ProfilePicturesMVP.Presenter presenter;
	@Inject
	PermissionManager permissionManager;
	public String callingFragmentTag;
	/**
	 * Read by initUi and onNextBtnClick, so it must be set through setParentIdTag before the view
	 * is created; while it is null the button gets the second label and uses the save path.
	 */
	private String parentTagId;
	/**
	 * Starting value of the counter, which shows this minus the current text length; for example,
	 * 120 typed characters show 380.
	 */
	private int maxDescriptionLength = 500;
	/**
	 * The slot the user tapped, held until the crop result arrives; it is reset afterwards, so a
	 * result with no tapped slot shows the error toast.
	 */
	private DraggableItem currentImgItem = null;
	private PhotoChooserDialogFragment addPhotoBottomDialogFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_profile_pictures, container, false);
		ButterKnife.bind(this, view);
		initUi();
		return view;
	}

	@OnClick(R.id.profileFragNextBtn)
	void onNextBtnClick() {
		String description = this.description.getText().toString();
		if ("tinder_tutorial_tag".equals(parentTagId)) {
			getRouter().loadMatchingPrefsFirstTime(galleryView.getPhotos(), description);
		} else {
			getRouter().updateUserData(galleryView.getPhotos(), description);
			getRouter().loadSettingsFragment();
		}
	}

	/**
	 * Must run after ButterKnife.bind, because every step here uses the bound views.
	 */
	private void initUi() {
		// Hidden again by the presenter's callbacks, or by GetFileUriTask once the thumbnail is
		// shown.
		showProgressBar();
		presenter.loadPhotos();
		if ("tinder_tutorial_tag".equals(parentTagId)) {
			nextBtn.setText("המשך");
		} else {
			nextBtn.setText("שמירה");
		}
		galleryView.setDraggableGalleryListener(this);
		descriptionCounter.setText(String.valueOf(maxDescriptionLength));
		description.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// Recomputed on every change; typing three characters into an empty field shows
				// 497.
				int len = maxDescriptionLength - description.length();
				descriptionCounter.setText(String.valueOf(len));
			}
		});
	}

	@Override
	public void onEmptySlotClick(DraggableItem view) {
		// Kept because the crop result comes back later, in a separate callback that has no
		// reference to the slot.
		currentImgItem = view;
		showUploadPictureDialog();
	}

	@Override
	public void showUploadPictureDialog() {
		// Started with MainActivity as the host, so the crop result is delivered to the activity
		// and not to this fragment.
		CropImage.activity()
				.setFixAspectRatio(true)
				.setGuidelines(CropImageView.Guidelines.OFF)
				.start((MainActivity) getRouter());
	}

	@Override
	public MainMVP.View getRouter() {
		// Returns null while the fragment is detached; hideProgressBar checks for that case.
		return (MainMVP.View) getActivity();
	}

	@Override
	public void onMediaCaptureResult(Photo picture) {
		if (currentImgItem == null || picture == null) {
			Toast.makeText(getContext(), "Error on Img Receive", Toast.LENGTH_SHORT).show();
			return;
		}
		currentImgItem.addImg(picture);
		currentImgItem = null;
	}

	@Override
	public void onPhotosLoaded(List<Photo> photos) {
		// An empty list leaves whatever the gallery already shows.
		if (photos.size() == 0) {
			return;
		}
		galleryView.setPhotos(photos);
	}

	@Override
	public void setDescription(String desc) {
		this.description.setText(desc);
	}

	@Override
	public void hideProgressBar() {
		if (getRouter() != null) {
			getRouter().hideProgressBar();
		}
	}

	@Override
	public void showProgressBar() {
		getRouter().showProgressBar(true);
	}

	@Override
	public void onFinderProfileNull() {
		// Falls back to the user's thumbnail only on the first visit and only when a current user
		// exists.
		if (presenter.isFirstTimeInTinder()) {
			User user = presenter.getCurrentUser();
			if (user != null) {
				new GetFileUriTask(getContext()).execute(user.getThumbnail());
			}
		}
	}

	/**
	 * Returns this so the call can be chained when the fragment is created.
	 */
	public DaggerFragment setParentIdTag(String id) {
		parentTagId = id;
		return this;
	}

	// Downloads the given image link to a local file and shows it as the single gallery photo.
	class GetFileUriTask extends AsyncTask<String, Void, File> {

		private final Context context;

		public GetFileUriTask(Context context) {
			this.context = context;
		}

		@Override
		protected File doInBackground(String... strings) {

			// Only the first argument is used.
			String link = strings[0];
			File downloadedFile = null;
			try {
				// Blocks this background thread until Glide has downloaded the image at its
				// original size; any exception leaves the result null.
				FutureTarget<File> fileFuture = Glide.with(context).downloadOnly().load(link).submit(SIZE_ORIGINAL, SIZE_ORIGINAL);
				downloadedFile = fileFuture.get();
			} catch (Exception e) {
				Log.w("SHARE", "Sharing  failed", e);
			}
			return downloadedFile;
		}

		@Override
		protected void onPostExecute(File result) {
			// A failed download changes nothing in the gallery.
			if (result == null) return;
			// The Photo keeps two forms of the same file: a java.net URI string and an Android
			// Uri.
			String stringUri = result.toURI().toString();
			Uri uri = Uri.fromFile(result);
			Photo photo = new Photo();
			photo.setUri(stringUri);
			photo.setUriPath(uri);
			galleryView.setSinglePhotos(photo);
			hideProgressBar();
		}
	}

}
