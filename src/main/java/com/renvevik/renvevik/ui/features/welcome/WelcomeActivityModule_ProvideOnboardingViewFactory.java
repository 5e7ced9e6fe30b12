/*
 * Turns the OnboardingFragment from its provider into the OnboardingMVP.View through
 * WelcomeActivityModule.provideOnboardingView. create builds the factory once, and each get
 * repeats both the provider lookup and the module call.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideOnboardingViewFactory implements Factory<OnboardingMVP.View> {
  private final WelcomeActivityModule module;

  private final Provider<OnboardingFragment> onboardingFragmentProvider;

  public WelcomeActivityModule_ProvideOnboardingViewFactory(WelcomeActivityModule module,
      Provider<OnboardingFragment> onboardingFragmentProvider) {
    this.module = module;
    this.onboardingFragmentProvider = onboardingFragmentProvider;
  }

  @Override
  public OnboardingMVP.View get() {
    // No caching here. Two get calls run provideOnboardingView twice and return the same object
    // only if the provider and the module do.
    return proxyProvideOnboardingView(module, onboardingFragmentProvider.get());
  }

  public static WelcomeActivityModule_ProvideOnboardingViewFactory create(
      WelcomeActivityModule module, Provider<OnboardingFragment> onboardingFragmentProvider) {
    return new WelcomeActivityModule_ProvideOnboardingViewFactory(module, onboardingFragmentProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideOnboardingView(OnboardingFragment)}. */
  public static OnboardingMVP.View proxyProvideOnboardingView(
      WelcomeActivityModule instance, OnboardingFragment onboardingFragment) {
    // checkNotNull throws with the fixed message when provideOnboardingView yields null.
    return Preconditions.checkNotNull(instance.provideOnboardingView(onboardingFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
