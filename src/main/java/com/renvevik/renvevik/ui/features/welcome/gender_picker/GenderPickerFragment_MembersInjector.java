/*
 * Fills the injectable fields of a GenderPickerFragment after it has been created. injectMembers
 * first sets the child fragment injector through DaggerFragment's own injector, then assigns the
 * presenter field. The presenter can be assigned directly because the field is package-private and
 * this class is in the same package.
 */
package com.renvevik.renvevik.ui.features.welcome.gender_picker;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GenderPickerFragment_MembersInjector implements MembersInjector<GenderPickerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<GenderPickerMVP.Presenter> presenterProvider;

  public GenderPickerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GenderPickerMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GenderPickerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GenderPickerMVP.Presenter> presenterProvider) {
    return new GenderPickerFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GenderPickerFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Each injection takes a value from the presenter provider at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set the presenter without going through a provider.
   */
  public static void injectPresenter(GenderPickerFragment instance,
      GenderPickerMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
