/*
 * Exposes the module's view method as a Provider. Each get asks the activity provider for the
 * current NotificationsActivity and passes it through the static proxy. A presenter given this
 * view therefore holds the activity object itself, not a separate wrapper.
 */
package com.renvevik.renvevik.ui.features.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view binding; it returns the NotificationsActivity from its provider as a
 * NotificationsMVP.View.
 */
public final class NotificationsActivityModule_ProvideNotificationsViewFactory implements Factory<NotificationsMVP.View> {
  private final NotificationsActivityModule module;

  private final Provider<NotificationsActivity> notificationsActivityProvider;

  public NotificationsActivityModule_ProvideNotificationsViewFactory(
      NotificationsActivityModule module,
      Provider<NotificationsActivity> notificationsActivityProvider) {
    this.module = module;
    this.notificationsActivityProvider = notificationsActivityProvider;
  }

  @Override
  public NotificationsMVP.View get() {
    return proxyProvideNotificationsView(module, notificationsActivityProvider.get());
  }

  public static NotificationsActivityModule_ProvideNotificationsViewFactory create(
      NotificationsActivityModule module,
      Provider<NotificationsActivity> notificationsActivityProvider) {
    return new NotificationsActivityModule_ProvideNotificationsViewFactory(module, notificationsActivityProvider);
  }

  public static NotificationsMVP.View proxyProvideNotificationsView(
      NotificationsActivityModule instance, NotificationsActivity notificationsActivity) {
    // The module method returns its argument unchanged, so this check fails only when the activity
    // provider yielded null; it then throws a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideNotificationsView(notificationsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
