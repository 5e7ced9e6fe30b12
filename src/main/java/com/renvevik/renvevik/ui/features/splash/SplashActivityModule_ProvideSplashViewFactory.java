/*
 * Supplies SplashMVP.View to Dagger by passing the SplashActivity from its provider through
 * SplashActivityModule.provideSplashView, which returns that same activity.
 */
package com.renvevik.renvevik.ui.features.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashViewFactory implements Factory<SplashMVP.View> {
  private final SplashActivityModule module;

  private final Provider<SplashActivity> splashActivityProvider;

  public SplashActivityModule_ProvideSplashViewFactory(SplashActivityModule module,
      Provider<SplashActivity> splashActivityProvider) {
    this.module = module;
    this.splashActivityProvider = splashActivityProvider;
  }

  @Override
  public SplashMVP.View get() {
    // Reads the activity provider on each call; nothing is cached here.
    return proxyProvideSplashView(module, splashActivityProvider.get());
  }

  public static SplashActivityModule_ProvideSplashViewFactory create(SplashActivityModule module,
      Provider<SplashActivity> splashActivityProvider) {
    return new SplashActivityModule_ProvideSplashViewFactory(module, splashActivityProvider);
  }

  /**
   * A null result from the module is rejected with a NullPointerException carrying the message
   * below, so a View obtained this way is never null.
   */
  public static SplashMVP.View proxyProvideSplashView(SplashActivityModule instance,
      SplashActivity splashActivity) {
    return Preconditions.checkNotNull(instance.provideSplashView(splashActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
