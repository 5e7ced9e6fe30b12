/*
 * Dagger factory for TinderMatchesPresenter. get() takes a view and a ServerAPI from the providers
 * and calls the constructor. create only wraps the providers, and newTinderMatchesPresenter builds
 * a presenter from instances passed in directly.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TinderMatchesPresenter_Factory implements Factory<TinderMatchesPresenter> {
  private final Provider<TinderMatchesMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public TinderMatchesPresenter_Factory(
      Provider<TinderMatchesMVP.View> viewProvider, Provider<ServerAPI> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TinderMatchesPresenter get() {
    // Nothing is cached here. Each get() builds a new presenter, and with it the constructor
    // registers a new push listener.
    return new TinderMatchesPresenter(viewProvider.get(), apiProvider.get());
  }

  public static TinderMatchesPresenter_Factory create(
      Provider<TinderMatchesMVP.View> viewProvider, Provider<ServerAPI> apiProvider) {
    return new TinderMatchesPresenter_Factory(viewProvider, apiProvider);
  }

  public static TinderMatchesPresenter newTinderMatchesPresenter(
      TinderMatchesMVP.View view, ServerAPI api) {
    return new TinderMatchesPresenter(view, api);
  }
}
