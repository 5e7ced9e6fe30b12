/*
 * Dagger factory for ServerAPI. Each get() pulls SharedPreferences from its provider and calls
 * AppModule.provideAPI, so it returns a new client every time because that binding has no scope.
 * The static proxy is the one place the module method is called. It rejects a null result with a
 * NullPointerException carrying the message below.
 */
package com.renvevik.renvevik.di;

import android.content.SharedPreferences;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAPIFactory implements Factory<ServerAPI> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideAPIFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ServerAPI get() {
    return proxyProvideAPI(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideAPIFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideAPIFactory(module, sharedPreferencesProvider);
  }

  public static ServerAPI proxyProvideAPI(AppModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideAPI(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
