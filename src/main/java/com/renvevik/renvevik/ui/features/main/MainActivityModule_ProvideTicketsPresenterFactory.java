/*
 * Builds the tickets presenter for Dagger from a tickets view and a server API. Each get() pulls
 * both dependencies from their providers and calls the module's presenter method. Nothing is
 * cached here, so repeated calls yield whatever the module returns each time, and a null return
 * ends in a NullPointerException.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTicketsPresenterFactory implements Factory<TicketsMVP.Presenter> {
  /**
   * Module instance that owns the presenter method; it is used on every get() call.
   */
  private final MainActivityModule module;

  private final Provider<TicketsMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public MainActivityModule_ProvideTicketsPresenterFactory(
      MainActivityModule module,
      Provider<TicketsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketsMVP.Presenter get() {
    // The view is obtained before the API; if either provider throws, the module method is never
    // reached.
    return proxyProvideTicketsPresenter(module, viewProvider.get(), apiProvider.get());
  }

  public static MainActivityModule_ProvideTicketsPresenterFactory create(
      MainActivityModule module,
      Provider<TicketsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    // Only wraps the references; no provider is touched until get() is called.
    return new MainActivityModule_ProvideTicketsPresenterFactory(module, viewProvider, apiProvider);
  }

  /** Proxies {@link MainActivityModule#provideTicketsPresenter(TicketsMVP.View, ServerAPI)}. */
  public static TicketsMVP.Presenter proxyProvideTicketsPresenter(
      MainActivityModule instance, TicketsMVP.View view, ServerAPI apiService) {
    // Guards the non-@Nullable binding: a null presenter from the module throws with this message.
    return Preconditions.checkNotNull(
        instance.provideTicketsPresenter(view, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
