/*
 * Fills the injected fields of a VerificationFragment: the child-fragment injector that
 * DaggerFragment needs, and the presenter. Each injectMembers call pulls a fresh value from both
 * providers. injectPresenter writes the package-private presenter field directly, so this class
 * must sit in the same package as the fragment.
 */
package com.renvevik.renvevik.ui.features.welcome.verification;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<VerIficiationMVP.Presenter> presenterProvider;

  public VerificationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<VerIficiationMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<VerIficiationMVP.Presenter> presenterProvider) {
    return new VerificationFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    // The DaggerFragment base field is set first, then the presenter, and both are in place before
    // injectMembers returns.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VerificationFragment instance,
      VerIficiationMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
