/*
 * Assembles the WelcomeMVP.Presenter from five dependencies through
 * WelcomeActivityModule.provideWelcomePresenter: a PermissionManager, a ServerAPI, the welcome
 * view, a UserManager and a MetaDataManager. It takes the most dependencies of the presenter
 * factories here. Unlike the others, the view is not its first argument. The injector builds the
 * factory once with create. Every get resolves all five providers and calls the module again.
 * Nothing is cached, and a null result becomes an exception rather than a return value.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideWelcomePresenterFactory implements Factory<WelcomeMVP.Presenter> {
  private final WelcomeActivityModule module;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ServerAPI> apiProvider;

  /**
   * Resolves to the WelcomeMVP.View, which the module method takes as its third argument.
   */
  private final Provider<WelcomeMVP.View> welcomeViewProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> dataManagerProvider;

  public WelcomeActivityModule_ProvideWelcomePresenterFactory(WelcomeActivityModule module,
      Provider<PermissionManager> permissionManagerProvider, Provider<ServerAPI> apiProvider,
      Provider<WelcomeMVP.View> welcomeViewProvider, Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> dataManagerProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
    this.apiProvider = apiProvider;
    this.welcomeViewProvider = welcomeViewProvider;
    this.userManagerProvider = userManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WelcomeMVP.Presenter get() {
    // Providers are read in the module method's parameter order, with the permission manager first
    // and the view third. If any provider throws, the presenter is never built.
    return proxyProvideWelcomePresenter(
        module,
        permissionManagerProvider.get(),
        apiProvider.get(),
        welcomeViewProvider.get(),
        userManagerProvider.get(),
        dataManagerProvider.get());
  }

  public static WelcomeActivityModule_ProvideWelcomePresenterFactory create(
      WelcomeActivityModule module,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ServerAPI> apiProvider,
      Provider<WelcomeMVP.View> welcomeViewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> dataManagerProvider) {
    return new WelcomeActivityModule_ProvideWelcomePresenterFactory(module, permissionManagerProvider, apiProvider, welcomeViewProvider, userManagerProvider, dataManagerProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideWelcomePresenter(PermissionManager,ServerAPI,WelcomeMVP.View,UserManager,MetaDataManager)}. */
  public static WelcomeMVP.Presenter proxyProvideWelcomePresenter(
      WelcomeActivityModule instance,
      PermissionManager permissionManager,
      ServerAPI api,
      WelcomeMVP.View view,
      UserManager userManager,
      MetaDataManager metaDataManager) {
    // checkNotNull throws with this message if provideWelcomePresenter returns null, so the
    // activity never receives a null presenter through get.
    return Preconditions.checkNotNull(instance.provideWelcomePresenter(permissionManager, api, view, userManager, metaDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
