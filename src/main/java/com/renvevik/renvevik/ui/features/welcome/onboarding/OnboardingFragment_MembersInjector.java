/*
 * Fills OnboardingFragment's injected fields for Dagger: the child fragment injector that
 * DaggerFragment expects, and the presenter. Each injectMembers call pulls a value from both
 * providers, so whether the fragment gets a shared or a new presenter depends on how those
 * providers are bound.
 */
package com.renvevik.renvevik.ui.features.welcome.onboarding;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OnboardingMVP.Presenter> presenterProvider;

  public OnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OnboardingMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OnboardingMVP.Presenter> presenterProvider) {
    return new OnboardingFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Base-class injection runs first, then the fragment's own field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible within the package rather than
   * private.
   */
  public static void injectPresenter(
      OnboardingFragment instance, OnboardingMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
