/*
 * Produces the finder presenter for Dagger. get() resolves four dependencies from their providers:
 * the finder view, the server API, the user manager and the tooltip manager. It passes them to the
 * module's presenter method in that order. The factory holds only the module and the four
 * providers, so each get() repeats the resolution and the module call. A null presenter is turned
 * into a NullPointerException before injection.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.ToolTipManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the finder MVP presenter; of the presenter factories shown here, it is the only one
 * that also depends on the tooltip manager.
 */
public final class MainActivityModule_ProvideTinderFinderPresenterFactory implements Factory<TinderFinderMVP.Presenter> {
  /**
   * Module instance whose presenter method builds the result on every call.
   */
  private final MainActivityModule module;

  private final Provider<TinderFinderMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the tooltip manager; it is resolved last, after the user manager.
   */
  private final Provider<ToolTipManager> toolTipManagerProvider;

  public MainActivityModule_ProvideTinderFinderPresenterFactory(
      MainActivityModule module,
      Provider<TinderFinderMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ToolTipManager> toolTipManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.toolTipManagerProvider = toolTipManagerProvider;
  }

  @Override
  public TinderFinderMVP.Presenter get() {
    // The four providers are read left to right, so an exception from an earlier one prevents the
    // later ones from being asked.
    return proxyProvideTinderFinderPresenter(module, viewProvider.get(), apiProvider.get(), userManagerProvider.get(), toolTipManagerProvider.get());
  }

  public static MainActivityModule_ProvideTinderFinderPresenterFactory create(
      MainActivityModule module,
      Provider<TinderFinderMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ToolTipManager> toolTipManagerProvider) {
    // Equivalent to the constructor; it stores the module and all four providers without resolving
    // any of them.
    return new MainActivityModule_ProvideTinderFinderPresenterFactory(module, viewProvider, apiProvider, userManagerProvider, toolTipManagerProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderFinderPresenter(TinderFinderMVP.View, ServerAPI, UserManager, ToolTipManager)}. */
  public static TinderFinderMVP.Presenter proxyProvideTinderFinderPresenter(
      MainActivityModule instance, TinderFinderMVP.View view, ServerAPI apiService, UserManager userManager, ToolTipManager toolTipManager) {
    // Argument order must stay view, API, user manager, tooltip manager to match the module
    // method; a null result throws with this message.
    return Preconditions.checkNotNull(
        instance.provideTinderFinderPresenter(view, apiService, userManager, toolTipManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
