/*
 * Dagger members injector that fills the fragment's injected fields. It first sets the child
 * fragment injector through the DaggerFragment base injector, then sets the presenter. Each
 * injectMembers call draws fresh values from both providers.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchingPrefsFragment_MembersInjector implements MembersInjector<MatchingPrefsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<MatchingPrefsMVP.Presenter> presenterProvider;

    public MatchingPrefsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<MatchingPrefsMVP.Presenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MatchingPrefsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<MatchingPrefsMVP.Presenter> presenterProvider) {
        return new MatchingPrefsFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MatchingPrefsFragment instance) {
        // The base class fields are injected before the subclass's own presenter field.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the fragment's
     * package; it is static so component code can inject an existing presenter.
     */
    public static void injectPresenter(MatchingPrefsFragment instance, MatchingPrefsMVP.Presenter presenter) {
        instance.presenter = presenter;
    }
}
