/*
 * Builds NotificationsPresenter instances for Dagger from two providers, one for ServerAPI and one
 * for the notifications view. Each get() asks both providers again and returns a new presenter, so
 * nothing is cached here.
 */
package com.renvevik.renvevik.ui.features.notifications;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<ServerAPI> apiProvider;

  private final Provider<NotificationsMVP.View> viewProvider;

  public NotificationsPresenter_Factory(Provider<ServerAPI> apiProvider,
      Provider<NotificationsMVP.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return new NotificationsPresenter(apiProvider.get(), viewProvider.get());
  }

  public static NotificationsPresenter_Factory create(Provider<ServerAPI> apiProvider,
      Provider<NotificationsMVP.View> viewProvider) {
    return new NotificationsPresenter_Factory(apiProvider, viewProvider);
  }

  /**
   * Builds a presenter straight from the given values, without going through the providers.
   */
  public static NotificationsPresenter newNotificationsPresenter(ServerAPI api,
      NotificationsMVP.View view) {
    return new NotificationsPresenter(api, view);
  }
}
