/*
 * Dagger factory for EventerServerAPI. On each get(), it fetches SharedPreferences from its
 * provider and passes them to AppModule.provideEventerAPI. That method builds a Retrofit client
 * for the eventer server URL, and because the binding has no scope, every call yields a new
 * client.
 */
package com.renvevik.renvevik.di;

import android.content.SharedPreferences;

import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEventerAPIFactory implements Factory<EventerServerAPI> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideEventerAPIFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EventerServerAPI get() {
    return proxyProvideEventerAPI(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideEventerAPIFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideEventerAPIFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException here, so callers of get() never
   * receive null.
   */
  public static EventerServerAPI proxyProvideEventerAPI(AppModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideEventerAPI(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
