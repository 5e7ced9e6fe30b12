/*
 * Dagger factory for TinderReportPresenter. It stores providers for the view, ServerAPI and
 * UserManager, and get() takes one value from each to call the constructor. create wraps the three
 * providers, and newTinderReportPresenter builds a presenter from instances passed in directly.
 */
package com.renvevik.renvevik.ui.features.main.tinder.report;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TinderReportPresenter_Factory implements Factory<TinderReportPresenter> {
  private final Provider<TinderReportMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  public TinderReportPresenter_Factory(
      Provider<TinderReportMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TinderReportPresenter get() {
    // Nothing is cached here, so each get() returns a new presenter built from the providers'
    // current values.
    return new TinderReportPresenter(viewProvider.get(), apiProvider.get(), userManagerProvider.get());
  }

  public static TinderReportPresenter_Factory create(
      Provider<TinderReportMVP.View> viewProvider, Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    return new TinderReportPresenter_Factory(viewProvider, apiProvider, userManagerProvider);
  }

  public static TinderReportPresenter newTinderReportPresenter(TinderReportMVP.View view,
      ServerAPI api, UserManager userManager) {
    return new TinderReportPresenter(view, api, userManager);
  }
}
