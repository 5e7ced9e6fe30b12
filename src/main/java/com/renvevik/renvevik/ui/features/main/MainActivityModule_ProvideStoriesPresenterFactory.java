/*
 * Supplies the stories presenter to Dagger. It resolves a stories view and a server API through
 * its two providers and hands both to the module's presenter method. The factory keeps no instance
 * of its own, so every get() resolves both providers again and calls the module again. Any sharing
 * of the presenter therefore depends on how the bound providers are scoped.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideStoriesPresenterFactory implements Factory<StoriesMVP.Presenter> {
  /**
   * The module instance whose presenter method is invoked on every get().
   */
  private final MainActivityModule module;

  private final Provider<StoriesMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public MainActivityModule_ProvideStoriesPresenterFactory(
      MainActivityModule module,
      Provider<StoriesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StoriesMVP.Presenter get() {
    // Providers are resolved view first, then API, matching the parameter order of the module
    // method.
    return proxyProvideStoriesPresenter(module, viewProvider.get(), apiProvider.get());
  }

  public static MainActivityModule_ProvideStoriesPresenterFactory create(
      MainActivityModule module,
      Provider<StoriesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    // Static entry point that does the same as the constructor; it only stores the three
    // references and resolves nothing yet.
    return new MainActivityModule_ProvideStoriesPresenterFactory(module, viewProvider, apiProvider);
  }

  /** Proxies {@link MainActivityModule#provideStoriesPresenter(StoriesMVP.View, ServerAPI)}. */
  public static StoriesMVP.Presenter proxyProvideStoriesPresenter(
      MainActivityModule instance, StoriesMVP.View view, ServerAPI apiService) {
    // Because the binding is not marked @Nullable, a null return from the module throws a
    // NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideStoriesPresenter(view, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
