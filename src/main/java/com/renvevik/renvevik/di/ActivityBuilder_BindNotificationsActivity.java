/*
 * Wires injection of NotificationsActivity. The module declares a subcomponent built with
 * NotificationsActivityModule and files that subcomponent's builder in the multibound injector map
 * under NotificationsActivity.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.notifications.NotificationsActivity;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindNotificationsActivity {
  private ActivityBuilder_BindNotificationsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = NotificationsActivityModule.class
  )
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    /**
     * The builder is handed the activity instance before build(), so the activity itself can be a
     * binding inside the subcomponent; Dagger generates the implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationsActivity> {}
  }
}
