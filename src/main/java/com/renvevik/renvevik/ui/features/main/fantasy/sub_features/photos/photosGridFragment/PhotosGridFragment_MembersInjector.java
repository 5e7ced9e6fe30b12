/*
 * Fills in the injected fields of a PhotosGridFragment from two providers: the child fragment
 * injector that DaggerFragment keeps, and the grid presenter. Every injectMembers call takes a
 * fresh value from each provider. The static injectPresenter lets the presenter alone be set on an
 * instance.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotosGridFragment_MembersInjector implements MembersInjector<PhotosGridFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PhotosGridMVP.Presenter> presenterProvider;

  public PhotosGridFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotosGridMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotosGridFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotosGridMVP.Presenter> presenterProvider) {
    return new PhotosGridFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhotosGridFragment instance) {
    // Depending on how each provider is scoped, get() may hand out a new object or a shared one.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This writes the fragment's field directly from another class, so presenter must not be
   * private.
   */
  public static void injectPresenter(PhotosGridFragment instance, PhotosGridMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
