/*
 * Supplies the injector factory for GenrePickerFragment, keyed by its class, with a subcomponent
 * that draws its bindings from WelcomeActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindGenrePickerFragment {
  private ActivityBuilder_BindGenrePickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GenrePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenrePickerFragmentSubcomponent.Builder builder);

  /**
   * Only WelcomeActivityModule is listed, so GenrePickerFragment can be injected only with what
   * that module and the parent component provide.
   */
  @Subcomponent(
      modules = WelcomeActivityModule.class
  )
  public interface GenrePickerFragmentSubcomponent extends AndroidInjector<GenrePickerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenrePickerFragment> {}
  }
}
