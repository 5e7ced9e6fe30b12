/*
 * Fills the two injected fields of TinderFinderFragment: the child fragment injector from the
 * DaggerFragment base class and the presenter. Each injectMembers call takes values from the
 * providers at that moment, so whether fragments share one presenter depends on how the presenter
 * provider is scoped.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TinderFinderFragment_MembersInjector implements MembersInjector<TinderFinderFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TinderFinderMVP.Presenter> presenterProvider;

  public TinderFinderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TinderFinderMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TinderFinderFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TinderFinderMVP.Presenter> presenterProvider) {
    return new TinderFinderFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TinderFinderFragment instance) {
    // The base-class field is set before the presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, which works because both classes are in
   * the same package.
   */
  public static void injectPresenter(TinderFinderFragment instance,
      TinderFinderMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
