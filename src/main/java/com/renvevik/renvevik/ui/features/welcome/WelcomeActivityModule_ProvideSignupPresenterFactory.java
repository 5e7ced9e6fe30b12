/*
 * Supplies a SignupMVP.Presenter by resolving a view, a ServerAPI, a UserManager and a
 * MetaDataManager from their providers and passing them to
 * WelcomeActivityModule.provideSignupPresenter. It takes the same four kinds of dependency as the
 * login presenter factory, with the signup view in place of the login view. create is called once,
 * and every get resolves all four providers afresh. Nothing is cached, and a null presenter
 * becomes an exception instead of a return value.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideSignupPresenterFactory implements Factory<SignupMVP.Presenter> {
  private final WelcomeActivityModule module;

  private final Provider<SignupMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public WelcomeActivityModule_ProvideSignupPresenterFactory(WelcomeActivityModule module,
      Provider<SignupMVP.View> viewProvider, Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public SignupMVP.Presenter get() {
    // The view is resolved first and the metadata manager last, matching the module method's
    // parameter list. A throwing provider stops the chain before the module runs.
    return proxyProvideSignupPresenter(
        module,
        viewProvider.get(),
        apiProvider.get(),
        userManagerProvider.get(),
        metaDataManagerProvider.get());
  }

  public static WelcomeActivityModule_ProvideSignupPresenterFactory create(
      WelcomeActivityModule module,
      Provider<SignupMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new WelcomeActivityModule_ProvideSignupPresenterFactory(module, viewProvider, apiProvider, userManagerProvider, metaDataManagerProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideSignupPresenter(SignupMVP.View,ServerAPI,UserManager,MetaDataManager)}. */
  public static SignupMVP.Presenter proxyProvideSignupPresenter(
      WelcomeActivityModule instance,
      SignupMVP.View view,
      ServerAPI api,
      UserManager userManager,
      MetaDataManager metaDataManager) {
    // If provideSignupPresenter returns null, checkNotNull throws a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(instance.provideSignupPresenter(view, api, userManager, metaDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
