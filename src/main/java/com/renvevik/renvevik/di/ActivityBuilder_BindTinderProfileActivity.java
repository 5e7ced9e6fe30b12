/*
 * Sets up injection for TinderProfileActivity with a subcomponent that uses MainActivityModule,
 * filed in the injector map under TinderProfileActivity.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.features.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindTinderProfileActivity {
  private ActivityBuilder_BindTinderProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TinderProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TinderProfileActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TinderProfileActivitySubcomponent extends AndroidInjector<TinderProfileActivity> {
    /**
     * Takes the activity as its seed instance before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TinderProfileActivity> {}
  }
}
