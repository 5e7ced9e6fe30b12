/*
 * Fills the injectable fields of a GenrePickerFragment from two providers: the child fragment
 * injector used by DaggerFragment, and the presenter. Each injectMembers call takes a value from
 * each provider again, so whether fragments share a presenter depends only on how
 * presenterProvider was supplied. The static create and injectPresenter methods let callers build
 * the injector or set the single field directly.
 */
package com.renvevik.renvevik.ui.features.welcome.genre_picker;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GenrePickerFragment_MembersInjector implements MembersInjector<GenrePickerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<GenrePickerMVP.Presenter> presenterProvider;

  public GenrePickerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GenrePickerMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GenrePickerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GenrePickerMVP.Presenter> presenterProvider) {
    return new GenrePickerFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GenrePickerFragment instance) {
    // The base class field is filled first and the fragment's own presenter second, each from its
    // own provider.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GenrePickerFragment instance,
      GenrePickerMVP.Presenter presenter) {
    // A direct field write works here only because presenter is package-private and this class is
    // in the same package.
    instance.presenter = presenter;
  }
}
