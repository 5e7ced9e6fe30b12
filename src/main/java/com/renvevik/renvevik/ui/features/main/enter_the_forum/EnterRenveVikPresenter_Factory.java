/*
 * Builds EnterRenveVikPresenter instances for the dependency graph. get() pulls the view, API and
 * user manager from their Providers on every call, so each call yields a new presenter.
 * newEnterRenveVikPresenter builds one from ready values without Providers.
 */
package com.renvevik.renvevik.ui.features.main.enter_the_forum;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterRenveVikPresenter_Factory implements Factory<EnterRenveVikPresenter> {
  private final Provider<EnterRenveVikMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  public EnterRenveVikPresenter_Factory(
      Provider<EnterRenveVikMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public EnterRenveVikPresenter get() {
    return new EnterRenveVikPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static EnterRenveVikPresenter_Factory create(
      Provider<EnterRenveVikMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    return new EnterRenveVikPresenter_Factory(viewProvider, apiProvider, userManagerProvider);
  }

  public static EnterRenveVikPresenter newEnterRenveVikPresenter(
      EnterRenveVikMVP.View view, ServerAPI api, UserManager userManager) {
    return new EnterRenveVikPresenter(view, api, userManager);
  }
}
