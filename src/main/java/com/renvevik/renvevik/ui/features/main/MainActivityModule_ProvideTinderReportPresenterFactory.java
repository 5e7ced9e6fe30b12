/*
 * Builds the report presenter for Dagger from three dependencies: the report view, the server API
 * and the user manager. get() resolves them from their providers in that order and passes them to
 * the module's presenter method. Every call repeats both the resolution and the module call. A
 * null presenter is turned into a NullPointerException before it can be injected.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderReportPresenterFactory implements Factory<TinderReportMVP.Presenter> {
  /**
   * Module instance whose report presenter method does the construction.
   */
  private final MainActivityModule module;

  private final Provider<TinderReportMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  /**
   * Despite its name, this provider supplies the UserManager; it is passed as the third argument.
   */
  private final Provider<UserManager> userMessageProvider;

  public MainActivityModule_ProvideTinderReportPresenterFactory(
      MainActivityModule module,
      Provider<TinderReportMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userMessageProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userMessageProvider = userMessageProvider;
  }

  @Override
  public TinderReportMVP.Presenter get() {
    // Resolution order is view, API, then user manager; an exception from an earlier provider
    // skips the later ones.
    return proxyProvideTinderReportPresenter(module, viewProvider.get(), apiProvider.get(), userMessageProvider.get());
  }

  public static MainActivityModule_ProvideTinderReportPresenterFactory create(
      MainActivityModule module,
      Provider<TinderReportMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userMessageProvider) {
    // Static equivalent of the constructor; it stores the providers without resolving them.
    return new MainActivityModule_ProvideTinderReportPresenterFactory(module, viewProvider, apiProvider, userMessageProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderReportPresenter(TinderReportMVP.View, ServerAPI, UserManager)}. */
  public static TinderReportMVP.Presenter proxyProvideTinderReportPresenter(
      MainActivityModule instance, TinderReportMVP.View view, ServerAPI apiService, UserManager userManager) {
    // A null report presenter from the module fails here with this message.
    return Preconditions.checkNotNull(
        instance.provideTinderReportPresenter(view, apiService, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
