/*
 * Supplies the profile-pictures view contract by passing a profile-pictures fragment from its
 * provider to the module's provideProfilePicturesView.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideProfilePicturesViewFactory
    implements Factory<ProfilePicturesMVP.View> {
  private final MainActivityModule module;

  /**
   * Stays unresolved until get(), so the fragment is fetched on each call rather than when the
   * factory is built.
   */
  private final Provider<ProfilePicturesFragment> profilePicturesFragmentProvider;

  public MainActivityModule_ProvideProfilePicturesViewFactory(
      MainActivityModule module,
      Provider<ProfilePicturesFragment> profilePicturesFragmentProvider) {
    this.module = module;
    this.profilePicturesFragmentProvider = profilePicturesFragmentProvider;
  }

  @Override
  public ProfilePicturesMVP.View get() {
    return proxyProvideProfilePicturesView(module, profilePicturesFragmentProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories built from the same arguments share nothing
   * beyond the module and provider they hold.
   */
  public static MainActivityModule_ProvideProfilePicturesViewFactory create(
      MainActivityModule module,
      Provider<ProfilePicturesFragment> profilePicturesFragmentProvider) {
    return new MainActivityModule_ProvideProfilePicturesViewFactory(
        module, profilePicturesFragmentProvider);
  }

  public static ProfilePicturesMVP.View proxyProvideProfilePicturesView(
      MainActivityModule instance, ProfilePicturesFragment profilePicturesFragment) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideProfilePicturesView(profilePicturesFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
