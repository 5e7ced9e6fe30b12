/*
 * Dagger members injector for TinderReportFragment. injectMembers first gives the fragment the
 * child-fragment injector that DaggerFragment uses, then sets its presenter field. The constructor
 * and create only store the two providers, and each injectMembers call asks them for new values.
 */
package com.renvevik.renvevik.ui.features.main.tinder.report;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TinderReportFragment_MembersInjector
    implements MembersInjector<TinderReportFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TinderReportMVP.Presenter> presenterProvider;

  public TinderReportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TinderReportMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TinderReportFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TinderReportMVP.Presenter> presenterProvider) {
    return new TinderReportFragment_MembersInjector(
        childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TinderReportFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TinderReportFragment instance, TinderReportMVP.Presenter presenter) {
    // Writes the field directly, so the fragment's presenter field must stay visible within the
    // package.
    instance.presenter = presenter;
  }
}
