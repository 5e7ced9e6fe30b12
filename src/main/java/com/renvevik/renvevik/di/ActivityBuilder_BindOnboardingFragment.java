/*
 * Makes OnboardingFragment injectable through a subcomponent that uses WelcomeActivityModule. The
 * injector map reaches it by the key OnboardingFragment.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindOnboardingFragment {
  /**
   * The class is never instantiated, because Dagger reads only the abstract declarations below.
   */
  private ActivityBuilder_BindOnboardingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingFragmentSubcomponent.Builder builder);

  /**
   * The fragment's bindings come from WelcomeActivityModule plus what the parent component
   * exposes.
   */
  @Subcomponent(
      modules = WelcomeActivityModule.class
  )
  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingFragment> {}
  }
}
