package com.renvevik.renvevik.ui.features.notifications;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the notifications activity as its own view and builds a new NotificationsPresenter on
 * each request.
 */
@Module
public class NotificationsActivityModule {

    //View
    @Provides
    NotificationsMVP.View provideNotificationsView(NotificationsActivity notificationsActivity) {
        return notificationsActivity;
    }

    //Presenter
    @Provides
    NotificationsMVP.Presenter provideNotificationsPresenter(ServerAPI api, NotificationsMVP.View view) {
        return new NotificationsPresenter(api, view);
    }
}
