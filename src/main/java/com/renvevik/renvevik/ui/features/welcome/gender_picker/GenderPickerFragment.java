/*
 * Lets the user pick a gender during sign-up and hands the choice to the host activity. Three
 * GenderBtnView buttons report clicks through onGenderBtnClick, which clears all of them, enables
 * Next and records the choice. If a user was passed to setCurrentUser before the view was built,
 * that user's gender preselects a button. The Next button shows progress and passes the chosen
 * gender to the host's onSignupRegistration.
 */
package com.renvevik.renvevik.ui.features.welcome.gender_picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.customviews.GenderBtnView;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class GenderPickerFragment extends DaggerFragment implements
        GenderPickerMVP.View, GenderBtnView.GenderBtnListener   {

    @BindView(R.id.femaleGenderBtn)
    GenderBtnView femaleGenderBtn;
    @BindView(R.id.maleGenderBtn)
    GenderBtnView maleGenderBtn;
    @BindView(R.id.unisexGenderBtn) GenderBtnView unisexGenderBtn;
    @BindView(R.id.chooseGenderActNextBtn) Button chooseGenderActNextBtn;

    /**
     * Sent as it is when Next is pressed with nothing picked.
     */
    private String genderSelected = "unknown";
    @Inject
    GenderPickerMVP.Presenter presenter;
    private User currentUser;

    @OnClick(R.id.chooseGenderActNextBtn)
    void onNextClick() {
        getRouter().showProgressBar();
        getRouter().onSignupRegistration(genderSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gender_picker, container, false);
        ButterKnife.bind(this, v);
        initUI();
        return v;
    }

    private void initUI() {

        femaleGenderBtn.setGenderBtnListener(this);
        maleGenderBtn.setGenderBtnListener(this);
        unisexGenderBtn.setGenderBtnListener(this);

        // setCurrentUser must be called before onCreateView, or no button is preselected.
        if(currentUser != null && currentUser.getGender() != null){
            setData();
        }
    }

    private void setData() {
        String genderServer = currentUser.getGender();
        if(genderServer.equals("male")) {
            maleGenderBtn.select();
            genderSelected = genderServer;
        }
        if(genderServer.equals("female")) {
            femaleGenderBtn.select();
            genderSelected = genderServer;
        }
        // For "unknown" the field already holds that default, so it is not reassigned. Any other
        // server value selects no button but still enables Next.
        if(genderServer.equals("unknown"))
            unisexGenderBtn.select();

        chooseGenderActNextBtn.setAlpha(1f);
        chooseGenderActNextBtn.setEnabled(true);
    }


    @Override
    public WelcomeMVP.View getRouter() {
        return (WelcomeMVP.View) getActivity();
    }


    @Override
    public void onGenderBtnClick(String given) {
        // All three buttons are cleared before the new choice is recorded.
        resetButtons();
        chooseGenderActNextBtn.setAlpha(1f);
        chooseGenderActNextBtn.setEnabled(true);
        genderSelected = given;
        // The user is only updated when setCurrentUser has supplied one.
        if(currentUser != null)
            currentUser.setGender(genderSelected);
    }

    private void resetButtons() {
        femaleGenderBtn.clear();
        maleGenderBtn.clear();
        unisexGenderBtn.clear();
    }

    @Override
    public void onDone() {

    }

    /**
     * Returns the fragment itself so it can be created and configured in one expression.
     */
    public DaggerFragment setCurrentUser(User user) {
        currentUser = user;
        return this;
    }
}
