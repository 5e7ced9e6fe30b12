/*
 * Builds PendingApprovalPresenter instances for Dagger. create always returns the one shared
 * factory, since it holds no state. get and newPendingApprovalPresenter each build a new presenter
 * on every call.
 */
package com.renvevik.renvevik.ui.features.main.authorization;

import dagger.internal.Factory;

public final class PendingApprovalPresenter_Factory implements Factory<PendingApprovalPresenter> {
  private static final PendingApprovalPresenter_Factory INSTANCE = new PendingApprovalPresenter_Factory();

  @Override
  public PendingApprovalPresenter get() {
    return new PendingApprovalPresenter();
  }

  public static PendingApprovalPresenter_Factory create() {
    return INSTANCE;
  }

  public static PendingApprovalPresenter newPendingApprovalPresenter() {
    return new PendingApprovalPresenter();
  }
}
