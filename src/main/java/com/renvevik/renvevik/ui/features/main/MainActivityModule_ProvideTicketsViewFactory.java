/*
 * Exposes the tickets fragment as the tickets MVP view by routing it through the module's view
 * method. Each get() requests the fragment from its provider and calls the module again. A null
 * result throws rather than reaching the presenter factory that consumes this view.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTicketsViewFactory implements Factory<TicketsMVP.View> {
  private final MainActivityModule module;

  /**
   * Source of the fragment; it is queried on each get(), not at construction.
   */
  private final Provider<TicketsFragment> ticketsFragmentProvider;

  public MainActivityModule_ProvideTicketsViewFactory(
      MainActivityModule module, Provider<TicketsFragment> ticketsFragmentProvider) {
    this.module = module;
    this.ticketsFragmentProvider = ticketsFragmentProvider;
  }

  @Override
  public TicketsMVP.View get() {
    // Resolves the fragment first, then lets the module choose which view instance to return.
    return proxyProvideTicketsView(module, ticketsFragmentProvider.get());
  }

  public static MainActivityModule_ProvideTicketsViewFactory create(
      MainActivityModule module, Provider<TicketsFragment> ticketsFragmentProvider) {
    return new MainActivityModule_ProvideTicketsViewFactory(module, ticketsFragmentProvider);
  }

  /** Proxies {@link MainActivityModule#provideTicketsView(TicketsFragment)}. */
  public static TicketsMVP.View proxyProvideTicketsView(
      MainActivityModule instance, TicketsFragment view) {
    // A null return from the module fails here with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        instance.provideTicketsView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
