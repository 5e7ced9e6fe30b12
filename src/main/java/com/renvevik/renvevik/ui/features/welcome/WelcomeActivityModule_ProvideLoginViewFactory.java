/*
 * Yields the LoginMVP.View by taking a LoginFragment from its provider and returning whatever
 * WelcomeActivityModule.provideLoginView makes of it.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideLoginViewFactory implements Factory<LoginMVP.View> {
  private final WelcomeActivityModule module;

  private final Provider<LoginFragment> loginFragmentProvider;

  public WelcomeActivityModule_ProvideLoginViewFactory(WelcomeActivityModule module,
      Provider<LoginFragment> loginFragmentProvider) {
    this.module = module;
    this.loginFragmentProvider = loginFragmentProvider;
  }

  @Override
  public LoginMVP.View get() {
    // Every get asks the provider again. Any reuse of one fragment comes from that provider, not
    // from this factory.
    return proxyProvideLoginView(module, loginFragmentProvider.get());
  }

  public static WelcomeActivityModule_ProvideLoginViewFactory create(WelcomeActivityModule module,
      Provider<LoginFragment> loginFragmentProvider) {
    return new WelcomeActivityModule_ProvideLoginViewFactory(module, loginFragmentProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideLoginView(LoginFragment)}. */
  public static LoginMVP.View proxyProvideLoginView(
      WelcomeActivityModule instance, LoginFragment loginFragment) {
    // A null from provideLoginView is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideLoginView(loginFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
