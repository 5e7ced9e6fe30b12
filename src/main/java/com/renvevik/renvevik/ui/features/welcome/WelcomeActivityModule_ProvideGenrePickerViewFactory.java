/*
 * Adapts provideGenrePickerView to Dagger's Factory interface. Each get() takes the fragment from
 * its provider and returns it, through the module, as the genre picker view, throwing a
 * NullPointerException if the result is null. create builds the factory from a module and
 * provider. The static proxy performs the same call and check on a fragment the caller supplies.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideGenrePickerViewFactory
    implements Factory<GenrePickerMVP.View> {
  private final WelcomeActivityModule module;

  /**
   * The fragment this yields becomes the genre picker presenter's view, so both refer to the same
   * screen.
   */
  private final Provider<GenrePickerFragment> genrePickerFragmentProvider;

  public WelcomeActivityModule_ProvideGenrePickerViewFactory(
      WelcomeActivityModule module,
      Provider<GenrePickerFragment> genrePickerFragmentProvider) {
    this.module = module;
    this.genrePickerFragmentProvider = genrePickerFragmentProvider;
  }

  @Override
  public GenrePickerMVP.View get() {
    // Fails with this message rather than returning null.
    return Preconditions.checkNotNull(
        module.provideGenrePickerView(genrePickerFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeActivityModule_ProvideGenrePickerViewFactory create(
      WelcomeActivityModule module,
      Provider<GenrePickerFragment> genrePickerFragmentProvider) {
    return new WelcomeActivityModule_ProvideGenrePickerViewFactory(
        module, genrePickerFragmentProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideGenrePickerView(GenrePickerFragment)}. */
  public static GenrePickerMVP.View proxyProvideGenrePickerView(
      WelcomeActivityModule instance,
      GenrePickerFragment pickerFragment) {
    return Preconditions.checkNotNull(
        instance.provideGenrePickerView(pickerFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
