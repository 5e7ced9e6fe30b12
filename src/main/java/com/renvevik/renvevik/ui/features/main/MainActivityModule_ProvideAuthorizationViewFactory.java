/*
 * Adapts a PendingApprovalFragment into a PendingApprovalMVP.View through
 * MainActivityModule.provideAuthorizationView. The constructor and create store the module and the
 * fragment provider. get() resolves the fragment and hands it to the static proxy, which also
 * serves callers that already hold a fragment.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link PendingApprovalMVP.View}.
 */
public final class MainActivityModule_ProvideAuthorizationViewFactory implements Factory<PendingApprovalMVP.View> {
    private final MainActivityModule module;
    /**
     * Queried on each get(); the constructor receives it as fragmentProvider and keeps it under
     * this name.
     */
    private final Provider<PendingApprovalFragment> authorizationFragmentProvider;

    public MainActivityModule_ProvideAuthorizationViewFactory(MainActivityModule module,
                                                                Provider<PendingApprovalFragment> fragmentProvider) {
        this.module = module;
        this.authorizationFragmentProvider = fragmentProvider;
    }

    @Override
    public PendingApprovalMVP.View get() {
        // The fragment is fetched before the module call, so an exception from the fragment
        // provider surfaces here and provideAuthorizationView is never reached.
        return proxyProvideAuthorizationView(module, authorizationFragmentProvider.get());
    }

    public static MainActivityModule_ProvideAuthorizationViewFactory create(MainActivityModule module,
                                                                                          Provider<PendingApprovalFragment> fragmentProvider) {
        return new MainActivityModule_ProvideAuthorizationViewFactory(module, fragmentProvider);
    }

    public static PendingApprovalMVP.View proxyProvideAuthorizationView(MainActivityModule instance,
                                                                                         PendingApprovalFragment authorizationFragment) {
        // If the module returns null, checkNotNull turns it into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideAuthorizationView(authorizationFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
