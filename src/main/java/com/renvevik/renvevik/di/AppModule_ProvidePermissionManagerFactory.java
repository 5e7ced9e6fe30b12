/*
 * Dagger factory for PermissionManager. It has no dependencies, and each get() delegates to
 * AppModule.providePermissionManager, which creates a fresh instance on every call.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.managers.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
    private final AppModule module;

    public AppModule_ProvidePermissionManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PermissionManager get() {
        return proxyProvidePermissionManager(module);
    }

    public static AppModule_ProvidePermissionManagerFactory create(AppModule module) {
        return new AppModule_ProvidePermissionManagerFactory(module);
    }

    /**
     * Null results from the module are rejected here with a NullPointerException.
     */
    public static PermissionManager proxyProvidePermissionManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
