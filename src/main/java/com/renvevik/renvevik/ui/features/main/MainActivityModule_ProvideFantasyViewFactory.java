/*
 * Takes a FantasyFragment from its provider and passes it to MainActivityModule.provideFantasyView
 * to get a FantasyMVP.View, rejecting null.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link FantasyMVP.View}.
 */
public final class MainActivityModule_ProvideFantasyViewFactory implements Factory<FantasyMVP.View> {
    private final MainActivityModule module;
    /**
     * Asked for a fragment on each get(); the constructor's fragmentProvider argument is stored
     * here.
     */
    private final Provider<FantasyFragment> fantasyFragmentProvider;

    public MainActivityModule_ProvideFantasyViewFactory(MainActivityModule module,
                                                            Provider<FantasyFragment> fragmentProvider) {
        this.module = module;
        this.fantasyFragmentProvider = fragmentProvider;
    }

    @Override
    public FantasyMVP.View get() {
        // Nothing is cached, so repeated get() calls repeat both the fragment lookup and the
        // module call.
        return proxyProvideFantasyView(module, fantasyFragmentProvider.get());
    }

    public static MainActivityModule_ProvideFantasyViewFactory create(MainActivityModule module,
                                                                          Provider<FantasyFragment> fragmentProvider) {
        return new MainActivityModule_ProvideFantasyViewFactory(module, fragmentProvider);
    }

    /**
     * Usable without a factory instance when the fragment is already at hand; it applies the same
     * null check as get().
     */
    public static FantasyMVP.View proxyProvideFantasyView(MainActivityModule instance, FantasyFragment fragment) {
        return Preconditions.checkNotNull(instance.provideFantasyView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
