/*
 * Fills a FantasyFragment's injected members. The child fragment injector that DaggerFragment
 * needs and the presenter field are each taken from their Provider every time injectMembers runs.
 */
package com.renvevik.renvevik.ui.features.main.fantasy;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FantasyFragment_MembersInjector implements MembersInjector<FantasyFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<FantasyMVP.Presenter> presenterProvider;

  public FantasyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FantasyMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FantasyFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FantasyMVP.Presenter> presenterProvider) {
    return new FantasyFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FantasyFragment instance) {
    // The DaggerFragment member is filled before the presenter, so superclass state is in place
    // before this class's own field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly; it is static so it can be called without
   * an injector instance.
   */
  public static void injectPresenter(FantasyFragment instance, FantasyMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
