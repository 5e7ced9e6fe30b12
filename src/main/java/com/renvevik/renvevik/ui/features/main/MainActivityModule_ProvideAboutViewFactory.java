/*
 * Turns the AboutFragment from its provider into an AboutMVP.View through
 * MainActivityModule.provideAboutView and refuses a null result.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link AboutMVP.View}.
 */
public final class MainActivityModule_ProvideAboutViewFactory implements Factory<AboutMVP.View> {
    private final MainActivityModule module;
    /**
     * Asked again on every get(), so the module receives whatever instance this provider hands out
     * at that moment.
     */
    private final Provider<AboutFragment> aboutFragmentProvider;

    public MainActivityModule_ProvideAboutViewFactory(MainActivityModule module,
                                                        Provider<AboutFragment> fragmentProvider) {
        this.module = module;
        this.aboutFragmentProvider = fragmentProvider;
    }

    @Override
    public AboutMVP.View get() {
        // No view is cached here; two get() calls mean two fragment lookups and two module calls.
        return proxyProvideAboutView(module, aboutFragmentProvider.get());
    }

    public static MainActivityModule_ProvideAboutViewFactory create(MainActivityModule module,
                                                                    Provider<AboutFragment> fragmentProvider) {
        return new MainActivityModule_ProvideAboutViewFactory(module, fragmentProvider);
    }

    /**
     * Static entry point for callers that already hold the fragment; it skips the provider but
     * applies the same null check.
     */
    public static AboutMVP.View proxyProvideAboutView(MainActivityModule instance, AboutFragment fragment) {
        return Preconditions.checkNotNull(instance.provideAboutView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
