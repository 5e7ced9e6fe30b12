/*
 * Supplies a MyChatsMVP.Presenter by fetching a MyChatsMVP.View and a UserManager from providers
 * and passing them to MainActivityModule.provideMyChatsPresenter. The constructor and create only
 * record the module and both providers. get() resolves the two providers and delegates to the
 * static proxy, which can also be called with values already in hand and which rejects null.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link MyChatsMVP.Presenter}.
 */
public final class MainActivityModule_ProvideMyChatsPresenterFactory implements Factory<MyChatsMVP.Presenter> {
    private final MainActivityModule module;
    /**
     * Resolved before the user manager on each get(), following the argument order.
     */
    private final Provider<MyChatsMVP.View> viewProvider;
    private final Provider<UserManager> userManagerProvider;

    public MainActivityModule_ProvideMyChatsPresenterFactory(MainActivityModule module,
                                                             Provider<MyChatsMVP.View> viewProvider,
                                                             Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public MyChatsMVP.Presenter get() {
        // Two fresh lookups and one module call per get(); this class keeps no presenter.
        return proxyProvideMyChatsPresenter(module, viewProvider.get(), userManagerProvider.get());
    }

    public static MainActivityModule_ProvideMyChatsPresenterFactory create(MainActivityModule module,
                                                                           Provider<MyChatsMVP.View> viewProvider,
                                                                           Provider<UserManager> userManagerProvider) {
        return new MainActivityModule_ProvideMyChatsPresenterFactory(module, viewProvider, userManagerProvider);
    }

    public static MyChatsMVP.Presenter proxyProvideMyChatsPresenter(MainActivityModule instance,
                                                          MyChatsMVP.View view,
                                                          UserManager userManager) {
        // A null presenter from the module produces a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideMyChatsPresenter(view, userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
