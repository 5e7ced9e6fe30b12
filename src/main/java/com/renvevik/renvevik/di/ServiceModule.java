/*
 * Asks dagger.android to generate a subcomponent and injector binding so the Firebase messaging
 * service can receive member injection.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract MyFirebaseMessagingService contributeMyFirebaseMessagingService();
}
