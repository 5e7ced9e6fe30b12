/*
 * Declares the injector for TinderReportFragment: a subcomponent with MainActivityModule whose
 * builder sits in the class-keyed map under TinderReportFragment.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindTinderReportFragment {
  private ActivityBuilder_BindTinderReportFragment() {}

  /**
   * When the fragment is injected, the dispatching injector looks up this key, gets the builder,
   * and calls create(fragment).inject(fragment).
   */
  @Binds
  @IntoMap
  @ClassKey(TinderReportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TinderReportFragmentSubcomponent.Builder builder);

  /**
   * A new instance is built for each injection.
   */
  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TinderReportFragmentSubcomponent extends AndroidInjector<TinderReportFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TinderReportFragment> {}
  }
}
