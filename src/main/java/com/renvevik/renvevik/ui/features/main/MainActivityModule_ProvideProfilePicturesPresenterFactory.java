/*
 * Builds the profile-pictures presenter from three inputs, a profile-pictures view, a ServerAPI
 * and a user manager, each taken from its own provider. get() resolves them in that order and
 * passes them to the static proxy. The proxy forwards them to the module's
 * provideProfilePicturesPresenter and rejects a null result. The constructor and create() store
 * the providers without calling them.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideProfilePicturesPresenterFactory
    implements Factory<ProfilePicturesMVP.Presenter> {
  private final MainActivityModule module;

  private final Provider<ProfilePicturesMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  public MainActivityModule_ProvideProfilePicturesPresenterFactory(
      MainActivityModule module,
      Provider<ProfilePicturesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ProfilePicturesMVP.Presenter get() {
    // Arguments are evaluated left to right, so the view is resolved first, then the API, then the
    // user manager. An exception from any provider ends the call before the module is reached.
    return proxyProvideProfilePicturesPresenter(
        module, viewProvider.get(), apiProvider.get(), userManagerProvider.get());
  }

  public static MainActivityModule_ProvideProfilePicturesPresenterFactory create(
      MainActivityModule module,
      Provider<ProfilePicturesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    return new MainActivityModule_ProvideProfilePicturesPresenterFactory(
        module, viewProvider, apiProvider, userManagerProvider);
  }

  public static ProfilePicturesMVP.Presenter proxyProvideProfilePicturesPresenter(
      MainActivityModule instance,
      ProfilePicturesMVP.View view,
      ServerAPI api,
      UserManager userManager) {
    // A null return becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideProfilePicturesPresenter(view, api, userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
