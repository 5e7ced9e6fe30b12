/*
 * Sets the injected fields of a MyChatsFragment: the child-fragment injector for the
 * DaggerFragment base and the MyChatsMVP presenter. Each injectMembers call takes a value from
 * each provider.
 */
package com.renvevik.renvevik.ui.features.main.chats.my_chats;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyChatsFragment_MembersInjector implements MembersInjector<MyChatsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MyChatsMVP.Presenter> presenterProvider;

  public MyChatsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MyChatsMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyChatsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MyChatsMVP.Presenter> presenterProvider) {
    return new MyChatsFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * The fragment reads presenter in initUi and onResume, so this has to run before its view is
   * created. DaggerFragment does this in onAttach.
   */
  @Override
  public void injectMembers(MyChatsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyChatsFragment instance, MyChatsMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
