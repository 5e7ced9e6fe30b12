/*
 * Sets the activity's api field from a provider: injectMembers takes one ServerAPI from the
 * provider on each call and assigns it through injectApi, which writes the package-private field
 * directly because both classes share a package.
 */
package com.renvevik.renvevik.ui.activities.full_screen_picture;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenPictureActivity_MembersInjector implements MembersInjector<FullScreenPictureActivity> {
    private final Provider<ServerAPI> apiProvider;

    public FullScreenPictureActivity_MembersInjector(Provider<ServerAPI> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<FullScreenPictureActivity> create(Provider<ServerAPI> apiProvider) {
        return new FullScreenPictureActivity_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(FullScreenPictureActivity instance) {
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(FullScreenPictureActivity instance, ServerAPI api) {
        instance.api = api;
    }
}
