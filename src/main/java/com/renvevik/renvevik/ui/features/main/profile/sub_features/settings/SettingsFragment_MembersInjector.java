/*
 * Sets the fragment's injected members: the child fragment injector that DaggerFragment needs and
 * the presenter field, each taken from its Provider when injection runs.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.settings;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingsMVP.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsMVP.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The base class member is set before the fragment's own field. Each call asks the providers
    // again, so the providers decide whether the same presenter is reused.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class is in the
   * fragment's package.
   */
  public static void injectPresenter(SettingsFragment instance, SettingsMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
