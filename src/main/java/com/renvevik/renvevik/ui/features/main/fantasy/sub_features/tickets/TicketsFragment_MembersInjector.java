/*
 * Fills a TicketsFragment's injected fields: the child fragment injector used by DaggerFragment,
 * and the presenter. Each injectMembers call asks both providers for a value, so how many
 * presenter instances exist depends on the bound provider.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TicketsMVP.Presenter> presenterProvider;

  public TicketsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TicketsMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TicketsMVP.Presenter> presenterProvider) {
    return new TicketsFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    // The base class's injector is set before the presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set the presenter without a provider. It writes straight to the
   * package-private field.
   */
  public static void injectPresenter(TicketsFragment instance, TicketsMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
