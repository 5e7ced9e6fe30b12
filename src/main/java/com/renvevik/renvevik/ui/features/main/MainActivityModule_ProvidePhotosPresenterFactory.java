/*
 * Builds the photos presenter by resolving a photos view and a ServerAPI from their providers and
 * passing them to the module's providePhotosPresenter.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePhotosPresenterFactory
    implements Factory<PhotosMVP.Presenter> {
  private final MainActivityModule module;

  private final Provider<PhotosMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public MainActivityModule_ProvidePhotosPresenterFactory(
      MainActivityModule module,
      Provider<PhotosMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosMVP.Presenter get() {
    // Arguments are evaluated left to right, so the view is resolved before the API. Both
    // providers are asked again on every call, and an exception from the view provider stops the
    // call before the API provider is reached.
    return proxyProvidePhotosPresenter(module, viewProvider.get(), apiProvider.get());
  }

  public static MainActivityModule_ProvidePhotosPresenterFactory create(
      MainActivityModule module,
      Provider<PhotosMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new MainActivityModule_ProvidePhotosPresenterFactory(module, viewProvider, apiProvider);
  }

  public static PhotosMVP.Presenter proxyProvidePhotosPresenter(
      MainActivityModule instance, PhotosMVP.View view, ServerAPI api) {
    // A null from the module method becomes a NullPointerException carrying the message below
    // instead of being returned.
    return Preconditions.checkNotNull(
        instance.providePhotosPresenter(view, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
