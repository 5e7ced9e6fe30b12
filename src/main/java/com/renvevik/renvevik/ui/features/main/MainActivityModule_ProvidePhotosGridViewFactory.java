/*
 * Supplies the photos-grid view contract by passing a photos-grid fragment to the module's
 * providePhotosGridView and returning what it gives back.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the fragment provider. The fragment is not resolved until get() is
 * called, so building this factory does not touch the fragment.
 */
public final class MainActivityModule_ProvidePhotosGridViewFactory
    implements Factory<PhotosGridMVP.View> {
  private final MainActivityModule module;

  private final Provider<PhotosGridFragment> photosGridFragmentProvider;

  public MainActivityModule_ProvidePhotosGridViewFactory(
      MainActivityModule module, Provider<PhotosGridFragment> photosGridFragmentProvider) {
    this.module = module;
    this.photosGridFragmentProvider = photosGridFragmentProvider;
  }

  @Override
  public PhotosGridMVP.View get() {
    return proxyProvidePhotosGridView(module, photosGridFragmentProvider.get());
  }

  public static MainActivityModule_ProvidePhotosGridViewFactory create(
      MainActivityModule module, Provider<PhotosGridFragment> photosGridFragmentProvider) {
    return new MainActivityModule_ProvidePhotosGridViewFactory(
        module, photosGridFragmentProvider);
  }

  public static PhotosGridMVP.View proxyProvidePhotosGridView(
      MainActivityModule instance, PhotosGridFragment photosGridFragment) {
    // checkNotNull throws a NullPointerException with the message below if the module method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.providePhotosGridView(photosGridFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
