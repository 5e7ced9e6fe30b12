/*
 * Supplies SplashMVP.Presenter to Dagger by calling SplashActivityModule.provideSplashPresenter
 * with values taken from four providers. Each get() asks every provider again and calls the module
 * method afresh, and since that method constructs a SplashPresenter, each get() returns a new one.
 */
package com.renvevik.renvevik.ui.features.splash;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashPresenterFactory implements Factory<SplashMVP.Presenter> {
  /**
   * The module instance whose provideSplashPresenter runs on every get().
   */
  private final SplashActivityModule module;

  private final Provider<SplashMVP.View> splashViewProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public SplashActivityModule_ProvideSplashPresenterFactory(SplashActivityModule module,
      Provider<SplashMVP.View> splashViewProvider, Provider<ServerAPI> serverAPIProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.module = module;
    this.splashViewProvider = splashViewProvider;
    this.serverAPIProvider = serverAPIProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public SplashMVP.Presenter get() {
    // The providers are read in the order of the module method's parameters: view, server API,
    // user manager, metadata manager.
    return proxyProvideSplashPresenter(module, splashViewProvider.get(), serverAPIProvider.get(), userManagerProvider.get(), metaDataManagerProvider.get());
  }

  public static SplashActivityModule_ProvideSplashPresenterFactory create(
      SplashActivityModule module, Provider<SplashMVP.View> splashViewProvider,
      Provider<ServerAPI> serverAPIProvider, Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new SplashActivityModule_ProvideSplashPresenterFactory(module, splashViewProvider, serverAPIProvider, userManagerProvider, metaDataManagerProvider);
  }

  /**
   * Works without providers; checkNotNull throws a NullPointerException with the given message if
   * the module method returns null.
   */
  public static SplashMVP.Presenter proxyProvideSplashPresenter(SplashActivityModule instance,
      SplashMVP.View view, ServerAPI server, UserManager userManager, MetaDataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideSplashPresenter(view, server, userManager, dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
