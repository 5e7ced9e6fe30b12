/*
 * Creates VerificationPresenter instances for Dagger. It keeps one Provider for each constructor
 * argument, and on each get() it pulls a value from every provider and passes them in the order
 * view, api, user manager, permission manager. create() wraps four providers in a factory, while
 * newVerificationPresenter() skips providers and takes ready instances. No presenter is cached, so
 * whether instances are shared depends only on the providers passed in.
 */
package com.renvevik.renvevik.ui.features.welcome.verification;

import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final Provider<VerIficiationMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public VerificationPresenter_Factory(Provider<VerIficiationMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public VerificationPresenter get() {
    // Each call asks every provider once, so whether the view or the managers are shared between
    // presenters is decided by those providers, not here.
    return new VerificationPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get(), permissionManagerProvider.get());
  }

  public static VerificationPresenter_Factory create(Provider<VerIficiationMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<UserManager> userManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new VerificationPresenter_Factory(viewProvider, apiProvider, userManagerProvider, permissionManagerProvider);
  }

  public static VerificationPresenter newVerificationPresenter(VerIficiationMVP.View view,
      ServerAPI api, UserManager userManager, PermissionManager permissionManager) {
    return new VerificationPresenter(view, api, userManager, permissionManager);
  }
}
