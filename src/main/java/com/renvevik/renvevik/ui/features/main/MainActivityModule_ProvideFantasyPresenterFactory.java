/*
 * Creates a FantasyMVP.Presenter from a FantasyMVP.View, a ServerAPI and a MetaDataManager, each
 * taken from its own provider and passed to MainActivityModule.provideFantasyPresenter. Storing
 * the providers rather than their values defers every lookup until get() runs. get() forwards to
 * the static proxy, which can also be called directly with resolved dependencies and which refuses
 * a null presenter.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link FantasyMVP.Presenter}.
 */
public final class MainActivityModule_ProvideFantasyPresenterFactory implements Factory<FantasyMVP.Presenter> {
    private final MainActivityModule module;
    private final Provider<FantasyMVP.View> viewProvider;
    private final Provider<ServerAPI> apiProvider;
    /**
     * Supplies the MetaDataManager, the last argument to the module method.
     */
    private final Provider<MetaDataManager> metaDataManagerProvider;

    public MainActivityModule_ProvideFantasyPresenterFactory(MainActivityModule module,
                                                              Provider<FantasyMVP.View> viewProvider,
                                                              Provider<ServerAPI> apiProvider,
                                                              Provider<MetaDataManager> metaDataManagerProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.metaDataManagerProvider = metaDataManagerProvider;
    }

    @Override
    public FantasyMVP.Presenter get() {
        // Each call makes three fresh lookups in argument order (view, API, metadata) and one
        // fresh module call; nothing is memoised here.
        return proxyProvideFantasyPresenter(module, viewProvider.get(), apiProvider.get(), metaDataManagerProvider.get());
    }

    public static MainActivityModule_ProvideFantasyPresenterFactory create(MainActivityModule module,
                                                                  Provider<FantasyMVP.View> viewProvider,
                                                                  Provider<ServerAPI> apiProvider,
                                                                  Provider<MetaDataManager> metaDataManagerProvider) {
        // Arguments reach the constructor by position, so the order here must stay the same as the
        // constructor's.
        return new MainActivityModule_ProvideFantasyPresenterFactory(module, viewProvider, apiProvider, metaDataManagerProvider);
    }

    public static FantasyMVP.Presenter proxyProvideFantasyPresenter(MainActivityModule instance,
                                                          FantasyMVP.View view,
                                                          ServerAPI api,
                                                          MetaDataManager metaDataManager) {
        // If provideFantasyPresenter returns null, a NullPointerException with this message is
        // thrown.
        return Preconditions.checkNotNull(instance.provideFantasyPresenter(view, api, metaDataManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
