/*
 * Builds the VerIficiationMVP.Presenter from a view, a ServerAPI, a UserManager and a
 * PermissionManager, each read from its provider, through
 * WelcomeActivityModule.provideVerificationPresenter. It is the only presenter factory here that
 * takes a PermissionManager but no MetaDataManager. The injector calls create once. Each get
 * resolves all four providers and reruns the module method, since no result is held here. A null
 * result is turned into an exception.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.verification.VerIficiationMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideVerificationPresenterFactory implements Factory<VerIficiationMVP.Presenter> {
  private final WelcomeActivityModule module;

  private final Provider<VerIficiationMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the PermissionManager argument.
   */
  private final Provider<PermissionManager> permissionManagerProvider;

  public WelcomeActivityModule_ProvideVerificationPresenterFactory(WelcomeActivityModule module,
      Provider<VerIficiationMVP.View> viewProvider, Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public VerIficiationMVP.Presenter get() {
    // Arguments are resolved view, API, user manager, then permission manager, as the module
    // method lists them. Because each argument has a distinct type, a reordered call would fail to
    // compile rather than swap dependencies.
    return proxyProvideVerificationPresenter(
        module,
        viewProvider.get(),
        apiProvider.get(),
        userManagerProvider.get(),
        permissionManagerProvider.get());
  }

  public static WelcomeActivityModule_ProvideVerificationPresenterFactory create(
      WelcomeActivityModule module,
      Provider<VerIficiationMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new WelcomeActivityModule_ProvideVerificationPresenterFactory(module, viewProvider, apiProvider, userManagerProvider, permissionManagerProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideVerificationPresenter(VerIficiationMVP.View,ServerAPI,UserManager,PermissionManager)}. */
  public static VerIficiationMVP.Presenter proxyProvideVerificationPresenter(
      WelcomeActivityModule instance,
      VerIficiationMVP.View view,
      ServerAPI api,
      UserManager userManager,
      PermissionManager permissionManager) {
    // checkNotNull throws a NullPointerException with this message when
    // provideVerificationPresenter returns null.
    return Preconditions.checkNotNull(instance.provideVerificationPresenter(view, api, userManager, permissionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
