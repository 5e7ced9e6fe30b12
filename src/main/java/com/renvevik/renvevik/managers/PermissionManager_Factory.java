/*
 * Dagger factory for PermissionManager: create() returns one shared factory, and get() and
 * newPermissionManager() each build a new stateless manager.
 */
package com.renvevik.renvevik.managers;

import dagger.internal.Factory;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private static final PermissionManager_Factory INSTANCE = new PermissionManager_Factory();

  @Override
  public PermissionManager get() {
    return new PermissionManager();
  }

  public static PermissionManager_Factory create() {
    return INSTANCE;
  }

  public static PermissionManager newPermissionManager() {
    return new PermissionManager();
  }
}
