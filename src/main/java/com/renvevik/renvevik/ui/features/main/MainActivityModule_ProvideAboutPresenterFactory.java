/*
 * Supplies an AboutMVP.Presenter by taking a view, a ServerAPI and a MetaDataManager from their
 * providers and passing them to MainActivityModule.provideAboutPresenter. The constructor and the
 * static create shortcut only store the module and the providers. Nothing is resolved until get()
 * runs. get() then forwards to the static proxy, which callers can also use directly with
 * dependencies they already hold, and which rejects a null result.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link AboutMVP.Presenter}.
 */
public final class MainActivityModule_ProvideAboutPresenterFactory implements Factory<AboutMVP.Presenter> {
    /**
     * The module whose provideAboutPresenter builds the presenter; this one instance serves every
     * get().
     */
    private final MainActivityModule module;
    private final Provider<AboutMVP.View> viewProvider;
    private final Provider<ServerAPI> apiProvider;
    private final Provider<MetaDataManager> metaDataManagerProvider;

    public MainActivityModule_ProvideAboutPresenterFactory(MainActivityModule module,
                                                                Provider<AboutMVP.View> viewProvider,
                                                                Provider<ServerAPI> apiProvider,
                                                                Provider<MetaDataManager> metaDataManagerProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.metaDataManagerProvider = metaDataManagerProvider;
    }

    @Override
    public AboutMVP.Presenter get() {
        // Each call asks all three providers again, in the order view, API, metadata, because Java
        // evaluates arguments left to right; this class keeps no presenter between calls.
        return proxyProvideAboutPresenter(module, viewProvider.get(), apiProvider.get(), metaDataManagerProvider.get());
    }

    public static MainActivityModule_ProvideAboutPresenterFactory create(MainActivityModule module,
                                                                    Provider<AboutMVP.View> viewProvider,
                                                                    Provider<ServerAPI> apiProvider,
                                                                    Provider<MetaDataManager> metaDataManagerProvider) {
        return new MainActivityModule_ProvideAboutPresenterFactory(module, viewProvider, apiProvider, metaDataManagerProvider);
    }

    public static AboutMVP.Presenter proxyProvideAboutPresenter(MainActivityModule instance,
                                                                AboutMVP.View view,
                                                                ServerAPI api,
                                                                MetaDataManager metaDataManager) {
        // If provideAboutPresenter returns null, checkNotNull throws a NullPointerException
        // carrying this message, so null never reaches the injection site.
        return Preconditions.checkNotNull(instance.provideAboutPresenter(view, api, metaDataManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
