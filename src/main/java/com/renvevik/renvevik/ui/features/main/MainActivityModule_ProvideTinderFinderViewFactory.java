/*
 * Adapts the finder fragment into the finder MVP view for Dagger by calling the module's view
 * method with it. Each get() asks the fragment provider again and calls the module again. This
 * view is what the finder presenter factory receives through its view provider. A null return from
 * the module throws a NullPointerException.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderFinderViewFactory implements Factory<TinderFinderMVP.View> {
  private final MainActivityModule module;

  /**
   * Fragment source; it is resolved lazily on each get().
   */
  private final Provider<TinderFinderFragment> tinderFinderFragmentProvider;

  public MainActivityModule_ProvideTinderFinderViewFactory(
      MainActivityModule module, Provider<TinderFinderFragment> tinderFinderFragmentProvider) {
    this.module = module;
    this.tinderFinderFragmentProvider = tinderFinderFragmentProvider;
  }

  @Override
  public TinderFinderMVP.View get() {
    // The fragment is fetched and immediately passed to the module; no instance is kept in this
    // factory.
    return proxyProvideTinderFinderView(module, tinderFinderFragmentProvider.get());
  }

  public static MainActivityModule_ProvideTinderFinderViewFactory create(
      MainActivityModule module, Provider<TinderFinderFragment> tinderFinderFragmentProvider) {
    return new MainActivityModule_ProvideTinderFinderViewFactory(module, tinderFinderFragmentProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderFinderView(TinderFinderFragment)}. */
  public static TinderFinderMVP.View proxyProvideTinderFinderView(
      MainActivityModule instance, TinderFinderFragment view) {
    // Non-nullable binding: null from the module stops resolution with this message.
    return Preconditions.checkNotNull(
        instance.provideTinderFinderView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
