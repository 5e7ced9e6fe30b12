/*
 * Fills a SingleChatFragment's injected fields from two providers. The constructor and create only
 * store the providers, so nothing is obtained until injectMembers runs. Each injectMembers call
 * then reads both providers and assigns their values in a fixed order: first the child-fragment
 * injector that DaggerFragment itself needs, then the presenter.
 */
package com.renvevik.renvevik.ui.features.main.chats.single_chat;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields: DaggerFragment's child injector first, then presenter.
 */
public final class SingleChatFragment_MembersInjector implements MembersInjector<SingleChatFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SingleChatMVP.Presenter> presenterProvider;

  public SingleChatFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SingleChatMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleChatFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SingleChatMVP.Presenter> presenterProvider) {
    return new SingleChatFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SingleChatFragment instance) {
    // DaggerFragment's own field is filled first, before the presenter that belongs to the
    // subclass.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an instance of this injector; it assigns the fragment's
   * field directly, which needs that field to be visible from this package.
   */
  public static void injectPresenter(SingleChatFragment instance, SingleChatMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
