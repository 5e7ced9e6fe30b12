/*
 * Presents the matches fragment as the matches MVP view by passing it through the module's view
 * method. Every get() re-requests the fragment and re-invokes the module. This binding feeds the
 * matches presenter factory's view provider. A null return throws instead of being injected.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderMatchesViewFactory implements Factory<TinderMatchesMVP.View> {
  private final MainActivityModule module;

  /**
   * Provider of the concrete fragment; it is only asked when get() runs.
   */
  private final Provider<TinderMatchesFragment> tinderMatchesFragmentProvider;

  public MainActivityModule_ProvideTinderMatchesViewFactory(
      MainActivityModule module,
      Provider<TinderMatchesFragment> tinderMatchesFragmentProvider) {
    this.module = module;
    this.tinderMatchesFragmentProvider = tinderMatchesFragmentProvider;
  }

  @Override
  public TinderMatchesMVP.View get() {
    // The fragment is resolved first and then handed to the module, which returns the
    // interface-typed view.
    return proxyProvideTinderMatchesView(module, tinderMatchesFragmentProvider.get());
  }

  public static MainActivityModule_ProvideTinderMatchesViewFactory create(
      MainActivityModule module,
      Provider<TinderMatchesFragment> tinderMatchesFragmentProvider) {
    return new MainActivityModule_ProvideTinderMatchesViewFactory(module, tinderMatchesFragmentProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderMatchesView(TinderMatchesFragment)}. */
  public static TinderMatchesMVP.View proxyProvideTinderMatchesView(
      MainActivityModule instance, TinderMatchesFragment view) {
    // If the module returns null, this throws a NullPointerException with the message, since the
    // binding is non-nullable.
    return Preconditions.checkNotNull(
        instance.provideTinderMatchesView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
