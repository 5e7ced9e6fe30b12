/*
 * Builds PhotosPresenter instances for the dependency graph. get pulls a view and a ServerAPI from
 * the providers on each call and constructs a new presenter, so every get returns a separate
 * instance. newPhotosPresenter builds one from a view and an API that the caller already has.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotosPresenter_Factory implements Factory<PhotosPresenter> {
  private final Provider<PhotosMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public PhotosPresenter_Factory(Provider<PhotosMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosPresenter get() {
    return new PhotosPresenter(viewProvider.get(), apiProvider.get());
  }

  /**
   * Only wraps the two providers; no presenter is built until get is called.
   */
  public static PhotosPresenter_Factory create(Provider<PhotosMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new PhotosPresenter_Factory(viewProvider, apiProvider);
  }

  public static PhotosPresenter newPhotosPresenter(PhotosMVP.View view, ServerAPI api) {
    return new PhotosPresenter(view, api);
  }
}
