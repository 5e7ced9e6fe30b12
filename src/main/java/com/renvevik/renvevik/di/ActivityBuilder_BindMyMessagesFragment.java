/*
 * Lets MyChatsFragment be injected. The builder of its subcomponent is bound as an
 * AndroidInjector.Factory in the class-keyed injector map, and the subcomponent draws on
 * MainActivityModule.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindMyMessagesFragment {
  private ActivityBuilder_BindMyMessagesFragment() {}

  /**
   * Lookup is by the fragment's runtime class, so a subclass of MyChatsFragment would not match
   * this entry and would need its own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(MyChatsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyChatsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface MyChatsFragmentSubcomponent extends AndroidInjector<MyChatsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyChatsFragment> {}
  }
}
