/*
 * Makes TinderTutorialFragment injectable. The module declares its subcomponent, which uses
 * MainActivityModule, and binds that subcomponent's builder into the injector map with the key
 * TinderTutorialFragment.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindTinderTutorialFragment {
  private ActivityBuilder_BindTinderTutorialFragment() {}

  /**
   * Without this entry, injecting the fragment throws IllegalArgumentException at runtime, because
   * no factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(TinderTutorialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TinderTutorialFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TinderTutorialFragmentSubcomponent extends AndroidInjector<TinderTutorialFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TinderTutorialFragment> {}
  }
}
