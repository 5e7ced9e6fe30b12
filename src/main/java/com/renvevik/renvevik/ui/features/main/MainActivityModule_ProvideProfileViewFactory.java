/*
 * Supplies the profile view contract by passing a profile fragment, fetched from its provider on
 * each get() call, to the module's provideProfileView and returning the non-null result.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideProfileViewFactory
    implements Factory<ProfileMVP.View> {
  private final MainActivityModule module;

  private final Provider<ProfileFragment> profileFragmentProvider;

  public MainActivityModule_ProvideProfileViewFactory(
      MainActivityModule module, Provider<ProfileFragment> profileFragmentProvider) {
    this.module = module;
    this.profileFragmentProvider = profileFragmentProvider;
  }

  @Override
  public ProfileMVP.View get() {
    return proxyProvideProfileView(module, profileFragmentProvider.get());
  }

  public static MainActivityModule_ProvideProfileViewFactory create(
      MainActivityModule module, Provider<ProfileFragment> profileFragmentProvider) {
    // Only allocates a factory around the arguments, and the provider is not called here.
    return new MainActivityModule_ProvideProfileViewFactory(module, profileFragmentProvider);
  }

  public static ProfileMVP.View proxyProvideProfileView(
      MainActivityModule instance, ProfileFragment profileFragment) {
    // Throws a NullPointerException with the message below if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNull(
        instance.provideProfileView(profileFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
