/*
 * Creates PhotosGridPresenter instances for injection. get() asks both providers for a view and a
 * ServerAPI on every call, so each call gives a new presenter. newPhotosGridPresenter builds one
 * from values already in hand, and create only wraps the two providers.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotosGridPresenter_Factory implements Factory<PhotosGridPresenter> {
  private final Provider<PhotosGridMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public PhotosGridPresenter_Factory(Provider<PhotosGridMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotosGridPresenter get() {
    return new PhotosGridPresenter(viewProvider.get(), apiProvider.get());
  }

  public static PhotosGridPresenter_Factory create(Provider<PhotosGridMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new PhotosGridPresenter_Factory(viewProvider, apiProvider);
  }

  public static PhotosGridPresenter newPhotosGridPresenter(PhotosGridMVP.View view, ServerAPI api) {
    return new PhotosGridPresenter(view, api);
  }
}
