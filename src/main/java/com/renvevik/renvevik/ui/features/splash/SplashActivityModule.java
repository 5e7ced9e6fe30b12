/*
 * Tells Dagger how to build the splash screen's View and Presenter. The injected SplashActivity
 * serves as the View, and that View is passed along with the server API and two managers into a
 * new SplashPresenter.
 */
package com.renvevik.renvevik.ui.features.splash;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashActivityModule {

    //View
    @Provides
    SplashMVP.View provideSplashView(SplashActivity splashActivity) {
        return splashActivity;
    }

    //Presenter
    @Provides
    SplashMVP.Presenter provideSplashPresenter(SplashMVP.View view, ServerAPI server, UserManager userManager, MetaDataManager dataManager) {
        return new SplashPresenter(view, server, userManager, dataManager);
    }
}
