/*
 * Supplies the WelcomeMVP.View by taking a WelcomeActivity from its provider and passing it
 * through WelcomeActivityModule.provideWelcomeView on each get call.
 */
package com.renvevik.renvevik.ui.features.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideWelcomeViewFactory implements Factory<WelcomeMVP.View> {
  private final WelcomeActivityModule module;

  /**
   * Despite the splash name, this provider yields the WelcomeActivity.
   */
  private final Provider<WelcomeActivity> splashActivityProvider;

  public WelcomeActivityModule_ProvideWelcomeViewFactory(WelcomeActivityModule module,
      Provider<WelcomeActivity> splashActivityProvider) {
    this.module = module;
    this.splashActivityProvider = splashActivityProvider;
  }

  @Override
  public WelcomeMVP.View get() {
    // Nothing is cached, so each get repeats the activity lookup and the module call.
    return proxyProvideWelcomeView(module, splashActivityProvider.get());
  }

  public static WelcomeActivityModule_ProvideWelcomeViewFactory create(
      WelcomeActivityModule module, Provider<WelcomeActivity> splashActivityProvider) {
    return new WelcomeActivityModule_ProvideWelcomeViewFactory(module, splashActivityProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideWelcomeView(WelcomeActivity)}. */
  public static WelcomeMVP.View proxyProvideWelcomeView(
      WelcomeActivityModule instance, WelcomeActivity splashActivity) {
    // A null from provideWelcomeView raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWelcomeView(splashActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
