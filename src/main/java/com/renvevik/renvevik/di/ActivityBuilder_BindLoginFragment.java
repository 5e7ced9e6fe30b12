/*
 * Supplies the injector factory for LoginFragment under its class key, with a subcomponent built
 * from WelcomeActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindLoginFragment {
  private ActivityBuilder_BindLoginFragment() {}

  /**
   * The Builder is bound as the factory, so a lookup by LoginFragment.class returns it, and
   * building it yields the fragment's injector.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = WelcomeActivityModule.class
  )
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
