/*
 * Declares injection for TicketsFragment through a subcomponent built with MainActivityModule. The
 * subcomponent's builder is stored in the injector map with TicketsFragment.class as key.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindTicketsFragment {
  private ActivityBuilder_BindTicketsFragment() {}

  /**
   * Keys must be unique across the map, so a second TicketsFragment entry fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(TicketsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TicketsFragmentSubcomponent.Builder builder);

  /**
   * Each time a TicketsFragment is injected, a fresh subcomponent is built and seeded with that
   * fragment.
   */
  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface TicketsFragmentSubcomponent extends AndroidInjector<TicketsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TicketsFragment> {}
  }
}
