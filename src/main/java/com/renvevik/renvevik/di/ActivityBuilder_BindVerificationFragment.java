/*
 * Builds the dagger.android injector for VerificationFragment as a subcomponent and adds its
 * builder to the class-keyed map of injector factories. When a fragment instance asks for
 * injection, the dagger.android dispatcher looks up VerificationFragment.class in that map and
 * uses the builder to create the subcomponent.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindVerificationFragment {

  private ActivityBuilder_BindVerificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VerificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationFragmentSubcomponent.Builder builder);

  /**
   * The fragment's injector installs WelcomeActivityModule, the same module the welcome activity's
   * subcomponent uses, so both see those bindings in addition to the parent's.
   */
  @Subcomponent(modules = WelcomeActivityModule.class)
  public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerificationFragment> {}
  }
}
