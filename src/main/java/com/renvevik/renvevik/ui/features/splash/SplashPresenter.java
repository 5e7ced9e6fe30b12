/*
 * Loads launch data by firing several ServerAPI requests together and waiting for all of them. It
 * then stores the results in MetaDataManager and UserManager and calls a View outcome. Results are
 * read by position in the order the requests were added, and the last two requests exist only when
 * an in-app token is stored. The minimum-version check runs after settings are stored and gates
 * everything else. Any error sends the user down the new-user path.
 */
package com.renvevik.renvevik.ui.features.splash;

import android.content.Context;
import android.util.Log;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter implements SplashMVP.Presenter {
    private final static String TAG = "wowSplashPresenter";
    private final MetaDataManager dataManager;
    private final SplashMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;

    @Inject
    public SplashPresenter(SplashMVP.View view, ServerAPI api, UserManager userManager, MetaDataManager dataManager) {
        this.userManager = userManager;
        this.dataManager = dataManager;
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadMetaData(final Context context) {
        // The chain below is subscribed on an io thread with no switch back to the main thread, so
        // the view calls run off the UI thread.
        List<Observable<?>> requests = new ArrayList<Observable<?>>();
        requests.add(api.getButtonImages());
        requests.add(api.getSettings());
        requests.add(api.getAboutUsData());
        requests.add(api.getAdminChatUser());
        // With no token only four requests are made, so results has length 4 and the notification
        // and user steps below see null, ending in onNewUser.
        if (!UiUtils.isEmpty(userManager.getInAppToken())) {
            requests.add(api.getNotifications());
            requests.add(api.getMe());
        }

        // zip waits until every request has emitted, then calls this once with their results in
        // list order; if any request fails, the error consumer runs instead and nothing here is
        // stored.
        Observable.zip(requests, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] results) throws Exception {
                Log.d("wowSplash", "all server call success");

                List imageData = (List) results[0];
                dataManager.setButtonImages(imageData);

                List settingsData = (List) results[1];
                dataManager.setSettings(settingsData);

                // Uses the minimum version just read from the settings, so setSettings must come
                // first; if the check fails, nothing after settings is stored and only the update
                // dialog is shown.
                boolean isValidated = UiUtils.validateAppVersion(context, dataManager.getMinAppVersion());

                if (isValidated) {
                    List aboutUsData = (List) results[2];
                    dataManager.setAboutUsData(aboutUsData);

                    List categories = (List) results[3];
                    dataManager.setAdminChatCategories(categories);

                    // Counts only unread items; for example, 5 notifications of which 2 are read
                    // give a count of 3.
                    List<Notifications> notifications = results.length > 4 ? (List<Notifications>) results[4] : null;
                    if(notifications != null) {
                        List<Notifications> unreadNotifications = new ArrayList<>();
                        for (Notifications notification : notifications) {
                            if (!notification.isRead()) {
                                unreadNotifications.add(notification);
                            }
                        }
                        userManager.setNotificationCount(unreadNotifications.size());
                    }

                    // The returned user replaces the current user, and its in-app token is stored
                    // before the view is told where to go.
                    User user = results.length > 5 ? (User) results[5] : null;
                    if (user != null) {
                        userManager.setCurrentUser(user);
                        String inAppToken = user.getInAppToken();
                        userManager.setInAppToken(inAppToken);
                        // Approval is checked before the details flag, so an approved user who
                        // also has shouldFixDetails set still goes down the approved path.
                        if(user.isApproved()) {
                            view.onUserApproved();
                        } else if(user.shouldFixDetails()) {
                            view.onUserDetailsFix();
                        } else {
                            // in progress
                            view.onUserPending();
                        }
                    } else {
                        view.onNewUser();
                    }
                } else {
                    view.showUpdateDialog();
                }
                return new Object();
            }
        }).timeout(100000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        Log.d("wowSplash","accept 1");
                    }
                    }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Runs for any error, not only the 100-second timeout: a failed
                                   // request or an exception thrown in the zip function also lands
                                   // here and is treated as a new user.
                                   Log.d("wowSplash","server timeout");
                                   view.onNewUser();
                               }
                });
    }
}
