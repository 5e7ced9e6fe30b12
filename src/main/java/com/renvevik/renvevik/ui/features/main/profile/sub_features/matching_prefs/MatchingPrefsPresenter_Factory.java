/*
 * Dagger factory for the presenter. Each get() builds a new instance, pulling every dependency
 * from its provider at that moment. The static create and newMatchingPrefsPresenter helpers let
 * generated component code build either the factory or a presenter directly.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchingPrefsPresenter_Factory implements Factory<MatchingPrefsPresenter> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<MatchingPrefsMVP.View> viewProvider;
    private final Provider<ServerAPI> apiProvider;

    public MatchingPrefsPresenter_Factory(Provider<UserManager> userManagerProvider, Provider<MatchingPrefsMVP.View> viewProvider, Provider<ServerAPI> apiProvider) {
        this.userManagerProvider = userManagerProvider;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MatchingPrefsPresenter get() {
        // Nothing is cached here; any single-instance scoping has to come from the component that
        // holds this factory.
        return new MatchingPrefsPresenter(this.userManagerProvider.get(), this.viewProvider.get(), this.apiProvider.get());
    }

    public static MatchingPrefsPresenter_Factory create(Provider<UserManager> userManagerProvider, Provider<MatchingPrefsMVP.View> viewProvider, Provider<ServerAPI> apiProvider) {
        return new MatchingPrefsPresenter_Factory(userManagerProvider, viewProvider, apiProvider);
    }

    /**
     * Builds a presenter from ready-made dependencies, bypassing the providers.
     */
    public static MatchingPrefsPresenter newMatchingPrefsPresenter(UserManager userManager, MatchingPrefsMVP.View view, ServerAPI api) {
        return new MatchingPrefsPresenter(userManager, view, api);
    }
}
