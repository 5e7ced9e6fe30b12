/*
 * Wires injection for TinderMatchesFragment. The map entry under TinderMatchesFragment.class
 * returns the builder of a subcomponent that uses MainActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindTinderMatchesFragment {
  /**
   * Keeps the class uninstantiable.
   */
  private ActivityBuilder_BindTinderMatchesFragment() {}

  /**
   * Dagger generates the binding itself. The abstract method is never called and exists only to
   * declare the map entry and its value type.
   */
  @Binds
  @IntoMap
  @ClassKey(TinderMatchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TinderMatchesFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TinderMatchesFragmentSubcomponent extends AndroidInjector<TinderMatchesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TinderMatchesFragment> {}
  }
}
