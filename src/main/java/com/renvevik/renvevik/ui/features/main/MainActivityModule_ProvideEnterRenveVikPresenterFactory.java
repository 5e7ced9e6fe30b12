/*
 * Builds an EnterRenveVikMVP.Presenter by pulling a view, a ServerAPI and a UserManager from three
 * providers and passing them to MainActivityModule.provideEnterRenveVikPresenter. Construction,
 * directly or through create, only records the module and the providers, so dependency lookup
 * waits until get(). get() delegates to a static proxy that other callers can also use with
 * arguments they have already resolved. That proxy is where a null result is rejected.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link EnterRenveVikMVP.Presenter}.
 */
public final class MainActivityModule_ProvideEnterRenveVikPresenterFactory implements Factory<EnterRenveVikMVP.Presenter> {
    /**
     * Module whose provideEnterRenveVikPresenter builds the presenter; one instance serves every
     * get().
     */
    private final MainActivityModule module;
    /**
     * Supplies the view, which is the first argument to the module method.
     */
    private final Provider<EnterRenveVikMVP.View> viewProvider;
    private final Provider<ServerAPI> apiProvider;
    /**
     * Supplies the UserManager, which is passed last; this factory takes no MetaDataManager.
     */
    private final Provider<UserManager> userManagerProvider;

    public MainActivityModule_ProvideEnterRenveVikPresenterFactory(MainActivityModule module,
                                                             Provider<EnterRenveVikMVP.View> viewProvider,
                                                             Provider<ServerAPI> apiProvider,
                                                             Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public EnterRenveVikMVP.Presenter get() {
        // Arguments are evaluated left to right, so the view is resolved first, then the API, then
        // the user manager; each get() repeats all three lookups.
        return proxyProvideEnterRenveVikPresenter(module, viewProvider.get(), apiProvider.get(), userManagerProvider.get());
    }

    public static MainActivityModule_ProvideEnterRenveVikPresenterFactory create(MainActivityModule module,
                                                                           Provider<EnterRenveVikMVP.View> viewProvider,
                                                                           Provider<ServerAPI> apiProvider,
                                                                           Provider<UserManager> userManagerProvider) {
        // The four values go to the constructor by position, so this order has to match the
        // constructor's parameter order.
        return new MainActivityModule_ProvideEnterRenveVikPresenterFactory(module, viewProvider, apiProvider, userManagerProvider);
    }

    public static EnterRenveVikMVP.Presenter proxyProvideEnterRenveVikPresenter(MainActivityModule instance,
                                                                          EnterRenveVikMVP.View view,
                                                                          ServerAPI api,
                                                                          UserManager userManager) {
        // checkNotNull throws a NullPointerException with this message if
        // provideEnterRenveVikPresenter yields null.
        return Preconditions.checkNotNull(instance.provideEnterRenveVikPresenter(view, api, userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
