/*
 * Fills TinderMatchesFragment's injected fields. injectMembers first sets the child fragment
 * injector through DaggerFragment's own injector, then sets the presenter. Each call takes fresh
 * values from the providers, so whether the fragment gets a new or a shared presenter depends on
 * how that provider is bound.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TinderMatchesFragment_MembersInjector implements MembersInjector<TinderMatchesFragment> {
   private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
   private final Provider<TinderMatchesMVP.Presenter> presenterProvider;

  public TinderMatchesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>>  childFragmentInjectorProvider, Provider<TinderMatchesMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TinderMatchesFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<TinderMatchesFragment> create(Provider<DispatchingAndroidInjector<Fragment>>  childFragmentInjectorProvider, Provider<TinderMatchesMVP.Presenter> presenterProvider) {
    return new TinderMatchesFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, which works because presenter is package-private and this class
   * shares its package.
   */
  public static void injectPresenter(TinderMatchesFragment instance, TinderMatchesMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
