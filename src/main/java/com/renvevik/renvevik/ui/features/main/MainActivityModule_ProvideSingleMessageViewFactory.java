/*
 * Supplies the single-chat view contract by passing a single-chat fragment, taken from its
 * provider, to the module's provideSingleMessageView and returning the non-null result.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSingleMessageViewFactory
    implements Factory<SingleChatMVP.View> {
  private final MainActivityModule module;

  /**
   * Resolved only inside get(), so each call asks the provider for the fragment.
   */
  private final Provider<SingleChatFragment> singleChatFragmentProvider;

  public MainActivityModule_ProvideSingleMessageViewFactory(
      MainActivityModule module, Provider<SingleChatFragment> singleChatFragmentProvider) {
    this.module = module;
    this.singleChatFragmentProvider = singleChatFragmentProvider;
  }

  @Override
  public SingleChatMVP.View get() {
    return proxyProvideSingleMessageView(module, singleChatFragmentProvider.get());
  }

  public static MainActivityModule_ProvideSingleMessageViewFactory create(
      MainActivityModule module, Provider<SingleChatFragment> singleChatFragmentProvider) {
    // Only wraps the arguments in a new factory, and neither of them is called here.
    return new MainActivityModule_ProvideSingleMessageViewFactory(
        module, singleChatFragmentProvider);
  }

  public static SingleChatMVP.View proxyProvideSingleMessageView(
      MainActivityModule instance, SingleChatFragment singleChatFragment) {
    // Throws a NullPointerException with the message below if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNull(
        instance.provideSingleMessageView(singleChatFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
