/*
 * Supplies a LoginMVP.Presenter by reading a view, a ServerAPI, a UserManager and a
 * MetaDataManager from four providers and passing them to
 * WelcomeActivityModule.provideLoginPresenter. The injector calls create once with the module and
 * the providers. Each later get resolves every provider again and reruns the module method. This
 * factory caches nothing, so any sharing of the presenter or its parts comes from the providers
 * given to create. A null from the module method becomes an exception and is never returned.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.login.LoginMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideLoginPresenterFactory implements Factory<LoginMVP.Presenter> {
  private final WelcomeActivityModule module;

  private final Provider<LoginMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public WelcomeActivityModule_ProvideLoginPresenterFactory(WelcomeActivityModule module,
      Provider<LoginMVP.View> viewProvider, Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public LoginMVP.Presenter get() {
    // Providers are resolved in the order of the module method's parameters, view first. If any
    // provider throws, provideLoginPresenter is never reached.
    return proxyProvideLoginPresenter(
        module,
        viewProvider.get(),
        apiProvider.get(),
        userManagerProvider.get(),
        metaDataManagerProvider.get());
  }

  public static WelcomeActivityModule_ProvideLoginPresenterFactory create(
      WelcomeActivityModule module,
      Provider<LoginMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new WelcomeActivityModule_ProvideLoginPresenterFactory(module, viewProvider, apiProvider, userManagerProvider, metaDataManagerProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideLoginPresenter(LoginMVP.View,ServerAPI,UserManager,MetaDataManager)}. */
  public static LoginMVP.Presenter proxyProvideLoginPresenter(
      WelcomeActivityModule instance,
      LoginMVP.View view,
      ServerAPI api,
      UserManager userManager,
      MetaDataManager metaDataManager) {
    // checkNotNull throws a NullPointerException carrying this message when provideLoginPresenter
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(view, api, userManager, metaDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
