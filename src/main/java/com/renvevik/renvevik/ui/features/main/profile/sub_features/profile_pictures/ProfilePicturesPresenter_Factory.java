/*
 * Builds ProfilePicturesPresenter instances from three providers. get asks each provider for a new
 * value on every call, and create wraps the providers. newProfilePicturesPresenter skips the
 * providers and takes the three objects directly.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePicturesPresenter_Factory implements Factory<ProfilePicturesPresenter> {
  private final Provider<ProfilePicturesMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  public ProfilePicturesPresenter_Factory(Provider<ProfilePicturesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ProfilePicturesPresenter get() {
    // Produces a separate presenter on every call; this factory does not cache one.
    return new ProfilePicturesPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get());
  }

  public static ProfilePicturesPresenter_Factory create(Provider<ProfilePicturesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider) {
    return new ProfilePicturesPresenter_Factory(viewProvider, apiProvider, userManagerProvider);
  }

  /**
   * Builds a presenter from objects the caller already has.
   */
  public static ProfilePicturesPresenter newProfilePicturesPresenter(ProfilePicturesMVP.View view,
      ServerAPI api, UserManager userManager) {
    return new ProfilePicturesPresenter(view, api, userManager);
  }
}
