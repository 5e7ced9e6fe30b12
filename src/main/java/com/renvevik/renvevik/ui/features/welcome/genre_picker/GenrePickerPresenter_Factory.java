/*
 * Builds GenrePickerPresenter instances from providers of its view, ServerAPI and UserManager
 * dependencies. get creates a new presenter on every call, taking a value from each provider in
 * constructor order. create wraps the three providers, and newGenrePickerPresenter builds a
 * presenter from values already at hand, without providers.
 */
package com.renvevik.renvevik.ui.features.welcome.genre_picker;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenrePickerPresenter_Factory implements Factory<GenrePickerPresenter> {
  /**
   * Supplies the GenrePickerMVP.View that the presenter reports back to through onDone.
   */
  private final Provider<GenrePickerMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  public GenrePickerPresenter_Factory(Provider<GenrePickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GenrePickerPresenter get() {
    // Nothing is cached, so two get calls give two separate presenters unless the injector scopes
    // this factory.
    return new GenrePickerPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get());
  }

  public static GenrePickerPresenter_Factory create(Provider<GenrePickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider) {
    // Only stores the providers; no provider is asked for a value until get runs.
    return new GenrePickerPresenter_Factory(viewProvider, apiProvider, userManagerProvider);
  }

  /** Proxies {@link GenrePickerPresenter#GenrePickerPresenter(GenrePickerMVP.View, ServerAPI, UserManager)} */
  public static GenrePickerPresenter newGenrePickerPresenter(GenrePickerMVP.View view,
      ServerAPI api, UserManager userManager) {
    return new GenrePickerPresenter(view, api, userManager);
  }
}
