/*
 * A Dagger Factory that builds SignupPresenter from four providers, one for each constructor
 * argument. The instance path keeps the providers given to create and pulls a value from each one
 * on every get. newSignupPresenter skips the providers and takes the dependencies directly.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final Provider<SignupMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public SignupPresenter_Factory(Provider<SignupMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  /**
   * Returns a new presenter on each call. Whether the dependencies inside it are shared depends on
   * how their providers are scoped.
   */
  @Override
  public SignupPresenter get() {
    return new SignupPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get(), metaDataManagerProvider.get());
  }

  public static SignupPresenter_Factory create(Provider<SignupMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider,Provider<MetaDataManager> metaDataManagerProvider) {
    return new SignupPresenter_Factory(viewProvider, apiProvider, userManagerProvider, metaDataManagerProvider);
  }

  /**
   * Builds a presenter from ready-made objects, with no provider lookup.
   */
  public static SignupPresenter newSignupPresenter(SignupMVP.View view, ServerAPI api,
      UserManager userManager, MetaDataManager metaDataManager) {
    return new SignupPresenter(view, api, userManager, metaDataManager);
  }
}
