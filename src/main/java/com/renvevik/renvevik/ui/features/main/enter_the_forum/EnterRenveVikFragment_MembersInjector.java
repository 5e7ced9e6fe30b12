/*
 * Fills the injectable fields of EnterRenveVikFragment. injectMembers first sets the
 * child-fragment injector that DaggerFragment relies on, then the presenter, each taken from its
 * Provider at the moment of injection rather than when this object is built.
 */
package com.renvevik.renvevik.ui.features.main.enter_the_forum;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnterRenveVikFragment_MembersInjector
    implements MembersInjector<EnterRenveVikFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EnterRenveVikMVP.Presenter> presenterProvider;

  public EnterRenveVikFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EnterRenveVikMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterRenveVikFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EnterRenveVikMVP.Presenter> presenterProvider) {
    return new EnterRenveVikFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterRenveVikFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why presenter in the fragment is package-visible rather
   * than private.
   */
  public static void injectPresenter(EnterRenveVikFragment instance,
      EnterRenveVikMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
