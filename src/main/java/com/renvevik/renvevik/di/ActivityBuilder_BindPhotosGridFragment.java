/*
 * Supplies the injector for PhotosGridFragment. A fresh subcomponent with MainActivityModule is
 * built each time the fragment is injected, from the builder that the class-keyed map returns for
 * PhotosGridFragment.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindPhotosGridFragment {
  private ActivityBuilder_BindPhotosGridFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhotosGridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosGridFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface PhotosGridFragmentSubcomponent extends AndroidInjector<PhotosGridFragment> {
    /**
     * Being an AndroidInjector.Builder for PhotosGridFragment, it accepts only that type as the
     * instance to seed, which keeps the map entry and the injected type in step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotosGridFragment> {}
  }
}
