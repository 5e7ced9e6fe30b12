/*
 * Binds PhotosFragment into the injector map. Its key is PhotosFragment.class and its value is the
 * builder of a subcomponent that injects the fragment with MainActivityModule's bindings.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindPhotosFragment {
  private ActivityBuilder_BindPhotosFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhotosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface PhotosFragmentSubcomponent extends AndroidInjector<PhotosFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotosFragment> {}
  }
}
