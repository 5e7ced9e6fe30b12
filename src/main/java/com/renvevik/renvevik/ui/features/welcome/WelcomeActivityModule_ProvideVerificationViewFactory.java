/*
 * Yields the VerIficiationMVP.View by reading a VerificationFragment from its provider and passing
 * it to WelcomeActivityModule.provideVerificationView. The factory keeps the module and the
 * provider from create and repeats the lookup on every get.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.ui.features.welcome.verification.VerIficiationMVP;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideVerificationViewFactory implements Factory<VerIficiationMVP.View> {
  private final WelcomeActivityModule module;

  private final Provider<VerificationFragment> verificationFragmentProvider;

  public WelcomeActivityModule_ProvideVerificationViewFactory(WelcomeActivityModule module,
      Provider<VerificationFragment> verificationFragmentProvider) {
    this.module = module;
    this.verificationFragmentProvider = verificationFragmentProvider;
  }

  @Override
  public VerIficiationMVP.View get() {
    // No result is stored, so each get returns whatever the provider and the module produce at
    // that moment.
    return proxyProvideVerificationView(module, verificationFragmentProvider.get());
  }

  public static WelcomeActivityModule_ProvideVerificationViewFactory create(
      WelcomeActivityModule module, Provider<VerificationFragment> verificationFragmentProvider) {
    return new WelcomeActivityModule_ProvideVerificationViewFactory(module, verificationFragmentProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideVerificationView(VerificationFragment)}. */
  public static VerIficiationMVP.View proxyProvideVerificationView(
      WelcomeActivityModule instance, VerificationFragment verificationFragment) {
    // A null from provideVerificationView raises a NullPointerException with the message shown
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideVerificationView(verificationFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
