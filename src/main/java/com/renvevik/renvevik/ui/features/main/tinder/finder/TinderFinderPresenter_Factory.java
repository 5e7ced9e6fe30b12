/*
 * Builds TinderFinderPresenter instances for Dagger. The factory holds one Provider per
 * constructor argument, and on each get it pulls a value from every provider and passes them to
 * the constructor in view, api, user manager, tooltip manager order. The static create and
 * newTinderFinderPresenter helpers build either the factory or a presenter directly.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import com.renvevik.renvevik.managers.ToolTipManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TinderFinderPresenter_Factory implements Factory<TinderFinderPresenter> {
  private final Provider<TinderFinderMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ToolTipManager> toolTipManagerProvider;

  public TinderFinderPresenter_Factory(
      Provider<TinderFinderMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ToolTipManager> toolTipManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.toolTipManagerProvider = toolTipManagerProvider;
  }

  @Override
  public TinderFinderPresenter get() {
    return new TinderFinderPresenter(
        viewProvider.get(),
        apiProvider.get(),
        userManagerProvider.get(),
        toolTipManagerProvider.get());
  }

  public static TinderFinderPresenter_Factory create(
      Provider<TinderFinderMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ToolTipManager> toolTipManagerProvider) {
    return new TinderFinderPresenter_Factory(
        viewProvider, apiProvider, userManagerProvider, toolTipManagerProvider);
  }

  /**
   * Builds a presenter from values already in hand, without going through the providers.
   */
  public static TinderFinderPresenter newTinderFinderPresenter(
      TinderFinderMVP.View view,
      ServerAPI api,
      UserManager userManager,
      ToolTipManager toolTipManager) {
    return new TinderFinderPresenter(view, api, userManager, toolTipManager);
  }
}
