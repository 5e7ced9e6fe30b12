/*
 * Dagger factory for UserManager. Each get() takes SharedPreferences from the provider and builds
 * a new UserManager through the injected constructor. The static helpers let generated code create
 * the factory or an instance directly.
 */
package com.renvevik.renvevik.managers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public UserManager_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserManager get() {
    return newUserManager(prefsProvider.get());
  }

  public static UserManager_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new UserManager_Factory(prefsProvider);
  }

  public static UserManager newUserManager(SharedPreferences prefs) {
    return new UserManager(prefs);
  }
}
