/*
 * Binds the injector for StoriesActivity: a subcomponent with MainActivityModule, reached through
 * the class-keyed map under StoriesActivity.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindStoriesActivity {
  /**
   * The class only carries declarations for Dagger and is never constructed.
   */
  private ActivityBuilder_BindStoriesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StoriesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoriesActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface StoriesActivitySubcomponent extends AndroidInjector<StoriesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoriesActivity> {}
  }
}
