/*
 * Dagger factory for MetaDataManager: create() returns one shared factory, and get() and
 * newMetaDataManager() each build a new, empty manager.
 */
package com.renvevik.renvevik.managers;

import dagger.internal.Factory;

public final class MetaDataManager_Factory implements Factory<MetaDataManager> {
  private static final MetaDataManager_Factory INSTANCE = new MetaDataManager_Factory();

  @Override
  public MetaDataManager get() {
    return new MetaDataManager();
  }

  public static MetaDataManager_Factory create() {
    return INSTANCE;
  }

  public static MetaDataManager newMetaDataManager() {
    return new MetaDataManager();
  }
}
