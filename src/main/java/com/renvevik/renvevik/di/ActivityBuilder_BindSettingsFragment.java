/*
 * Gives SettingsFragment its injector. A subcomponent using MainActivityModule has its builder in
 * the multibound map under SettingsFragment.class, and that entry is consulted when the fragment
 * is injected.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindSettingsFragment {
  private ActivityBuilder_BindSettingsFragment() {}

  /**
   * The map's value type is AndroidInjector.Factory<?>, and the subcomponent builder qualifies
   * because AndroidInjector.Builder implements that factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
