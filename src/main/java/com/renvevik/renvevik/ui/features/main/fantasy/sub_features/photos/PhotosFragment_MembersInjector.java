/*
 * Fills the injected fields of a PhotosFragment. injectMembers first sets the child fragment
 * injector that comes from DaggerFragment, then the presenter, and takes each value from its
 * provider at call time. injectPresenter can also be called on its own to set only the presenter.
 * It assigns the field directly, so PhotosFragment.presenter must stay visible within this
 * package.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PhotosMVP.Presenter> presenterProvider;

  public PhotosFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotosMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotosFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotosMVP.Presenter> presenterProvider) {
    return new PhotosFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhotosFragment instance) {
    // The inherited DaggerFragment field is set before the presenter, through DaggerFragment's own
    // injector helper.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // The presenter provider's get runs once per injection, so each fragment receives whatever
    // instance the provider hands out at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhotosFragment instance, PhotosMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
