/*
 * Dagger factory for PushNotificationManager: get() takes a Context from the provider each time
 * and builds a new manager with it. newPushNotificationManager does the same with a context passed
 * in directly.
 */
package com.renvevik.renvevik.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationManager_Factory implements Factory<PushNotificationManager> {
  private final Provider<Context> contextProvider;

  public PushNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationManager get() {
    return new PushNotificationManager(contextProvider.get());
  }

  public static PushNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationManager_Factory(contextProvider);
  }

  public static PushNotificationManager newPushNotificationManager(Context context) {
    return new PushNotificationManager(context);
  }
}
