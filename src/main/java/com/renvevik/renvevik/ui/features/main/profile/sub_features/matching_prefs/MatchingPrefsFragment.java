/*
 * Screen for editing matching preferences: an on/off status toggle, a three-way interested-in
 * selector, an age range seekbar and a finish button. The parent tag decides the starting state.
 * Under "profile_pictures_tag" it starts from defaults with the finish button locked; otherwise it
 * asks the presenter for the saved profile, which comes back through onUserLoaded. Widget
 * listeners unlock controls and the finish button step by step. Finishing posts the selection
 * through the presenter, which answers with checkForPendingFinderPhotos on success or onError on
 * failure. Both paths hide the progress bar and, on success, route through the hosting activity.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.customviews.PreferencesBtnView;
import com.renvevik.renvevik.ui.customviews.ThreeWayPrefencesBtnView;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class MatchingPrefsFragment extends DaggerFragment implements MatchingPrefsMVP.View,
        OnRangeSeekbarChangeListener, PreferencesBtnView.PreferencesListener, ThreeWayPrefencesBtnView.ThreeWayPreferencesListener {

    @BindView(R.id.tinderPrefsFragAgeView)
    CrystalRangeSeekbar ageSelector;
    @BindView(R.id.tinderPrefsFragAgeCounter)
    TextView ageCounter;
    @BindView(R.id.tinderPrefsFragStatusView)
    PreferencesBtnView statusView;
    @BindView(R.id.tinderPrefsFragInterestedInView)
    ThreeWayPrefencesBtnView interestedInView;
    @BindView(R.id.tinderPrefsFragFinishBtn)
    Button finishBtn;

    @Inject
    MatchingPrefsMVP.Presenter presenter;

    /**
     * Must be set before onCreateView, because initUI reads it once to choose the mode.
     */
    private String parentTagId;
    /**
     * minAge and maxAge hold the last range reported by valueChanged; they stay 0 until the
     * seekbar reports.
     */
    private int minAge;
    private int maxAge;

    /**
     * Only ever enables the button; disabling is done by initDefaultValues and onPreferencesClick.
     */
    void checkForEnableFinishButton() {
        if (interestedInView.hasUserSelected()) {
            finishBtn.setAlpha(1f);
            finishBtn.setEnabled(true);
        }
    }

    @OnClick(R.id.tinderPrefsFragFinishBtn)
    void onFinishButtonClick() {
        // The progress bar stays up until the presenter's callback leads to hideProgressBar.
        showProgressBar();
        String interestedIn = interestedInView.getSelection();
        // true is the enabled state, matching the RIGHT/LEFT mapping used in onUserLoaded.
        Boolean enabled = statusView.getSelection();
        presenter.postFinderProfile(interestedIn,minAge,maxAge,enabled);

        Toast.makeText(getContext(), "העדפות נשמרו בהצלחה", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns this so it can be chained when the fragment is created.
     */
    public MatchingPrefsFragment setParentTagId(String parentTagId) {
        this.parentTagId = parentTagId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_matching_prefs, container, false);
        // Views must be bound before initUI attaches listeners and reads them.
        ButterKnife.bind(this, v);
        initUI();
        return v;
    }

    private void initUI() {
        ageSelector.setOnRangeSeekbarChangeListener(this);
        statusView.setPreferencesListener(this);
        interestedInView.setThreeWayListener(this);

        // Putting the constant first means a null parentTagId takes the else branch instead of
        // throwing.
        if ("profile_pictures_tag".equals(parentTagId)) {
            finishBtn.setText("Find me a match!");
            initDefaultValues();
        } else {
            finishBtn.setText("שמירה");
            // The presenter replies through onUserLoaded.
            presenter.loadMatchingPrefs();
        }

    }

    private void initDefaultValues() {
        // RIGHT is the enabled state, matching the mapping in onUserLoaded.
        statusView.setSelection(PreferencesBtnView.RIGHT);
        // The selector is usable, but the finish button stays disabled until
        // checkForEnableFinishButton sees a selection.
        interestedInView.setActivated(true);
        ageSelector.setAlpha(0.3f);
        ageSelector.setEnabled(false);
        ageCounter.setAlpha(0.3f);

        finishBtn.setAlpha(0.3f);
        finishBtn.setEnabled(false);
    }

    @Override
    public void onUserLoaded(FinderProfile finderProfile) {
        // With a null profile the widgets keep their inflated layout state.
        if (finderProfile != null){
            // Status selection: RIGHT means enabled and LEFT means disabled.
            int state = finderProfile.getEnabled() ? PreferencesBtnView.RIGHT : PreferencesBtnView.LEFT;
            String interested = finderProfile.getIntrestedInGender();
            int interestedInSelection;
            // A null or unknown gender maps to 0.
            switch (interested == null ? "" : interested) {
                case "male":
                    interestedInSelection = ThreeWayPrefencesBtnView.RIGHT;
                    break;
                case "female":
                    interestedInSelection = ThreeWayPrefencesBtnView.CENTER;
                    break;
                case "any":interestedInSelection=ThreeWayPrefencesBtnView.LEFT;
                    break;
                default:
                    interestedInSelection = 0;
            }

            statusView.setSelection(state);
            interestedInView.setSelection(interestedInSelection);
            // The setters chain, and apply commits both start values together.
            ageSelector.setMinStartValue(finderProfile.getMinAge()).setMaxStartValue(finderProfile.getMaxAge()).apply();

            // Reuses the click handler so dimming and enabling match the loaded status, just as if
            // the user had tapped it.
            onPreferencesClick(finderProfile.getEnabled());

        }
    }

    @Override
    public MainMVP.View getRouter() {
        // Throws ClassCastException if the hosting activity does not implement MainMVP.View.
        return (MainMVP.View) getActivity();
    }

    @Override
    public void showProgressBar() {
        getRouter().showProgressBar(true);
    }

    @Override
    public void hideProgressBar() {
        getRouter().hideProgressBar();
    }

    @Override
    public void checkForPendingFinderPhotos() {
        // Nothing here runs while the router reports pending photos; otherwise the enabled status
        // routes to the finder screen and a disabled one routes to the fantasy screen.
        if (!getRouter().checkForPendingFinderPhotos()) {
            hideProgressBar();
            if (statusView.getSelection()) {
                getRouter().loadTinderFinderFragment();
            } else {
                getRouter().loadFantasyFragment();
            }
        }
    }

    @Override
    public void onError() {
        Log.d("wowMatchingPrefs", "error");
        hideProgressBar();
    }


    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        minAge = minValue.intValue();
        maxAge = maxValue.intValue();
        // The numbers are joined as text, so a range of 18 and 30 shows "18-30".
        ageCounter.setText(String.valueOf(minValue + "-" + maxValue));
        checkForEnableFinishButton();
    }

    @Override
    public void onPreferencesClick(boolean enabled) {
        // With the status on, the age range unlocks only once interested-in has a choice; without
        // one, the finish button is locked until onItemClick or valueChanged re-checks.
        if (enabled){
            if (interestedInView.hasUserSelected()) {
                ageSelector.setAlpha(1f);
                ageSelector.setEnabled(true);
                ageCounter.setAlpha(1f);
            } else {
                finishBtn.setEnabled(false);
                finishBtn.setAlpha(0.3f);
            }
            interestedInView.setAlpha(1f);
            interestedInView.setActivated(true);
            checkForEnableFinishButton();



            // This label replaces whatever initUI set.
            finishBtn.setText("Find me a match!");

        } else {
            // dont let user choose age
            ageSelector.setAlpha(0.3f);
            ageSelector.setEnabled(false);
            ageCounter.setAlpha(0.3f);
            // dont let user choose interestedIn
            interestedInView.setAlpha(0.3f);
            interestedInView.setActivated(false);
            // finish button stays usable without preferences
            finishBtn.setAlpha(1f);
            finishBtn.setEnabled(true);
            finishBtn.setText("סיום");
        }
    }

    @Override
    public void onItemClick() {
        ageSelector.setEnabled(true);
        ageSelector.setAlpha(1f);
        ageCounter.setAlpha(1f);
        checkForEnableFinishButton();
    }
}
