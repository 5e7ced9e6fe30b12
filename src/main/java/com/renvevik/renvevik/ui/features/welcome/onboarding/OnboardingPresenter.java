/*
 * Presenter for onboarding, built by Dagger through its constructor. getButtonImages returns
 * MetaDataManager's result unchanged.
 */
package com.renvevik.renvevik.ui.features.welcome.onboarding;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.ButtonImage;

import java.util.List;

import javax.inject.Inject;

public class OnboardingPresenter implements OnboardingMVP.Presenter {

    private final OnboardingMVP.View view;
    private final ServerAPI api;
    private final MetaDataManager metaDataManager;

    /**
     * All three dependencies arrive through this constructor and are fixed for the presenter's
     * lifetime.
     */
    @Inject
    public OnboardingPresenter(OnboardingMVP.View view, ServerAPI api, MetaDataManager metaDataManager) {
        this.view = view;
        this.api = api;
        this.metaDataManager = metaDataManager;
    }

    @Override
    public List<ButtonImage> getButtonImages() {
        return metaDataManager.getButtonImages();
    }
}
