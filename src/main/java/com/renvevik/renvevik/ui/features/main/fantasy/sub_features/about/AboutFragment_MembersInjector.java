/*
 * Fills AboutFragment's injected fields. injectMembers first hands the child fragment injector to
 * DaggerFragment's own setter and then sets the presenter. Each call takes fresh values from the
 * providers, so whether instances are shared depends on how those providers are bound.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AboutMVP.Presenter> presenterProvider;

  public AboutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AboutMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AboutMVP.Presenter> presenterProvider) {
    return new AboutFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Base-class field first, then this class's own field. The presenter is assigned directly, which
   * requires the fragment's field to be non-private.
   */
  @Override
  public void injectMembers(AboutFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set on an instance without a provider, writing straight into
   * the package-visible field.
   */
  public static void injectPresenter(AboutFragment instance, AboutMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
