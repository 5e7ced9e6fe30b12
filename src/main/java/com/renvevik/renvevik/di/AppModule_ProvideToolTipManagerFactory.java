/*
 * Dagger factory for ToolTipManager. Each get() takes a Context from its provider, which is the
 * Application bound in the component, and hands it to AppModule.provideToolTipManager. Caching for
 * the declared singleton scope is not done here.
 */
package com.renvevik.renvevik.di;

import android.content.Context;

import com.renvevik.renvevik.managers.ToolTipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideToolTipManagerFactory implements Factory<ToolTipManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideToolTipManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToolTipManager get() {
    return proxyProvideToolTipManager(module, contextProvider.get());
  }

  public static AppModule_ProvideToolTipManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideToolTipManagerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static ToolTipManager proxyProvideToolTipManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideToolTipManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
