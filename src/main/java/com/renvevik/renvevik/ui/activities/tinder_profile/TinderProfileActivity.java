/*
 * Shows one profile passed as JSON: a photo pager with a dot indicator, name with age, city and
 * description. The like, nope and report actions become activity result codes, some carrying the
 * profile's user id, and then the activity finishes. The intent's view-state int picks the mode.
 * In MATCH_PROFILE, like opens a message and nope deletes the match. In LEADS_PROFILE, they report
 * a like or an unlike. onCreate sets currentProfileViewMode and currentProfile before initUi,
 * because every setup step and action reads them.
 */
package com.renvevik.renvevik.ui.activities.tinder_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.adapters.ProfilePicturesAdapter;
import com.renvevik.renvevik.ui.features.welcome.signup.ReportDialogFragment;
import com.renvevik.renvevik.ui.utils.JsonUtil;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

public class TinderProfileActivity extends DaggerAppCompatActivity implements ReportDialogFragment.ReportDialogListener, ProfilePicturesAdapter.ProfilePictureListener {

    public static final String PROFILE_KEY = "profile_key"; //bun key string for profile object
    public static final String PROFILE_VIEW_STATE_KEY = "profile_view_state_key"; //bun key string for the view state int
    public static final String MATCH_BUTTON_VISIBILITY_KEY = "match_buttons_visibility_key"; //bun key string for the view state possibility to show like/nope buttons
    public static final String PROFILE_DELETE_MATCH_KEY = "profile_delete_match_key"; //user id to pass for deleting match
    public static final String PROFILE_OPEN_MASSAGE_KEY = "profile_delete_match_key"; //user id to pass for open message match
    public static final String PROFILE_REPORT_USER_ID_KEY = "reportUserId";

    /**
     * These codes are passed straight to setResult, so the caller tells the actions apart by
     * resultCode rather than by RESULT_OK.
     */
    public static final int PROFILE_ACTION_OPEN_MASSAGE = 9020; //this is pressed on the '(message) like' button (on match profile)
    public static final int PROFILE_ACTION_PREFORM_LIKE = 9021; //this is pressed on the 'like' button (on new leads profile)
    public static final int PROFILE_ACTION_PREFORM_UNLIKE = 9022; //this is pressed on the 'unlike' button (on new leads profile)
    public static final int PROFILE_ACTION_DELETE_MATCH = 9023; //this is pressed on the 'unlike' button (on match profile)
    public static final int PROFILE_ACTION_OPEN_REPORT_FRAGMENT = 9024;

    /**
     * Maps each mode to the int sent under PROFILE_VIEW_STATE_KEY: 0 for match, 1 for leads.
     */
    public enum ProfileViewMode {
        MATCH_PROFILE(0), LEADS_PROFILE(1);

        private int profileViewStateId;

        ProfileViewMode(int profileViewStateId) {
            this.profileViewStateId = profileViewStateId;
        }

        public int getProfileViewStateId() {
            return profileViewStateId;
        }
    }

    @BindView(R.id.tinderProfileActViewPager)
    ViewPager viewPager;

    @BindView(R.id.tinderProfileActLikeBtn)
    ImageView likeBtn;

    @BindView(R.id.tinderProfileActNopeBtn)
    ImageView nopeBtn;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.profile_user_name)
    TextView userName;

    @BindView(R.id.profile_user_address)
    TextView userAddress;

    @BindView(R.id.tinderProfileActMatchLayout)
    LinearLayout matchButtonsLayout;

    @BindView(R.id.profile_user_description)
    TextView userDescription;

    private FinderProfile currentProfile;
    private ProfileViewMode currentProfileViewMode;
    /**
     * Kept in a field so the listener can be attached after show.
     */
    ReportDialogFragment reportDialogFragment;

    @OnClick(R.id.tinderProfileActLikeBtn)
    void onLikeClick() {
        // Reads the mode set in onCreate. The same button means message for a match and like for a
        // lead.
        switch (currentProfileViewMode) {
            case MATCH_PROFILE:
                openMessage();
                break;
            case LEADS_PROFILE:
                preformLike();
                break;
            default:
                //nop
        }
    }

    @OnClick(R.id.tinderProfileActNopeBtn)
    void onNopeClick() {
        switch (currentProfileViewMode) {
            case MATCH_PROFILE:
                deleteMatch();
                break;
            case LEADS_PROFILE:
                preformUnlike();
                break;
            default:
                //nop
        }
    }

    @OnClick(R.id.tinderProfileActBackBtn)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.tinderProfileActOptionsBtn)
    void onOptionsClick() {
        // A new dialog is made on each tap. The listener is set after show, and it routes
        // onReportClick and onSaveClick back to this activity.
        reportDialogFragment = new ReportDialogFragment();
        reportDialogFragment.show(getSupportFragmentManager(), "report_dialog_tag");
        reportDialogFragment.setReportListener(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinder_profile);
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without this extra the value defaults to 1, which is the leads mode.
            int profileViewState = b.getInt(PROFILE_VIEW_STATE_KEY, ProfileViewMode.LEADS_PROFILE.getProfileViewStateId());
            boolean showMatchButtons = b.getBoolean(MATCH_BUTTON_VISIBILITY_KEY, false);

            // A true flag hides the like/nope row. False, the default, leaves the row visible.
            if (showMatchButtons) {
                matchButtonsLayout.setVisibility(View.GONE);
            }

            // Only 1 selects leads. 0, or any other value such as 5, falls to the match mode.
            if (profileViewState == ProfileViewMode.LEADS_PROFILE.getProfileViewStateId()) {
                currentProfileViewMode = ProfileViewMode.LEADS_PROFILE;
            } else {
                currentProfileViewMode = ProfileViewMode.MATCH_PROFILE;
            }

            String profile = b.getString(PROFILE_KEY, null);

            if (profile != null) {
                // Parsed with JsonUtil. A null result leaves currentProfile as it was.
                FinderProfile finderProfile = (FinderProfile) JsonUtil.getObjectFromJson(profile, FinderProfile.class);
                if (finderProfile != null) {
                    currentProfile = finderProfile;
                }
            }
        }
        initUi();
    }

    private void initUi() {
        switch (currentProfileViewMode) {
            case MATCH_PROFILE:
                initMatchProfileUi();
                break;
            case LEADS_PROFILE:
                initLeadsProfileUi();
                break;
            default:
                //nop
        }
    }

    /**
     * Leads mode: the like button shows the like icon.
     */
    private void initLeadsProfileUi() {
        likeBtn.setImageResource(R.drawable.like_normal);
        initPhotoPagerView();
        loadProfileInfo();
    }

    /**
     * Match mode: like opens a conversation here, so the button shows a message icon. The rest
     * matches the leads setup.
     */
    private void initMatchProfileUi() {
        likeBtn.setImageResource(R.drawable.msg_normal);
        initPhotoPagerView();
        loadProfileInfo();
    }

    private void loadProfileInfo() {
        // Age stays an empty string when date of birth is missing. The resource format takes first
        // name and age, so a profile aged 27 shows the name followed by 27, and one with no date
        // shows the name with an empty age.
        String age = "";
        if (currentProfile.getDateOfBirth() != null){
            age = String.valueOf(UiUtils.getAge(currentProfile.getDateOfBirth()));
        }
        userName.setText(String.format(Locale.getDefault(),
                userName.getContext().getResources().getString(R.string.finder_profile_name_and_age_information),
               currentProfile.getFirstName(), age));
        // City text stays empty when the profile carries no city object.
        String city = "";
        if (currentProfile.getCity() != null){
            city = currentProfile.getCity().getCityName();
        }
        userAddress.setText(city);
        userDescription.setText(currentProfile.getDescription());
    }

    private void initPhotoPagerView() {
        // This activity serves as both the adapter's context and its picture-click listener. The
        // indicator is attached after setAdapter so it can read the page count.
        ProfilePicturesAdapter profilePicturesAdapter = new ProfilePicturesAdapter(this, currentProfile.getPhotos());
        profilePicturesAdapter.setProfilePictureListener(this);
        viewPager.setAdapter(profilePicturesAdapter);
        indicator.setViewPager(viewPager);
        // Starts on the first photo, with a smooth scroll.
        viewPager.setCurrentItem(0, true);
    }

    private void openMessage() {
        Intent intent = new Intent();
        // The user id travels under PROFILE_OPEN_MASSAGE_KEY, and finish hands the result back to
        // the launching screen.
        intent.putExtra(PROFILE_OPEN_MASSAGE_KEY, currentProfile.getUserId());
        setResult(PROFILE_ACTION_OPEN_MASSAGE, intent);
        finish();
    }

    private void preformLike() {
        // No data intent is attached, so the caller learns only the code and must already know
        // which profile it opened.
        setResult(PROFILE_ACTION_PREFORM_LIKE);
        finish();
    }

    private void deleteMatch() {
        Intent intent = new Intent();
        intent.putExtra(PROFILE_DELETE_MATCH_KEY, currentProfile.getUserId());
        setResult(PROFILE_ACTION_DELETE_MATCH, intent);
        finish();
    }

    private void preformUnlike() {
        setResult(PROFILE_ACTION_PREFORM_UNLIKE);
        finish();
    }

    @Override
    public void onReportClick() {
        Intent intent = new Intent();
        // The report is not handled here. The user id goes back under reportUserId with its own
        // code, and the caller opens the report screen.
        intent.putExtra(PROFILE_REPORT_USER_ID_KEY, currentProfile.getUserId());
        setResult(PROFILE_ACTION_OPEN_REPORT_FRAGMENT, intent);
        finish();
    }

    /**
     * Required by ReportDialogFragment.ReportDialogListener. Save does nothing on this screen.
     */
    @Override
    public void onSaveClick() {
        //nop
    }

    /**
     * Required by ProfilePicturesAdapter.ProfilePictureListener. Photo taps are ignored.
     */
    @Override
    public void onProfilePictureClick() {
        //nop
    }
}
