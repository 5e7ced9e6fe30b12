/*
 * Hosts the sign-in and sign-up flow in one container and swaps its content among onboarding,
 * login, verification, gender picker, genre picker and signup fragments, setting a matching header
 * style for each. The injected presenter does the remote and stored-data work and reports back
 * through view callbacks such as onUserUpdated, finishPhotoPresignedUrl, onMetaDataDone and
 * onUpdateUserDone. The user being registered is kept in signingUser across fragments.
 * currentFragmentTag records which fragment is showing, so the skip button, the back button and
 * activity results can be routed to it. When launched with the shouldFixDetails extra, the flow
 * opens signup in edit mode instead of onboarding.
 */
package com.renvevik.renvevik.ui.features.welcome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImage;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.network.models.City;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.customviews.HeaderView;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerFragment;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.inject.Inject;

public class WelcomeActivity extends DaggerAppCompatActivity implements WelcomeMVP.View, HeaderView.HeaderViewListener {

    @BindView(R.id.welcomeActHeaderView)
    HeaderView headerView;

    @BindView(R.id.welcomeActProgressBar)
    RenveVikProgressBar progressBar;

    /**
     * Read once from the launch intent. It picks the first screen and later decides whether
     * finishPhotoPresignedUrl updates an existing user or requests access for a new one.
     */
    private boolean shouldFixDetails;

    /**
     * Tag of the last fragment given to loadFragment. Skip and back handling use it to look up the
     * current screen.
     */
    private String currentFragmentTag;

    @Inject PermissionManager permissionManager;

    @Inject  WelcomeMVP.Presenter presenter;

    /**
     * Assigned in loadGenderPickerFragment. onSignupRegistration, finishPhotoPresignedUrl and the
     * gender skip path all call methods on it, so they depend on that assignment having happened
     * first.
     */
    private User signingUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Views must be bound before headerView is used on the next line; until then the field is
        // null.
        ButterKnife.bind(this);
        headerView.setHeaderViewListener(this);
        initWelcomeActivity();
    }

    private void initWelcomeActivity() {
        // Defaults to false, so a launch without the extra shows onboarding.
        shouldFixDetails = getIntent().getBooleanExtra("shouldFixDetails",false);
        if (shouldFixDetails) {
            loadEditUserProfile();
        }
        else loadOnboardingFragment();
    }

    private void loadEditUserProfile() {
        // The bar stays visible until the presenter answers with onUserUpdated, which hides it.
        progressBar.show();
        presenter.updateMyUser();
    }

    @Override
    public void onUserUpdated(User user) {
        headerView.setHeaderByType(HeaderView.EDIT_PROFILE_TYPE);
        // The user comes from the presenter, not from the callback argument, and the signup
        // fragment is opened in edit mode.
        loadFragment(new SignupFragment().setCurrentUser(presenter.getUser()).isInEdit(true),"signup_tag");
        progressBar.hide();
    }

    @Override
    public void onMetaDataDone() {
        startApp();
    }

    /**
     * Empties the whole back stack, then replaces the container content without adding a
     * back-stack entry. Back navigation is therefore handled by onBackPressed, not by the fragment
     * manager.
     */
    private void loadFragment(DaggerFragment fragment, String tag) {
        currentFragmentTag = tag;
        // A null name combined with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
        getSupportFragmentManager().popBackStackImmediate (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.welcomeContainer, fragment, tag)
                .commit();
    }

    /**
     * Linear search of the attached fragments by tag. Returns null when nothing matches, and the
     * callers check for that before using the result.
     */
    public Fragment getFragmentByTag(String tag) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment.getTag().equals(tag)) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Override
    public void loadSignupFragment() {
        headerView.setHeaderByType(HeaderView.VERIFICATION_TYPE);
        loadFragment(new SignupFragment().setCurrentUser(signingUser), "signup_tag");
    }

    @Override
    public void startMainActivity() {
        // If metadata is already stored, main opens at once. Otherwise the progress bar is shown
        // and the presenter loads the metadata; its onMetaDataDone callback then calls startApp.
        if(checkForMetaData()) {
            startApp();
        } else {
            progressBar.show();
            presenter.loadMetaData(this);
        }

    }

    private boolean checkForMetaData() {
        Log.d("wowWelcome", "cheking meta data: "+ presenter.checkForMetaDataExcist());
        return presenter.checkForMetaDataExcist();
    }

    /**
     * finish() removes this activity, so pressing back in main does not return to the welcome
     * flow.
     */
    public void startApp() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        //if the user was signed in and not approved we pass it to main so it acts accordingly
        if(presenter.getUser() != null && !presenter.getUser().isApproved())
            mainIntent.putExtra("isPending", true);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void showProgressBar() {
        progressBar.show();
    }

    @Override
    public void hideProgressBar() {
        progressBar.hide();
    }

    @Override
    public void loadOnboardingFragment() {
        headerView.setHeaderByType(HeaderView.NO_HEADER_TYPE);
        loadFragment(new OnboardingFragment(),"onboarding_tag");
    }

    @Override
    public void loadGenderPickerFragment(User user) {
        signingUser = user;
        headerView.setHeaderByType(HeaderView.WELCOME_TYPE);
        loadFragment(new GenderPickerFragment().setCurrentUser(signingUser), "gender_picker_tag");
    }

    @Override
    public void loadVerificationFragment(String phoneNumber) {
        headerView.setHeaderByType(HeaderView.VERIFICATION_TYPE);
        loadFragment(new VerificationFragment().setPhoneNumber(phoneNumber), "verification_tag");
    }

    @Override
    public void onSignupRegistration(String gender) {
        signingUser.setGender(gender);
        // The thumbnail path stored on the user is sent for upload. The flow continues in
        // finishPhotoPresignedUrl once the presenter has the upload URL.
        updateProfilePicture(signingUser.getThumbnail());
    }

    @Override
    public void updateProfilePicture(String path) {
        Photo photo = new Photo();
        photo.setUriPath(Uri.parse(path));
        // The presenter is expected to answer through finishPhotoPresignedUrl with the URL and the
        // same Photo.
        presenter.getPhotoPresignedUrl("user",photo);
    }

    @Override
    public void finishPhotoPresignedUrl(String s3Url, Photo photo) {
        // Replaces the local thumbnail path with the file name taken from the returned URL. The
        // user is then either updated (when fixing details) or sent with an access request.
        signingUser.setThumbnail(photo.getFileNameFromUrl(s3Url));
        if (shouldFixDetails) {
            presenter.updateUserDetails(signingUser);
        } else {
            presenter.requestAccess(signingUser);
        }
    }

    @Override
    public String getTermsOfServiceLink() {
        return presenter.getTermsOfServiceLink();
    }

    @Override
    public void requestSMSPermission() {
        // The same code is matched again in onRequestPermissionsResult.
        permissionManager.requestPermission(this, new String[]{Manifest.permission.SEND_SMS}, RenveVikConstants.REQUEST_SMS_PERMISSION);
    }

    @Override
    public void onUpdateUserDone() {
        startMainActivity();
    }

    @Override
    public void loadGenrePickerFragment() {
        headerView.setHeaderByType(HeaderView.GENRE_TYPE);
        loadFragment(new GenrePickerFragment().setCurrentUser(signingUser), "genre_picker_tag");
    }

    @Override
    public void loadLoginFragment() {
        headerView.setHeaderByType(HeaderView.LOGIN_TYPE);
        loadFragment(new LoginFragment(), "login_tag");
    }

    @Override
    public void onHeaderSkipBtnClick() {
        // Genre picker: skipping finishes the flow. Gender picker: gender is set to "unknown" and
        // verification opens for the user's phone number. Skip is ignored on every other screen.
        Fragment currentFragment = getFragmentByTag(currentFragmentTag);
        if(currentFragment instanceof  GenrePickerFragment)
            startMainActivity();
        else if(currentFragment instanceof  GenderPickerFragment) {
            signingUser.setGender("unknown");
            loadVerificationFragment(signingUser.getUserPhoneNumber());
        }
    }

    @Override
    public void onHeaderMenuBtnClick() {}

    @Override
    public void onHeaderBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onHeaderCloseClick() {}

    @Override
    public void onHeaderLanguageClick() {}

    @Override
    public void onHeaderNotificationsBtnClick() {}

    @Override
    public void onHeaderSearchClick() {}

    @Override
    public void onHeaderSettingsClick() {}

    @Override
    public void onHeaderStoryBtnClick() {}

    @Override
    public void onHeaderUserImageClick() {}

    /**
     * Hands two kinds of result to the signup fragment, and only if it is attached: a cropped
     * image wrapped in a Photo, and a city rebuilt from the city_name and city_id extras. Any
     * other request code falls through the switch with no effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Photo photo = new Photo();
                    photo.setUriPath(resultUri);
                    SignupFragment signupFragment = (SignupFragment)(getFragmentByTag("signup_tag"));
                    if (signupFragment != null) signupFragment.onMediaCaptureResult(photo);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
                break;
            }
            // city picker result
            case RenveVikConstants.CHOOSE_CITY_TAG : {
                // A cancelled picker or missing data leaves the current city unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    String city_name = data.getExtras().getString("city_name");
                    // getLong yields 0 if the city_id extra is absent.
                    long city_id = data.getExtras().getLong("city_id");
                    City chosenCity = new City();
                    chosenCity.setCityId(city_id);
                    chosenCity.setCityName(city_name);
                    SignupFragment signupFragment = (SignupFragment)(getFragmentByTag("signup_tag"));
                    if (signupFragment != null) signupFragment.setChosenCity(chosenCity);
                }
                break;
            }
        }
    }

    /**
     * receives the results of the permission request and
     * passes it on to the fragment to perform its next action
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only when the SMS request was granted; an empty grantResults array, as for a
        // cancelled request, counts as not granted. It then notifies the verification fragment if
        // that fragment is attached.
        if (requestCode == RenveVikConstants.REQUEST_SMS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            VerificationFragment verificationFragment = (VerificationFragment)(getFragmentByTag("verification_tag"));
            if (verificationFragment != null) verificationFragment.onSmsFail();
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 into memory, inserts the bitmap into the media
     * store titled "Title", and parses the path returned by the store into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onBackPressed() {
        // Each screen maps to the step before it: gender picker goes to signup, verification goes
        // to login, genre picker finishes into main, and every other screen goes to onboarding.
        // super is never called, so back never closes this activity directly.
        Fragment currentFragment = getFragmentByTag(currentFragmentTag);
        if(currentFragment instanceof  GenderPickerFragment) {
            loadSignupFragment();
        } else if(currentFragment instanceof  VerificationFragment) {
            loadLoginFragment();
        } else if(currentFragment instanceof  GenrePickerFragment)
            startMainActivity();
        else
            loadOnboardingFragment();
    }

}
