/*
 * Exposes the tutorial fragment as the tutorial MVP view by routing it through the module's view
 * method. Each get() requests the fragment again and re-invokes the module. The tutorial presenter
 * factory takes no view, so the view must reach that presenter some other way than through that
 * factory. A null return throws.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderTutorialViewFactory implements Factory<TinderTutorialMVP.View> {
  private final MainActivityModule module;

  /**
   * Fragment source; it is not resolved at construction, only when get() runs.
   */
  private final Provider<TinderTutorialFragment> tinderTutorialFragmentProvider;

  public MainActivityModule_ProvideTinderTutorialViewFactory(
      MainActivityModule module,
      Provider<TinderTutorialFragment> tinderTutorialFragmentProvider) {
    this.module = module;
    this.tinderTutorialFragmentProvider = tinderTutorialFragmentProvider;
  }

  @Override
  public TinderTutorialMVP.View get() {
    // The fragment is fetched at call time and handed to the module, which returns the
    // interface-typed view.
    return proxyProvideTinderTutorialView(module, tinderTutorialFragmentProvider.get());
  }

  public static MainActivityModule_ProvideTinderTutorialViewFactory create(
      MainActivityModule module,
      Provider<TinderTutorialFragment> tinderTutorialFragmentProvider) {
    return new MainActivityModule_ProvideTinderTutorialViewFactory(module, tinderTutorialFragmentProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderTutorialView(TinderTutorialFragment)}. */
  public static TinderTutorialMVP.View proxyProvideTinderTutorialView(
      MainActivityModule instance, TinderTutorialFragment view) {
    // Rejects a null view from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideTinderTutorialView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
