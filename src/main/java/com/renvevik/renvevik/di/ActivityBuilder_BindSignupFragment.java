/*
 * Makes SignupFragment injectable with WelcomeActivityModule's bindings, through a subcomponent
 * whose builder is filed in the class-keyed injector map under SignupFragment.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindSignupFragment {
  private ActivityBuilder_BindSignupFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignupFragmentSubcomponent.Builder builder);

  /**
   * The module list decides what the fragment can receive. Anything else must come from the parent
   * component, or Dagger rejects the graph at compile time.
   */
  @Subcomponent(
      modules = WelcomeActivityModule.class
  )
  public interface SignupFragmentSubcomponent extends AndroidInjector<SignupFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignupFragment> {}
  }
}
