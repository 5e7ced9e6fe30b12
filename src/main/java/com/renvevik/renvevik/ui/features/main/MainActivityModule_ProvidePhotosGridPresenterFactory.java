/*
 * Builds the photos-grid presenter by passing a grid view and a ServerAPI, both drawn from
 * providers, to the module's providePhotosGridPresenter. get() resolves the view first and then
 * the API. It hands both to the static proxy, which throws a NullPointerException if the module
 * returns null.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePhotosGridPresenterFactory
    implements Factory<PhotosGridMVP.Presenter> {
  private final MainActivityModule module;

  private final Provider<PhotosGridMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public MainActivityModule_ProvidePhotosGridPresenterFactory(
      MainActivityModule module,
      Provider<PhotosGridMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosGridMVP.Presenter get() {
    // Java evaluates arguments left to right, so the view provider is asked before the API
    // provider. Each call asks both providers again, and whether instances are shared is up to the
    // providers.
    return proxyProvidePhotosGridPresenter(module, viewProvider.get(), apiProvider.get());
  }

  public static MainActivityModule_ProvidePhotosGridPresenterFactory create(
      MainActivityModule module,
      Provider<PhotosGridMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new MainActivityModule_ProvidePhotosGridPresenterFactory(
        module, viewProvider, apiProvider);
  }

  public static PhotosGridMVP.Presenter proxyProvidePhotosGridPresenter(
      MainActivityModule instance, PhotosGridMVP.View view, ServerAPI api) {
    return Preconditions.checkNotNull(
        instance.providePhotosGridPresenter(view, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
