/*
 * Builds SplashPresenter instances for Dagger. The factory holds four providers, and each get()
 * pulls one value from each of them to construct a new presenter. The static create wraps existing
 * providers in a new factory. newSplashPresenter skips providers entirely and builds a presenter
 * from values the caller already holds.
 */
package com.renvevik.renvevik.ui.features.splash;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Queried again on every get(), so whether the same view comes back each time depends on how
   * this provider was built.
   */
  private final Provider<SplashMVP.View> splashViewProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> dataManagerProvider;

  public SplashPresenter_Factory(
      Provider<SplashMVP.View> splashViewProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> dataManagerProvider) {
    this.splashViewProvider = splashViewProvider;
    this.serverAPIProvider = serverAPIProvider;
    this.userManagerProvider = userManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(
        splashViewProvider.get(),
        serverAPIProvider.get(),
        userManagerProvider.get(),
        dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<SplashMVP.View> splashViewProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(
        splashViewProvider, serverAPIProvider, userManagerProvider, dataManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies, with no provider
   * lookups.
   */
  public static SplashPresenter newSplashPresenter(
      SplashMVP.View splashView,
      ServerAPI serverAPI,
      UserManager userManager,
      MetaDataManager dataManager) {
    return new SplashPresenter(splashView, serverAPI, userManager, dataManager);
  }
}
