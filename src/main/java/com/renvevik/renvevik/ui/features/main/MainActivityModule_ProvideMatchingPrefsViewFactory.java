/*
 * Turns a MatchingPrefsFragment into a MatchingPrefsMVP.View through
 * MainActivityModule.provideMatchingPrefsView. The instance path stores the fragment provider and
 * resolves it only inside get(). The static proxy serves callers that already hold a fragment.
 * Both paths reject a null view.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link MatchingPrefsMVP.View}.
 */
public final class MainActivityModule_ProvideMatchingPrefsViewFactory implements Factory<MatchingPrefsMVP.View> {
    private final MainActivityModule module;
    /**
     * Asked for a fragment on every get(), so the module sees whatever instance this provider
     * returns at that moment.
     */
    private final Provider<MatchingPrefsFragment> matchingPrefsFragmentProvider;

    public MainActivityModule_ProvideMatchingPrefsViewFactory(MainActivityModule module,
                                                              Provider<MatchingPrefsFragment> matchingPrefsFragmentProvider) {
        this.module = module;
        this.matchingPrefsFragmentProvider = matchingPrefsFragmentProvider;
    }

    @Override
    public MatchingPrefsMVP.View get() {
        // No view is kept between calls; each get() is one fragment lookup plus one module call.
        return proxyProvideMatchingPrefsView(module, matchingPrefsFragmentProvider.get());
    }

    public static MainActivityModule_ProvideMatchingPrefsViewFactory create(MainActivityModule module,
                                                                            Provider<MatchingPrefsFragment> matchingPrefsFragmentProvider) {
        return new MainActivityModule_ProvideMatchingPrefsViewFactory(module, matchingPrefsFragmentProvider);
    }

    public static MatchingPrefsMVP.View proxyProvideMatchingPrefsView(MainActivityModule instance,
                                                                      MatchingPrefsFragment matchingPrefsFragment) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideMatchingPrefsView(matchingPrefsFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
