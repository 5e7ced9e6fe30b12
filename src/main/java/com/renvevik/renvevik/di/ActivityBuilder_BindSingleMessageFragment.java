/*
 * Registers injection for SingleChatFragment. The injector map entry keyed
 * SingleChatFragment.class holds the builder of a subcomponent that uses MainActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindSingleMessageFragment {
  private ActivityBuilder_BindSingleMessageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SingleChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleChatFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface SingleChatFragmentSubcomponent extends AndroidInjector<SingleChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleChatFragment> {}
  }
}
