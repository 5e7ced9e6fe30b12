/*
 * Dagger factory for MetaDataManager. It takes no dependencies, and each get() calls
 * AppModule.provideMetaDataManager, which constructs a new instance.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.managers.MetaDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMetaDataManagerFactory implements Factory<MetaDataManager> {
    private final AppModule module;

    public AppModule_ProvideMetaDataManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MetaDataManager get() {
        return proxyProvideMetaDataManager(module);
    }

    public static AppModule_ProvideMetaDataManagerFactory create(AppModule module) {
        return new AppModule_ProvideMetaDataManagerFactory(module);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static MetaDataManager proxyProvideMetaDataManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMetaDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
