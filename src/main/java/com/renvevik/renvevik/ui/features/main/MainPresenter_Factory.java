/*
 * Dagger factory that builds MainPresenter from providers for each of its six constructor
 * dependencies. create stores the providers, and every get() asks each provider for its current
 * instance and builds a new presenter. newMainPresenter builds one directly from dependencies it
 * is given.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainMVP.View> mainViewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> dataManagerProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  public MainPresenter_Factory(Provider<MainMVP.View> mainViewProvider,
      Provider<ServerAPI> apiProvider, Provider<PermissionManager> permissionManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<MetaDataManager> dataManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    this.mainViewProvider = mainViewProvider;
    this.apiProvider = apiProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call builds a separate presenter. Whether the dependencies are shared depends on how
    // the providers are scoped.
    return new MainPresenter(mainViewProvider.get(), apiProvider.get(),
        permissionManagerProvider.get(), userManagerProvider.get(), dataManagerProvider.get(),
        inAppNotificationManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<MainMVP.View> mainViewProvider,
      Provider<ServerAPI> apiProvider, Provider<PermissionManager> permissionManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<MetaDataManager> dataManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    return new MainPresenter_Factory(mainViewProvider, apiProvider, permissionManagerProvider, userManagerProvider, dataManagerProvider, inAppNotificationManagerProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static MainPresenter newMainPresenter(MainMVP.View mainView, ServerAPI api,
      PermissionManager permissionManager, UserManager userManager, MetaDataManager dataManager,
      InAppNotificationManager inAppNotificationManager) {
    return new MainPresenter(mainView, api, permissionManager, userManager, dataManager, inAppNotificationManager);
  }
}
