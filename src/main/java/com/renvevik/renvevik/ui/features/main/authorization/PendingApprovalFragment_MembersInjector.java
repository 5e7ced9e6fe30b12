/*
 * Fills the injected fields of a PendingApprovalFragment from two providers: the child-fragment
 * injector that the DaggerFragment base needs, and the presenter. Each injectMembers call pulls a
 * value from each provider, so whether fragments share a presenter depends on how that provider is
 * scoped.
 */
package com.renvevik.renvevik.ui.features.main.authorization;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PendingApprovalFragment_MembersInjector implements MembersInjector<PendingApprovalFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PendingApprovalMVP.Presenter> presenterProvider;

  public PendingApprovalFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PendingApprovalMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingApprovalFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PendingApprovalMVP.Presenter> presenterProvider) {
    return new PendingApprovalFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * The base-class field is set first, then the presenter. The presenter field is package-private,
   * so injectPresenter can assign it directly from this package.
   */
  @Override
  public void injectMembers(PendingApprovalFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PendingApprovalFragment instance, PendingApprovalMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
