/*
 * Dagger factory for the default SharedPreferences, built from a Context taken from its provider.
 * This class caches nothing: each get() calls the module again. The single shared instance
 * promised by @Singleton on provideDefaultSharedPreferences therefore has to come from whatever
 * holds this factory.
 */
package com.renvevik.renvevik.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDefaultSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDefaultSharedPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideDefaultSharedPreferencesFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static, so code can call the module without a factory instance. A null from the module throws
   * NullPointerException with the message below.
   */
  public static SharedPreferences proxyProvideDefaultSharedPreferences(
      AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDefaultSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
