/*
 * Dagger factory for ToolTipManager. Each get() takes a Context from the provider and builds a new
 * ToolTipManager. The static helpers let generated code create the factory or an instance
 * directly.
 */
package com.renvevik.renvevik.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolTipManager_Factory implements Factory<ToolTipManager> {
  private final Provider<Context> contextProvider;

  public ToolTipManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToolTipManager get() {
    return newToolTipManager(contextProvider.get());
  }

  public static ToolTipManager_Factory create(Provider<Context> contextProvider) {
    return new ToolTipManager_Factory(contextProvider);
  }

  public static ToolTipManager newToolTipManager(Context context) {
    return new ToolTipManager(context);
  }
}
