/*
 * Assembles a MainMVP.Presenter from six dependencies, each held as a provider: the main view, a
 * ServerAPI, and the permission, user, metadata and in-app notification managers. The constructor
 * and create only record the module and these providers, so no dependency is resolved until get().
 * get() resolves all six in the order the module method expects. It passes them through the static
 * proxy to MainActivityModule.provideMainPresenter. The proxy can also be used with values that
 * are already resolved, and it throws rather than return a null presenter.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link MainMVP.Presenter}.
 */
public final class MainActivityModule_ProvideMainPresenterFactory implements Factory<MainMVP.Presenter> {
    /**
     * Owns provideMainPresenter and is shared by every get() on this factory.
     */
    private final MainActivityModule module;
    private final Provider<MainMVP.View> mainViewProvider;
    private final Provider<ServerAPI> apiProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    /**
     * Stored under the name dataManagerProvider but passed to the module as its metaDataManager
     * argument.
     */
    private final Provider<MetaDataManager> dataManagerProvider;
    /**
     * The last of the six providers, resolved after all the others on each get().
     */
    private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;


    public MainActivityModule_ProvideMainPresenterFactory(MainActivityModule module,
                                                             Provider<MainMVP.View> mainViewProvider,
                                                             Provider<ServerAPI> apiProvider,
                                                             Provider<PermissionManager> permissionManagerProvider,
                                                             Provider<UserManager> userManagerProvider,
                                                             Provider<MetaDataManager> dataManagerProvider,
                                                             Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
        this.module = module;
        this.mainViewProvider = mainViewProvider;
        this.apiProvider = apiProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    }

    @Override
    public MainMVP.Presenter get() {
        // Arguments are evaluated left to right: view, API, permission, user, metadata, then
        // notification manager. If one provider throws, the later ones are not queried and the
        // module method is not called.
        return proxyProvideMainPresenter(module, mainViewProvider.get(), apiProvider.get(), permissionManagerProvider.get(),
                userManagerProvider.get(), dataManagerProvider.get(), inAppNotificationManagerProvider.get());
    }

    public static MainActivityModule_ProvideMainPresenterFactory create(MainActivityModule module,
                                                                          Provider<MainMVP.View> mainViewProvider,
                                                                          Provider<ServerAPI> apiProvider,
                                                                          Provider<PermissionManager> permissionManagerProvider,
                                                                          Provider<UserManager> userManagerProvider,
                                                                          Provider<MetaDataManager> dataManagerProvider,
                                                                          Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
        // The seven values are passed by position in the constructor's order; because each
        // provider has a distinct type, a mismatch here fails to compile.
        return new MainActivityModule_ProvideMainPresenterFactory(module, mainViewProvider, apiProvider,
                permissionManagerProvider, userManagerProvider, dataManagerProvider, inAppNotificationManagerProvider);
    }

    public static MainMVP.Presenter proxyProvideMainPresenter(MainActivityModule instance,
                                                                  MainMVP.View mainView,
                                                                  ServerAPI api,
                                                                  PermissionManager permissionManager,
                                                                  UserManager userManager,
                                                                  MetaDataManager metaDataManager,
                                                                  InAppNotificationManager inAppNotificationManager) {
        // A null from provideMainPresenter is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideMainPresenter(mainView, api, permissionManager, userManager, metaDataManager, inAppNotificationManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
