/*
 * Converts an EnterRenveVikFragment into an EnterRenveVikMVP.View through
 * MainActivityModule.provideEnterRenveVikView. The instance path resolves the fragment only inside
 * get(). The static proxy lets a caller that already has the fragment skip the provider. Both
 * paths end in the same null check.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link EnterRenveVikMVP.View}.
 */
public final class MainActivityModule_ProvideEnterRenveVikViewFactory implements Factory<EnterRenveVikMVP.View> {
    /**
     * The same module serves every call; apart from the fragment provider, the factory holds no
     * other state.
     */
    private final MainActivityModule module;
    /**
     * Supplies the fragment handed to provideEnterRenveVikView on each get().
     */
    private final Provider<EnterRenveVikFragment> enterRenveVikFragmentProvider;

    public MainActivityModule_ProvideEnterRenveVikViewFactory(MainActivityModule module,
                                                            Provider<EnterRenveVikFragment> fragmentProvider) {
        this.module = module;
        this.enterRenveVikFragmentProvider = fragmentProvider;
    }

    @Override
    public EnterRenveVikMVP.View get() {
        // No result is kept between calls, so each get() returns whatever the module produces for
        // a freshly fetched fragment.
        return proxyProvideEnterRenveVikView(module, enterRenveVikFragmentProvider.get());
    }

    public static MainActivityModule_ProvideEnterRenveVikViewFactory create(MainActivityModule module,
                                                                          Provider<EnterRenveVikFragment> fragmentProvider) {
        return new MainActivityModule_ProvideEnterRenveVikViewFactory(module, fragmentProvider);
    }

    public static EnterRenveVikMVP.View proxyProvideEnterRenveVikView(MainActivityModule instance, EnterRenveVikFragment enterRenveVikFragment) {
        // A null view from the module raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideEnterRenveVikView(enterRenveVikFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
