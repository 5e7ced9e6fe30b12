/*
 * Supplies the injector factory for EnterRenveVikFragment, keyed by the fragment's class, with a
 * subcomponent built from MainActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindEnterRenveVikFragment {
  private ActivityBuilder_BindEnterRenveVikFragment() {}

  /**
   * Binds the builder as the factory for EnterRenveVikFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(EnterRenveVikFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnterRenveVikFragmentSubcomponent.Builder builder);

  /**
   * Each subcomponent from this builder is seeded with a single EnterRenveVikFragment instance and
   * takes MainActivityModule's bindings, so adding a module here changes injection for this
   * fragment only.
   */
  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface EnterRenveVikFragmentSubcomponent extends AndroidInjector<EnterRenveVikFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterRenveVikFragment> {}
  }
}
