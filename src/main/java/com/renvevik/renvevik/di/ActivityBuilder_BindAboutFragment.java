/*
 * Registers a factory that injects AboutFragment, keyed by the fragment's class in the map of
 * injector factories, with a subcomponent built from MainActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindAboutFragment {
  private ActivityBuilder_BindAboutFragment() {}

  /**
   * Binds the subcomponent's Builder as that factory, so a lookup by AboutFragment.class yields a
   * builder for a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutFragment> {}
  }
}
