/*
 * Carries out the notification screen's requests against ServerAPI through enqueued Retrofit calls
 * and hands each successful result to the injected view. Loading fills the list, marking as read
 * only logs, and fetching an event or a user opens the matching screen. For a user, an action code
 * picks between profile and chat. No state is kept between calls besides the api and view
 * references, so calls can be made in any order and their replies may come back in any order.
 */
package com.renvevik.renvevik.ui.features.notifications;

import android.util.Log;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.ServerResponse;
import com.renvevik.renvevik.network.models.User;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method enqueues one Retrofit call and reports to the view from its callback; a non-2xx
 * response is only logged, except that loadNotifications also hides the progress bar.
 */
public class NotificationsPresenter implements NotificationsMVP.Presenter {
    /**
     * Package-visible and not final, and the callbacks read it when each reply arrives, so they
     * use whatever view is set at that moment.
     */
    NotificationsMVP.View view;
    private final ServerAPI api;

    @Inject
    public NotificationsPresenter(ServerAPI api, NotificationsMVP.View view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void loadNotifications() {
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so the view calls below run on the UI thread.
        api.getNotificationsCall().enqueue(new Callback<List<Notifications>>() {
            @Override
            public void onResponse(Call<List<Notifications>> call, Response<List<Notifications>> response) {
                // Only 2xx responses set the list; the body is passed through as is, even if it
                // is null.
                if (response.isSuccessful()) {
                    Log.d("wow", "getNotificationsCall success: " + response.body());
                    view.setNotificationList(response.body());
                } else {
                    // The hide below casts the view, so here it must be a NotificationsActivity or
                    // a ClassCastException is thrown; on success this presenter does not hide the
                    // progress bar itself.
                    Log.d("wow", "getNotificationsCall fail");
                    ((NotificationsActivity)view).hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<List<Notifications>> call, Throwable t) {
                // Network errors and request or response conversion failures end here; the
                // progress bar is hidden the same way as for a non-2xx reply.
                Log.d("wow", "getNotificationsCall big fail");
                ((NotificationsActivity)view).hideProgressBar();
            }
        });
    }

    @Override
    public void setReadNotifications(long notificationId) {
        // The reply is only logged; the view hears nothing on any outcome.
        api.postNotificationById(notificationId).enqueue(new Callback<ServerResponse<String>>() {
            @Override
            public void onResponse(Call<ServerResponse<String>> call, Response<ServerResponse<String>> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "postNotifications success: " + response.body().getData());
                } else {
                    Log.d("wow", "postNotifications fail");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse<String>> call, Throwable t) {
                Log.d("wow", "postNotifications big fail");
            }
        });
    }

    @Override
    public void getEventById(long eventId) {
        // A 2xx reply opens the event's web view; a failed call reaches the view in no way.
        api.getEventById(eventId).enqueue(new Callback<Event>() {
            @Override
            public void onResponse(Call<Event> call, Response<Event> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "getEventById success: " + response.body());
                    Event event = response.body();
                    view.openEventWebView(event);
                } else {
                    Log.d("wow", "getEventById fail");
                }
            }

            @Override
            public void onFailure(Call<Event> call, Throwable t) {
                Log.d("wow", "getEventById big fail");
            }
        });
    }

    @Override
    public void getFinderProfileById(int actionType, long userId) {
        // actionType is captured when the call is made, so the branch below uses that value even
        // if other calls run meanwhile; any value other than 100 or 101 fetches the user but opens
        // nothing.
        api.getUserById(userId).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "getUserById success: " + response.body());
                    // The profile is taken out of the User object that the endpoint returns.
                    FinderProfile finderProfile = response.body().getFinderProfile();
                    // 100 opens the profile, 101 opens the chat
                    if (actionType == 100) {
                        view.openUserProfile(finderProfile);
                    }  else if (actionType == 101) {
                        view.openUserChat(finderProfile);
                    }
                } else {
                    Log.d("wow", "getUserById fail");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("wow", "getUserById big fail");
            }
        });
    }
}
