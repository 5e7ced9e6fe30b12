/*
 * Supplies the injector factory for GenderPickerFragment under its class key, with a subcomponent
 * that uses WelcomeActivityModule like the other welcome-flow screens.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindGenderPickerFragment {
  private ActivityBuilder_BindGenderPickerFragment() {}

  /**
   * Keyed by GenderPickerFragment.class; a second binding for that class anywhere in the same map
   * would be rejected as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderPickerFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = WelcomeActivityModule.class
  )
  public interface GenderPickerFragmentSubcomponent extends AndroidInjector<GenderPickerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenderPickerFragment> {}
  }
}
