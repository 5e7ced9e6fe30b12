/*
 * Shows the user's profile screen: the thumbnail from the User given to setUserAndAction, and a
 * WebView that loads a page URL fetched by the presenter. Each view creation shows the progress
 * bar and calls presenter.getEventerToken. The presenter answers through loadEventerUrl, which
 * hides the bar at once for a null URL, or otherwise when the page finishes loading. Tapping the
 * camera button opens an upload dialog and then a crop screen whose result goes to the hosting
 * activity. An action stored before the view exists can open that dialog as soon as the view is
 * built.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.dialogs.UpdatedPictureDialog;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileFragment extends DaggerFragment implements ProfileMVP.View{

    /**
     * This action code makes initUi open the picture upload dialog once, on the next view
     * creation.
     */
    public static final int ACTION_CHANGE_PROFILE_PICTURE = 100;

    @BindView(R.id.profileFragCameraBtn)
    ImageView cameraButton;
    @BindView(R.id.profileFragWebView)
    WebView webView;
    @BindView(R.id.profileFragProfileImage)
    ImageView profileImage;
    @BindView(R.id.profileFragPb)
    RenveVikProgressBar pb;

    @Inject
    ProfileMVP.Presenter presenter;
    @Inject
    PermissionManager permissionManager;

    private User user;
    /**
     * Holds the pending action from setAction or setUserAndAction until initUi reads and clears
     * it.
     */
    private int action;

    @OnClick(R.id.profileFragCameraBtn)
    void onCameraClick() {
        startImageCapture();
    }

    @OnClick(R.id.profileFragProfileImage)
    void onImageClick() {
        // Wraps the single thumbnail in a one-item Post list so the slideshow screen can show it,
        // starting at index 0.
        List<Post> posts = new ArrayList<>();
        Post post = new Post();
        post.setThumbnail(user.getThumbnail());
        posts.add(post);
        FullScreenPictureActivity.startSlideShow(getContext(), 0, posts);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    /**
     * Runs on every onCreateView, so the token request repeats each time the view is recreated.
     */
    private void initUi() {
        if (user != null && user.getThumbnail() != null) {
            // When no user or thumbnail is set, the load is skipped and the image view stays as it
            // was.
            Glide.with(getContext()).load(user.getThumbnail()).into(profileImage);
        }
        pb.show();
        presenter.getEventerToken();
        // action is cleared after use, so the upload dialog opens only once.
        if (action == ACTION_CHANGE_PROFILE_PICTURE) {
            action = 0;
            onCameraClick();
        }
    }

    /**
     * Stores the action for the next initUi and returns the activity as router, so a caller can
     * chain a navigation call.
     */
    public MainMVP.View setAction(int action) {
        this.action = action;
        return getRouter();
    }

    @Override
    public MainMVP.View getRouter() {
        return (MainMVP.View) getActivity();
    }

    @Override
    public void startImageCapture() {
        UploadPictureDialog uploadPictureDialog = new UploadPictureDialog(getActivity());
        uploadPictureDialog.setUploadPictureDialogListener(new UploadPictureDialog.UploadPictureDialogListener() {
            @Override
            public void onOkClick() {
                // The crop screen is started from the activity, not the fragment, so the crop
                // result is delivered to MainActivity.
                CropImage.activity()
                        .setFixAspectRatio(true)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .start((MainActivity) getRouter());
            }
        });
        uploadPictureDialog.show();
    }

    public RequestOptions getOptions() {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .centerCrop();

        requestOptions = requestOptions.transforms(new RoundedCorners(15));
        return requestOptions;
    }

    @Override
    public DaggerFragment setUserAndAction(User user, int action) {
        this.user = user;
        // A value of -1 keeps the action already stored, for example one given earlier through
        // setAction.
        if (action != -1) {
            this.action = action;
        }
        return this;
    }

    @Override
    public void onMediaCaptureResult(Photo photo) {
        // Confirms the update to the user, then hands the photo to the activity, which changes the
        // profile picture.
        new UpdatedPictureDialog(getContext()).show();
        getRouter().updateProfilePicture(photo);
    }

    @Override
    public void loadEventerUrl(String eventerUrl) {
        // A null URL means the presenter got no token, so only the progress bar is hidden and the
        // WebView stays empty.
        if (eventerUrl != null) {
            Log.d("wowProfile", "loading eventer url");
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.d("wowProfile", "onPageFinished");
                    pb.hide();
                }
            });
            // Turns on JavaScript and DOM storage for the loaded page, since WebView has both off
            // by default.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl(eventerUrl);
        } else {
            pb.hide();
        }
    }
}
