/*
 * Dagger factory for UserManager. Each get() fetches SharedPreferences from its provider and
 * passes them to AppModule.provideUserManager, which constructs a new manager. Reuse for the
 * singleton scope has to come from the holder of this factory.
 */
package com.renvevik.renvevik.di;

import android.content.SharedPreferences;

import com.renvevik.renvevik.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_ProvideUserManagerFactory(
      AppModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserManager get() {
    return proxyProvideUserManager(module, prefsProvider.get());
  }

  public static AppModule_ProvideUserManagerFactory create(
      AppModule module, Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideUserManagerFactory(module, prefsProvider);
  }

  /**
   * Null from the module becomes a NullPointerException, so get() never returns null.
   */
  public static UserManager proxyProvideUserManager(AppModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideUserManager(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
