/*
 * Builds LoginPresenter instances from providers of its four dependencies: view, ServerAPI,
 * UserManager and MetaDataManager. get creates a new presenter on every call, taking one value
 * from each provider in constructor order. create only wraps the providers, and newLoginPresenter
 * builds a presenter directly from values already at hand.
 */
package com.renvevik.renvevik.ui.features.welcome.login;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Supplies the LoginMVP.View whose router the presenter uses for the progress bar and
   * navigation.
   */
  private final Provider<LoginMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Needed because the presenter reads the terms link from MetaDataManager.
   */
  private final Provider<MetaDataManager> metaDataManagerProvider;

  public LoginPresenter_Factory(Provider<LoginMVP.View> viewProvider, Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<MetaDataManager> metaDataManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached, so each call gives a separate presenter unless the injector scopes this
    // factory.
    return new LoginPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get(), metaDataManagerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    // Only stores the providers; no provider is asked for a value until get runs.
    return new LoginPresenter_Factory(viewProvider, apiProvider, userManagerProvider, metaDataManagerProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter(LoginMVP.View, ServerAPI, UserManager, MetaDataManager)} */
  public static LoginPresenter newLoginPresenter(LoginMVP.View view, ServerAPI api,
      UserManager userManager, MetaDataManager metaDataManager) {
    return new LoginPresenter(view, api, userManager, metaDataManager);
  }
}
