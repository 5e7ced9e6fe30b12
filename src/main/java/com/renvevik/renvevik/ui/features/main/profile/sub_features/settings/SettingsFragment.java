/*
 * Runs the settings screen, where the user can open the profile and preference editors, share or
 * rate the app, read the terms of service, log out and switch notifications. Dagger fills the
 * presenter field before onCreateView runs. onCreateView binds the views with ButterKnife and then
 * reads the stored notification state through the presenter. Navigation goes to the host activity
 * through getRouter, while notification and logout actions go to the presenter.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.ShareManager;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.dialogs.LogoutDialog;
import com.renvevik.renvevik.ui.dialogs.NotificationOffDialog;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class SettingsFragment extends DaggerFragment implements SettingsMVP.View, CompoundButton.OnCheckedChangeListener, NotificationOffDialog.NotificationDialogListener {

    @Inject
    SettingsMVP.Presenter presenter;
    @BindView(R.id.settingsFragEditFInderProfile)
    TextView editFindMeProfileBtn;
    @BindView(R.id.settingsFragEditMyPrefs)
    TextView editFindMePrefsBtn;
    @BindView(R.id.settingsFragSwitchButton)
    SwitchCompat notificationsSwitch;
    private User user;
    private boolean isUserNotificationsEnabled;

    /**
     * Casts the host activity, so this throws ClassCastException when the host does not implement
     * MainMVP.View.
     */
    @Override
    public MainMVP.View getRouter() {
        return (MainMVP.View) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void disableFindMeOptions() {
        editFindMeProfileBtn.setClickable(false);
        editFindMePrefsBtn.setClickable(false);
        editFindMeProfileBtn.setAlpha(0.5F);
        editFindMePrefsBtn.setAlpha(0.5F);
    }

    private void initUI() {
        isUserNotificationsEnabled = presenter.getNotificationsState();
        // The checked state is restored before the listener is attached, so setting the stored
        // value does not fire onCheckedChanged.
        notificationsSwitch.setChecked(isUserNotificationsEnabled);
        notificationsSwitch.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.settingsFragEditProfilePics)
    void onEdiProfileBtnClick() {

        getRouter().UpdateProfilePictureInFragment();


    }

    @OnClick(R.id.settingsFragEditFInderProfile)
    void onEdiFinderProfileBtnClick() {
        getRouter().loadProfilePicturesFragment("settings_tag");


    }

    @OnClick(R.id.settingsFragEditMyPrefs)
    void onEditMyPrefsBtnClick() {
        getRouter().loadMatchingPrefs("settings_tag");
    }

    @OnClick(R.id.settingsFragShareTheApp)
    void onShareBtnClick() {
        ShareManager.shareApp(getContext());
    }

    @OnClick(R.id.settingsFragRateUs)
    void onRateUSClick() {
        // Builds the store link from this app's own package name, so the listing always matches
        // the installed package.
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store in a separate task and keep it out of the back stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app installed; fall back to the web listing
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
    }

    @OnClick(R.id.settingsFragTermsOfUse)
    void onTemsOfUserClick() {
        WebViewActivity.startTermsOfServiceWindow(getContext(), presenter.getTermsOfServiceUrl());
    }

    @OnClick(R.id.settingsFragLogOut)
    void onLogOutClick() {
        // Nothing is cleared unless the dialog calls onExitClick.
        new LogoutDialog(getContext())
                .setExitListener(new LogoutDialog.ExitDialogListener() {
                    @Override
                    public void onExitClick() {
                        presenter.clearDataAndExit();
                    }
                })
                .show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Branches on the field, which holds the state before this change, not on isChecked.
        // Turning the switch off goes through NotificationOffDialog, whose onNotificationClick
        // sends the choice. Turning it on is sent to the presenter at once.
        if (isUserNotificationsEnabled)
            new NotificationOffDialog(getContext(), this).show();
        else {
            presenter.setAllowNotifications(true);
        }
        // Updated after the branch, so the next change is compared against this value.
        isUserNotificationsEnabled = isChecked;
        Toast.makeText(getContext(), "התראות " + (isUserNotificationsEnabled ? "מאופשרות" : "מבוטלות"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public DaggerFragment setUser(User user) {
        this.user = user;
        return this;
    }

    @Override
    public void onNotificationClick(boolean isEnabled) {
        // Mirrors the dialog's choice on the switch, then has the presenter update the current
        // user and post it to the server.
        notificationsSwitch.setChecked(isEnabled);
        presenter.setAllowNotifications(isEnabled);
    }
}
