/*
 * Supplies WelcomePresenter instances for Dagger. It holds one Provider per constructor argument,
 * and each get pulls a value from every provider and builds a new presenter, so this class caches
 * nothing. create wraps a set of providers into a factory, while newWelcomePresenter builds a
 * presenter straight from values that are already resolved.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<WelcomeMVP.View> welcomeViewProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> dataManagerProvider;

  public WelcomePresenter_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<ServerAPI> apiProvider, Provider<WelcomeMVP.View> welcomeViewProvider,
      Provider<UserManager> userManagerProvider, Provider<MetaDataManager> dataManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.apiProvider = apiProvider;
    this.welcomeViewProvider = welcomeViewProvider;
    this.userManagerProvider = userManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Arguments follow the WelcomePresenter constructor order: permission manager, API, view, user
    // manager, data manager. Every provider is asked again on each call, so whether the managers
    // are shared depends on how those providers are scoped.
    return new WelcomePresenter(permissionManagerProvider.get(), apiProvider.get(), welcomeViewProvider.get(), userManagerProvider.get(), dataManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static WelcomePresenter_Factory create(Provider<PermissionManager> permissionManagerProvider,
      Provider<ServerAPI> apiProvider, Provider<WelcomeMVP.View> welcomeViewProvider,
      Provider<UserManager> userManagerProvider, Provider<MetaDataManager> dataManagerProvider) {
    return new WelcomePresenter_Factory(permissionManagerProvider, apiProvider, welcomeViewProvider, userManagerProvider, dataManagerProvider);
  }

  public static WelcomePresenter newWelcomePresenter(PermissionManager permissionManager,
      ServerAPI api, WelcomeMVP.View welcomeView, UserManager userManager,
      MetaDataManager dataManager) {
    return new WelcomePresenter(permissionManager, api, welcomeView, userManager, dataManager);
  }
}
