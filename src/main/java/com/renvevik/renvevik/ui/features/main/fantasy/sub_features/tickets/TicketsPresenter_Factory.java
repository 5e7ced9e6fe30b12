/*
 * Builds a TicketsPresenter from a view provider and a ServerAPI provider, asking each provider
 * for a value on every get call. newTicketsPresenter builds one directly from instances that are
 * already at hand, without providers.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsPresenter_Factory implements Factory<TicketsPresenter> {
  private final Provider<TicketsMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public TicketsPresenter_Factory(Provider<TicketsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketsPresenter get() {
    return new TicketsPresenter(viewProvider.get(), apiProvider.get());
  }

  public static TicketsPresenter_Factory create(Provider<TicketsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new TicketsPresenter_Factory(viewProvider, apiProvider);
  }

  public static TicketsPresenter newTicketsPresenter(TicketsMVP.View view, ServerAPI api) {
    return new TicketsPresenter(view, api);
  }
}
