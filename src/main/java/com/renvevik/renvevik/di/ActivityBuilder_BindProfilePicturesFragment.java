/*
 * Declares how ProfilePicturesFragment is injected. The @ClassKey map entry points to this
 * subcomponent's builder, and the subcomponent fills the fragment's @Inject members from
 * MainActivityModule and the parent component.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindProfilePicturesFragment {
  private ActivityBuilder_BindProfilePicturesFragment() {}

  /**
   * If no entry matches a fragment's class at injection time, dagger-android throws
   * IllegalArgumentException, so each injected fragment needs an entry like this one.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePicturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePicturesFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface ProfilePicturesFragmentSubcomponent extends AndroidInjector<ProfilePicturesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfilePicturesFragment> {}
  }
}
