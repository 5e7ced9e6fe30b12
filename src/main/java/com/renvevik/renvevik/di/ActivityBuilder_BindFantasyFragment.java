/*
 * Supplies the injector factory for FantasyFragment under its class key, so a map lookup by
 * FantasyFragment.class finds this subcomponent's builder.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindFantasyFragment {
  private ActivityBuilder_BindFantasyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FantasyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FantasyFragmentSubcomponent.Builder builder);

  /**
   * Built with MainActivityModule, the same module every main-screen binding uses, so
   * FantasyFragment gets the same set of provisions as its sibling fragments.
   */
  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface FantasyFragmentSubcomponent extends AndroidInjector<FantasyFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FantasyFragment> {}
  }
}
