/*
 * Supplies the injector factory for FullScreenPictureActivity under its class key; although it is
 * an activity, its subcomponent uses MainActivityModule rather than a module of its own.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.features.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindFullScreenPictureActivity {
  private ActivityBuilder_BindFullScreenPictureActivity() {}

  /**
   * The Builder serves as the factory, so an injection request for FullScreenPictureActivity.class
   * builds a new subcomponent and seeds it with the activity instance.
   */
  @Binds
  @IntoMap
  @ClassKey(FullScreenPictureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenPictureActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface FullScreenPictureActivitySubcomponent extends AndroidInjector<FullScreenPictureActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullScreenPictureActivity> {}
  }
}
