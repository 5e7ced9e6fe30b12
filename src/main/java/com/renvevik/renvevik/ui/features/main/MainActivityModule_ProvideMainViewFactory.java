/*
 * Obtains a MainMVP.View by fetching a MainActivity from its provider and passing it to
 * MainActivityModule.provideMainView, and throws if the module returns null.
 */
package com.renvevik.renvevik.ui.features.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link MainMVP.View}.
 */
public final class MainActivityModule_ProvideMainViewFactory implements Factory<MainMVP.View> {
    private final MainActivityModule module;
    /**
     * Supplies the activity on each get(); the constructor receives it as activityProvider.
     */
    private final Provider<MainActivity> mainActivityProvider;

    public MainActivityModule_ProvideMainViewFactory(MainActivityModule module,
                                                        Provider<MainActivity> activityProvider) {
        this.module = module;
        this.mainActivityProvider = activityProvider;
    }

    @Override
    public MainMVP.View get() {
        // Each call repeats the activity lookup and the module call; no view is held here.
        return proxyProvideMainView(module, mainActivityProvider.get());
    }

    public static MainActivityModule_ProvideMainViewFactory create(MainActivityModule module,
                                                                      Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideMainViewFactory(module, activityProvider);
    }

    public static MainMVP.View proxyProvideMainView(MainActivityModule instance,
                                                        MainActivity activity) {
        // Null from provideMainView becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideMainView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
