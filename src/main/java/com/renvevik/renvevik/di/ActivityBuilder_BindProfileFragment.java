/*
 * Registers the injector for ProfileFragment. The subcomponent below, with MainActivityModule, is
 * reached through the map entry keyed ProfileFragment.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindProfileFragment {
  private ActivityBuilder_BindProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

  /**
   * Each injection of a ProfileFragment builds a new instance of this subcomponent from its
   * builder, seeded with that fragment.
   */
  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
