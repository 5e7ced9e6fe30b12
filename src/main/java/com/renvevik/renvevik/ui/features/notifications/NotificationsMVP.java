/*
 * Declares the contract between the notifications screen and its presenter. The presenter loads
 * notifications, marks one as read, and fetches events or users by id. It then calls the View to
 * show the list or to open a profile, a chat, an event page or a picture.
 */
package com.renvevik.renvevik.ui.features.notifications;

import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.Post;

import java.util.List;

public interface NotificationsMVP {
    interface View {
        void setNotificationList(List<Notifications> list);
        void openUserProfile(FinderProfile finderProfile);
        void openUserChat(FinderProfile finderProfile);
        void openEventWebView(Event event);
        void openPictureInFullScreen(Post post);
    }

    interface Presenter {
        void loadNotifications();
        void setReadNotifications(long notificationId);
        void getEventById(long eventId);
        void getFinderProfileById(int actionType, long userId);
    }
}
