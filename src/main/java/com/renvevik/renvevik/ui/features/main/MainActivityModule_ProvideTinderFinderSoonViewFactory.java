/*
 * Supplies the "soon" finder fragment by passing an injected fragment through the module's view
 * method. Unlike the other view bindings here, the bound type is the fragment class itself, not an
 * MVP view interface. Each get() requests the fragment again and re-invokes the module, and a null
 * return throws.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderSoonFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binding key is the concrete fragment type, so consumers inject that class directly rather than
 * an interface.
 */
public final class MainActivityModule_ProvideTinderFinderSoonViewFactory implements Factory<TinderFinderSoonFragment> {
  private final MainActivityModule module;

  private final Provider<TinderFinderSoonFragment> tinderFinderSoonFragmentProvider;

  public MainActivityModule_ProvideTinderFinderSoonViewFactory(
      MainActivityModule module,
      Provider<TinderFinderSoonFragment> tinderFinderSoonFragmentProvider) {
    this.module = module;
    // Only stored here; the fragment provider is first asked during get().
    this.tinderFinderSoonFragmentProvider = tinderFinderSoonFragmentProvider;
  }

  @Override
  public TinderFinderSoonFragment get() {
    // The module receives the provider's fragment and decides what instance is returned under this
    // same type.
    return proxyProvideTinderFinderSoonView(module, tinderFinderSoonFragmentProvider.get());
  }

  public static MainActivityModule_ProvideTinderFinderSoonViewFactory create(
      MainActivityModule module,
      Provider<TinderFinderSoonFragment> tinderFinderSoonFragmentProvider) {
    return new MainActivityModule_ProvideTinderFinderSoonViewFactory(module, tinderFinderSoonFragmentProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderFinderSoonView(TinderFinderSoonFragment)}. */
  public static TinderFinderSoonFragment proxyProvideTinderFinderSoonView(
      MainActivityModule instance, TinderFinderSoonFragment view) {
    // A null fragment from the module is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideTinderFinderSoonView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
