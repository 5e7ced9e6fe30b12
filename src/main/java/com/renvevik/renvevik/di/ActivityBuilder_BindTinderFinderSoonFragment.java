/*
 * Adds TinderFinderSoonFragment to the injector map, keyed by its own class, with a subcomponent
 * that injects it using MainActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderSoonFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindTinderFinderSoonFragment {
  private ActivityBuilder_BindTinderFinderSoonFragment() {}

  /**
   * This entry is separate from the one for TinderFinderFragment, because each class key maps to
   * exactly one factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TinderFinderSoonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TinderFinderSoonFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TinderFinderSoonFragmentSubcomponent extends AndroidInjector<TinderFinderSoonFragment> {
    /**
     * AndroidInjector.Builder supplies create(), which seeds the fragment and then calls build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TinderFinderSoonFragment> {}
  }
}
