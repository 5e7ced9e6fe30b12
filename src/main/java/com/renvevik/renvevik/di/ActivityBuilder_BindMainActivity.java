/*
 * Registers how MainActivity gets injected. A subcomponent's builder is filed in the app's
 * injector map under MainActivity.class, so an injector that looks up that class builds the
 * subcomponent with MainActivityModule's bindings.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
