/*
 * Produces a PendingApprovalMVP.Presenter from MainActivityModule.provideAuthorizationPresenter.
 * That method takes no dependencies, so the factory holds only the module.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for an {@link PendingApprovalMVP.Presenter}.
 */
public final class MainActivityModule_ProvideAuthorizationPresenterFactory implements Factory<PendingApprovalMVP.Presenter> {
    private final MainActivityModule module;

    public MainActivityModule_ProvideAuthorizationPresenterFactory(MainActivityModule module) {
        this.module = module;
    }

    @Override
    public PendingApprovalMVP.Presenter get() {
        // Every call runs the module method anew; this class stores no presenter.
        return proxyProvideAuthorizationPresenter(module);
    }

    public static MainActivityModule_ProvideAuthorizationPresenterFactory create(MainActivityModule module) {
        return new MainActivityModule_ProvideAuthorizationPresenterFactory(module);
    }

    public static PendingApprovalMVP.Presenter proxyProvideAuthorizationPresenter(MainActivityModule instance) {
        // A null from the module becomes a NullPointerException with this message rather than a
        // null injection.
        return Preconditions.checkNotNull(instance.provideAuthorizationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
