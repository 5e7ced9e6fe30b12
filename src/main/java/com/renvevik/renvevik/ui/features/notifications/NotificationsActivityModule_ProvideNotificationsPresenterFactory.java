/*
 * Exposes the module's presenter method as a Provider that a component can hold. create only
 * stores the module and the two upstream providers. The static proxy lets other code call the
 * module method directly and still get the null check. Nothing is cached here, so each get yields
 * whatever the module builds at that moment.
 */
package com.renvevik.renvevik.ui.features.notifications;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the module's presenter binding; each get() resolves the API and the view and
 * calls the module method again.
 */
public final class NotificationsActivityModule_ProvideNotificationsPresenterFactory implements Factory<NotificationsMVP.Presenter> {
  private final NotificationsActivityModule module;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<NotificationsMVP.View> viewProvider;

  public NotificationsActivityModule_ProvideNotificationsPresenterFactory(
      NotificationsActivityModule module, Provider<ServerAPI> apiProvider,
      Provider<NotificationsMVP.View> viewProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationsMVP.Presenter get() {
    // The API provider is asked before the view provider, because Java evaluates arguments from
    // left to right.
    return proxyProvideNotificationsPresenter(module, apiProvider.get(), viewProvider.get());
  }

  public static NotificationsActivityModule_ProvideNotificationsPresenterFactory create(
      NotificationsActivityModule module, Provider<ServerAPI> apiProvider,
      Provider<NotificationsMVP.View> viewProvider) {
    return new NotificationsActivityModule_ProvideNotificationsPresenterFactory(module, apiProvider, viewProvider);
  }

  public static NotificationsMVP.Presenter proxyProvideNotificationsPresenter(
      NotificationsActivityModule instance, ServerAPI api, NotificationsMVP.View view) {
    // A null from the module method is turned into a NullPointerException carrying this message,
    // so a null presenter is never returned.
    return Preconditions.checkNotNull(instance.provideNotificationsPresenter(api, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
