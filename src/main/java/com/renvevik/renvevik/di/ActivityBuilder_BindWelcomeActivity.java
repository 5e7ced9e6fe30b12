/*
 * Builds the dagger.android injector for WelcomeActivity as a subcomponent. Its builder goes into
 * the class-keyed multibinding map, so injecting an activity looks up WelcomeActivity.class and
 * creates this subcomponent.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWelcomeActivity {

  private ActivityBuilder_BindWelcomeActivity() {}

  /**
   * Binding the builder as AndroidInjector.Factory lets the shared map hold injectors for many
   * types under one value type.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Builder builder);

  @Subcomponent(modules = WelcomeActivityModule.class)
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
  }
}
