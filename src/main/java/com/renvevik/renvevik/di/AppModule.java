/*
 * Supplies app-wide objects to the Dagger graph: two Retrofit-backed API clients, the default
 * SharedPreferences and four managers. The Application bound in the component becomes the Context.
 * That Context feeds the SharedPreferences and tool-tip providers, and the SharedPreferences feed
 * both API clients and the user manager.
 */
package com.renvevik.renvevik.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvevik.renvevik.FlavorConfig;
import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.ToolTipManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.client.RetrofitFactory;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network_eventer.client.EventerRetrofitFactory;
import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Unscoped, so each injection builds a new Retrofit instance and service proxy from the
     * flavor's server URL and the shared preferences.
     */
    @Provides
    ServerAPI provideAPI(SharedPreferences prefs){
        return RetrofitFactory.createRetrofitInstance(FlavorConfig.SERVER_URL, prefs).create(ServerAPI.class);
    }

    @Provides EventerServerAPI provideEventerAPI(SharedPreferences prefs){
        return EventerRetrofitFactory.createRetrofitInstance(FlavorConfig.EVENTER_SERVER_URL, prefs).create(EventerServerAPI.class);
    }

    /**
     * Singleton scope means one preferences object is created and then shared by the user manager
     * and both API providers.
     */
    @Provides @Singleton
    SharedPreferences provideDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides @Singleton
    UserManager provideUserManager(SharedPreferences prefs){
        return new UserManager(prefs);
    }

    @Provides @Singleton
    ToolTipManager provideToolTipManager(Context context) {
        return new ToolTipManager(context);
    }

    @Provides @Singleton
    MetaDataManager provideMetaDataManager() {
        return new MetaDataManager();
    }

    @Provides @Singleton
    PermissionManager providePermissionManager() {
        return new PermissionManager();
    }

    @Provides
    Context provideContext(Application application){
        return application;
    }
}
