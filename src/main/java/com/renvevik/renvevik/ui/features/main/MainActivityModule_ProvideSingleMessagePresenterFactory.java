/*
 * Builds the single-chat presenter by passing a single-chat view, a user manager and a ServerAPI,
 * each taken from a provider, to the module's provideSingleMessagePresenter. get() resolves the
 * three and hands them to the static proxy, which rejects a null result. Construction and create()
 * only store the providers.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSingleMessagePresenterFactory
    implements Factory<SingleChatMVP.Presenter> {
  private final MainActivityModule module;

  private final Provider<SingleChatMVP.View> viewProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ServerAPI> apiProvider;

  public MainActivityModule_ProvideSingleMessagePresenterFactory(
      MainActivityModule module,
      Provider<SingleChatMVP.View> viewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.userManagerProvider = userManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SingleChatMVP.Presenter get() {
    // Arguments are evaluated left to right, so the view is resolved first, then the user manager,
    // then the API. Here the user manager comes before the API, matching the module method's
    // parameter order, unlike the profile-pictures factory.
    return proxyProvideSingleMessagePresenter(
        module, viewProvider.get(), userManagerProvider.get(), apiProvider.get());
  }

  public static MainActivityModule_ProvideSingleMessagePresenterFactory create(
      MainActivityModule module,
      Provider<SingleChatMVP.View> viewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ServerAPI> apiProvider) {
    return new MainActivityModule_ProvideSingleMessagePresenterFactory(
        module, viewProvider, userManagerProvider, apiProvider);
  }

  public static SingleChatMVP.Presenter proxyProvideSingleMessagePresenter(
      MainActivityModule instance,
      SingleChatMVP.View view,
      UserManager userManager,
      ServerAPI api) {
    // A null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSingleMessagePresenter(view, userManager, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
