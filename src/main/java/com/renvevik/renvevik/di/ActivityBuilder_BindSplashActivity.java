/*
 * Wires SplashActivity into the injector map under SplashActivity.class, with a subcomponent of
 * its own that uses SplashActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSplashActivity {
  private ActivityBuilder_BindSplashActivity() {}

  /**
   * Without this entry, injecting SplashActivity through the dispatching injector throws
   * IllegalArgumentException for a missing factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  /**
   * Only SplashActivityModule and the parent component's bindings are visible here.
   */
  @Subcomponent(
      modules = SplashActivityModule.class
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
