/*
 * Creates the matches presenter for Dagger from a matches view and a server API. Each get()
 * resolves both through their providers and hands them to the module's presenter method. This
 * factory caches nothing, so the number of presenter instances depends on the module and on how
 * the providers are scoped. A null presenter ends in a NullPointerException instead of being
 * injected.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderMatchesPresenterFactory implements Factory<TinderMatchesMVP.Presenter> {
  /**
   * Module instance used to build the presenter on every get().
   */
  private final MainActivityModule module;

  private final Provider<TinderMatchesMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public MainActivityModule_ProvideTinderMatchesPresenterFactory(
      MainActivityModule module,
      Provider<TinderMatchesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TinderMatchesMVP.Presenter get() {
    // View is resolved before the API, matching the module parameters; swapping them would not
    // compile, since the types differ.
    return proxyProvideTinderMatchesPresenter(module, viewProvider.get(), apiProvider.get());
  }

  public static MainActivityModule_ProvideTinderMatchesPresenterFactory create(
      MainActivityModule module,
      Provider<TinderMatchesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    // Same as calling the constructor; no dependency is resolved at this point.
    return new MainActivityModule_ProvideTinderMatchesPresenterFactory(module, viewProvider, apiProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderMatchesPresenter(TinderMatchesMVP.View, ServerAPI)}. */
  public static TinderMatchesMVP.Presenter proxyProvideTinderMatchesPresenter(
      MainActivityModule instance, TinderMatchesMVP.View view, ServerAPI apiService) {
    // Rejects a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideTinderMatchesPresenter(view, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
