/*
 * Supplies the photos view contract by passing a photos fragment, taken from its provider on each
 * get() call, to the module's providePhotosView.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePhotosViewFactory implements Factory<PhotosMVP.View> {
  private final MainActivityModule module;

  private final Provider<PhotosFragment> photosFragmentProvider;

  public MainActivityModule_ProvidePhotosViewFactory(
      MainActivityModule module, Provider<PhotosFragment> photosFragmentProvider) {
    this.module = module;
    this.photosFragmentProvider = photosFragmentProvider;
  }

  @Override
  public PhotosMVP.View get() {
    return proxyProvidePhotosView(module, photosFragmentProvider.get());
  }

  /**
   * Only wraps the two arguments in a new factory, and neither the module nor the provider is
   * invoked here.
   */
  public static MainActivityModule_ProvidePhotosViewFactory create(
      MainActivityModule module, Provider<PhotosFragment> photosFragmentProvider) {
    return new MainActivityModule_ProvidePhotosViewFactory(module, photosFragmentProvider);
  }

  public static PhotosMVP.View proxyProvidePhotosView(
      MainActivityModule instance, PhotosFragment photosFragment) {
    // Throws a NullPointerException with the message below if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNull(
        instance.providePhotosView(photosFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
