/*
 * Supplies the injector factory for MatchingPrefsFragment under its class key, with a subcomponent
 * that takes MainActivityModule's bindings.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindMatchingPrefsFragment {
  /**
   * Private constructor, because the class is only read for its annotations and abstract bindings
   * and is never instantiated.
   */
  private ActivityBuilder_BindMatchingPrefsFragment() {}

  /**
   * Binding the Builder as the factory lets the injector map return it for
   * MatchingPrefsFragment.class; each build seeds a new subcomponent with the fragment instance.
   */
  @Binds
  @IntoMap
  @ClassKey(MatchingPrefsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MatchingPrefsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface MatchingPrefsFragmentSubcomponent extends AndroidInjector<MatchingPrefsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MatchingPrefsFragment> {}
  }
}
