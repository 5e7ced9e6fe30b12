/*
 * Supplies the tutorial presenter for Dagger using only the user manager. Unlike the other
 * presenter factories shown, it takes no view provider, so the module builds the presenter without
 * a view from this path. Each get() resolves the user manager and calls the module again, and a
 * null result throws.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderTutorialPresenterFactory implements Factory<TinderTutorialMVP.Presenter> {
  private final MainActivityModule module;

  /**
   * The only dependency; the presenter receives no view or API through this factory.
   */
  private final Provider<UserManager> userManagerProvider;

  public MainActivityModule_ProvideTinderTutorialPresenterFactory(
      MainActivityModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TinderTutorialMVP.Presenter get() {
    // A single provider is resolved and passed to the module; the factory caches nothing, so each
    // call may yield a new presenter.
    return proxyProvideTinderTutorialPresenter(module, userManagerProvider.get());
  }

  public static MainActivityModule_ProvideTinderTutorialPresenterFactory create(
      MainActivityModule module, Provider<UserManager> userManagerProvider) {
    return new MainActivityModule_ProvideTinderTutorialPresenterFactory(module, userManagerProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderTutorialPresenter(UserManager)}. */
  public static TinderTutorialMVP.Presenter proxyProvideTinderTutorialPresenter(
      MainActivityModule instance, UserManager userManager) {
    // A null tutorial presenter from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTinderTutorialPresenter(userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
