/*
 * Turns the report fragment into the report MVP view by handing it to the module's view method.
 * Each get() asks the fragment provider again and calls the module again. This is the view the
 * report presenter factory receives through its view provider. A null result throws a
 * NullPointerException.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTinderReportViewFactory implements Factory<TinderReportMVP.View> {
  private final MainActivityModule module;

  /**
   * Fragment provider; it is queried at get() time, not when the factory is built.
   */
  private final Provider<TinderReportFragment> tinderReportFragmentProvider;

  public MainActivityModule_ProvideTinderReportViewFactory(
      MainActivityModule module,
      Provider<TinderReportFragment> tinderReportFragmentProvider) {
    this.module = module;
    this.tinderReportFragmentProvider = tinderReportFragmentProvider;
  }

  @Override
  public TinderReportMVP.View get() {
    // The fragment is resolved and passed straight to the module; nothing is retained in this
    // factory.
    return proxyProvideTinderReportView(module, tinderReportFragmentProvider.get());
  }

  public static MainActivityModule_ProvideTinderReportViewFactory create(
      MainActivityModule module,
      Provider<TinderReportFragment> tinderReportFragmentProvider) {
    return new MainActivityModule_ProvideTinderReportViewFactory(module, tinderReportFragmentProvider);
  }

  /** Proxies {@link MainActivityModule#provideTinderReportView(TinderReportFragment)}. */
  public static TinderReportMVP.View proxyProvideTinderReportView(
      MainActivityModule instance, TinderReportFragment view) {
    // Non-@Nullable binding: a null view from the module throws with this message.
    return Preconditions.checkNotNull(
        instance.provideTinderReportView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
