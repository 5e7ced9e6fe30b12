/*
 * Registers how TinderFinderFragment is injected. Its class key in the multibound map leads to the
 * builder of a subcomponent that supplies MainActivityModule's bindings.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindTinderFinderFragment {
  private ActivityBuilder_BindTinderFinderFragment() {}

  /**
   * The match is by exact runtime class, so a subclass of TinderFinderFragment would need its own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TinderFinderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TinderFinderFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TinderFinderFragmentSubcomponent extends AndroidInjector<TinderFinderFragment> {
    /**
     * The builder is seeded with the fragment instance before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TinderFinderFragment> {}
  }
}
