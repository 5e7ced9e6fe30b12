/*
 * Supplies the chat-list view contract by handing a fragment from its provider to the module's
 * provideMyChatsView method and returning the result. get() resolves the fragment on each call and
 * delegates to the static proxy method, which rejects a null result. create() and the constructor
 * only store the module and the provider, so nothing is resolved until get() runs.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMyChatsViewFactory implements Factory<MyChatsMVP.View> {
  private final MainActivityModule module;

  private final Provider<MyChatsFragment> myChatsFragmentProvider;

  public MainActivityModule_ProvideMyChatsViewFactory(
      MainActivityModule module, Provider<MyChatsFragment> myChatsFragmentProvider) {
    this.module = module;
    this.myChatsFragmentProvider = myChatsFragmentProvider;
  }

  @Override
  public MyChatsMVP.View get() {
    // The fragment provider is asked again on every call, and this factory caches nothing between
    // calls.
    return proxyProvideMyChatsView(module, myChatsFragmentProvider.get());
  }

  public static MainActivityModule_ProvideMyChatsViewFactory create(
      MainActivityModule module, Provider<MyChatsFragment> myChatsFragmentProvider) {
    return new MainActivityModule_ProvideMyChatsViewFactory(
        module, myChatsFragmentProvider);
  }

  public static MyChatsMVP.View proxyProvideMyChatsView(
      MainActivityModule instance, MyChatsFragment myChatsFragment) {
    return Preconditions.checkNotNull(
        instance.provideMyChatsView(myChatsFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
