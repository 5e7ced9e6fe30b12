package com.renvevik.renvevik;

import android.app.Activity;

import com.renvevik.renvevik.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

/**
 * The application object: builds the app component, whose injector map serves every activity,
 * fragment and service of the app through DaggerApplication.
 */
public class RenveVikApplication extends DaggerApplication {

    /**
     * Written by RenveVikApplication_MembersInjector, so it must stay visible to this package.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
