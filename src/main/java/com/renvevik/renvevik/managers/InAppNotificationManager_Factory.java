/*
 * Dagger factory for InAppNotificationManager: create() returns one shared stateless factory, and
 * each get() or newInAppNotificationManager call builds a new manager.
 */
package com.renvevik.renvevik.managers;

import dagger.internal.Factory;

public final class InAppNotificationManager_Factory implements Factory<InAppNotificationManager> {
  private static final InAppNotificationManager_Factory INSTANCE =
      new InAppNotificationManager_Factory();

  @Override
  public InAppNotificationManager get() {
    return new InAppNotificationManager();
  }

  public static InAppNotificationManager_Factory create() {
    return INSTANCE;
  }

  public static InAppNotificationManager newInAppNotificationManager() {
    return new InAppNotificationManager();
  }
}
