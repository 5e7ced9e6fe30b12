package com.renvevik.renvevik.ui.features.main.tinder.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Shown instead of the finder until the user has set up a finder profile. Its button opens the
 * profile pictures screen with the tutorial as parent, which goes on to the matching preferences
 * and then to the finder.
 */
public class TinderTutorialFragment extends DaggerFragment implements TinderTutorialMVP.View {

    @Inject
    TinderTutorialMVP.Presenter presenter;

    @BindView(R.id.tinderTutorialFragTitle)
    TextView title;

    @OnClick(R.id.tinderTutorialFragStartBtn)
    void onStartBtnClick() {
        getRouter().loadProfilePicturesFragment(RenveVikConstants.TINDER_TUTORIAL_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tinder_tutorial, container, false);
        ButterKnife.bind(this, view);
        String name = presenter.getUserFirstName();
        if (!UiUtils.isEmpty(name)) {
            title.setText(name + ", ברוכים הבאים ל-Find Me");
        }
        return view;
    }

    @Override
    public MainMVP.View getRouter() {
        // The host activity must implement MainMVP.View.
        return (MainMVP.View) getActivity();
    }
}
