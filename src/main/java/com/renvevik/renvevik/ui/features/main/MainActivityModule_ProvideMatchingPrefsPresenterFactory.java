/*
 * Builds a MatchingPrefsMVP.Presenter from a UserManager, a MatchingPrefsMVP.View and a ServerAPI,
 * each taken from its provider and passed to MainActivityModule.provideMatchingPrefsPresenter. The
 * user manager comes first and the view second, matching that module method's parameter order.
 * Only the module and the providers are stored at construction, so lookups happen in get(). get()
 * forwards to a static proxy that also rejects a null presenter.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link MatchingPrefsMVP.Presenter}.
 */
public final class MainActivityModule_ProvideMatchingPrefsPresenterFactory implements Factory<MatchingPrefsMVP.Presenter> {
    private final MainActivityModule module;
    /**
     * Listed before the view provider because the module method takes the user manager first.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<MatchingPrefsMVP.View> viewProvider;
    private final Provider<ServerAPI> apiProvider;

    public MainActivityModule_ProvideMatchingPrefsPresenterFactory(MainActivityModule module,
                                                                   Provider<UserManager> userManagerProvider,
                                                                   Provider<MatchingPrefsMVP.View> viewProvider,
                                                                   Provider<ServerAPI> apiProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MatchingPrefsMVP.Presenter get() {
        // Lookups happen left to right on every call: user manager, then view, then API; nothing
        // is cached.
        return proxyProvideMatchingPrefsPresenter(module, userManagerProvider.get(), viewProvider.get(), apiProvider.get());
    }

    public static MainActivityModule_ProvideMatchingPrefsPresenterFactory create(MainActivityModule module,
                                                                                 Provider<UserManager> userManagerProvider,
                                                                                 Provider<MatchingPrefsMVP.View> viewProvider,
                                                                                 Provider<ServerAPI> apiProvider) {
        // The constructor takes its arguments by position, so the user-manager-first order has to
        // be kept here as well.
        return new MainActivityModule_ProvideMatchingPrefsPresenterFactory(module, userManagerProvider, viewProvider, apiProvider);
    }

    public static MatchingPrefsMVP.Presenter proxyProvideMatchingPrefsPresenter(MainActivityModule instance,
                                                                            UserManager userManager,
                                                                                MatchingPrefsMVP.View view,
                                                                            ServerAPI api) {
        // Throws a NullPointerException with this message if provideMatchingPrefsPresenter returns
        // null.
        return Preconditions.checkNotNull(instance.provideMatchingPrefsPresenter(userManager, view, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
