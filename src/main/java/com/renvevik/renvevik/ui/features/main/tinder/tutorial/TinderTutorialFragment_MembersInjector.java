/*
 * Neither the constructor nor create reads the providers, so nothing is built until injectMembers
 * runs. Each injectMembers call reads both providers and assigns their values in a fixed order:
 * the child-fragment injector through DaggerFragment's own injector, then the presenter.
 */
package com.renvevik.renvevik.ui.features.main.tinder.tutorial;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills TinderTutorialFragment's child-fragment injector and presenter.
 */
@SuppressWarnings("WeakerAccess")
public final class TinderTutorialFragment_MembersInjector implements MembersInjector<TinderTutorialFragment> {
   private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
   private final Provider<TinderTutorialMVP.Presenter> presenterProvider;

  public TinderTutorialFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>>  childFragmentInjectorProvider, Provider<TinderTutorialMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TinderTutorialFragment instance) {
    // The DaggerFragment field is filled before the subclass's presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<TinderTutorialFragment> create(Provider<DispatchingAndroidInjector<Fragment>>  childFragmentInjectorProvider, Provider<TinderTutorialMVP.Presenter> presenterProvider) {
    return new TinderTutorialFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Static, so it can be called without an injector instance; it assigns the fragment's field
   * directly, which needs that field to be visible from this package.
   */
  public static void injectPresenter(TinderTutorialFragment instance, TinderTutorialMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
