/*
 * Receives Firebase Cloud Messaging pushes and token updates, and sends each one either to in-app
 * listeners or to a system notification. Listeners sit in a static list that every service
 * instance and the rest of the app share. onMessageReceived passes the data map to
 * sendNotification, which blocks on ForegroundCheckTask to pick a route. In the foreground each
 * listener gets the raw map. Otherwise the map's fields become extras on an intent for
 * SplashActivity, listeners hear of match or message pushes, and PushNotificationManager posts the
 * notification. Token changes reach listeners through onNewToken, and refreshToken also fetches
 * the current token on demand.
 */
package com.renvevik.renvevik.fcm;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvevik.renvevik.managers.PushNotificationManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCMCallbackService";
    public static final int PUSH_NOTIFIACTION = 10;

    /**
     * These are keys read from the push data map; a missing or null value leaves that field's
     * default in place in sendNotification.
     */
    public static final String MESSAGE = "message";
    public static final String CLIENT_ACTION = "client_action";
    public static final String LINKABLE_ID = "linkable_id";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String CHANNEL = "channel";

    @Inject
    UserManager userManager;
    @Inject
    PushNotificationManager pushNotificationManager;

    /**
     * This list is null until the first setFCMListener call, so every reader checks for null. A
     * listener added twice is called twice for each event.
     */
    public static List<FirebaseMessagingServiceListeners> listeners;

    public interface FirebaseMessagingServiceListeners {
        void onTokenRefreshed(String token);

        void onInAppPushReceived(Map<String, String> data);

        void onMassagePushArrived(int finderId);

        void onMatchPushArrived(int finderId);
    }

    /**
     * Synchronized so two first calls cannot each create a list. The copy-on-write list lets loops
     * over the listeners run while another thread adds one.
     */
    public static synchronized void setFCMListener(FirebaseMessagingServiceListeners fcmListener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(fcmListener);
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that pushNotificationManager and userManager are
        // set before any message or token callback.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("wowNotifications", "onMessageReceived");
        sendNotification(remoteMessage.getData());
    }

    private void sendNotification(Map<String, String> data) {
        // Foreground pushes go only to onInAppPushReceived, with no system notification and no
        // match or message callback. A non-null but empty list still takes this branch, and then
        // nothing is posted. With no list at all, the push goes to the notification branch even in
        // the foreground.
        if (applicationInForeground() && listeners != null) {
            for (FirebaseMessagingServiceListeners listener : listeners)
                listener.onInAppPushReceived(data);
        } else {
            String message = "";
            String action = "";
            String actionId = "";
            // This is the fallback id for payloads without notification_id, so all such pushes
            // share id 10001 and each one replaces the last on screen.
            String notificationID = "10001";
            if (data.containsKey(MESSAGE) && data.get(MESSAGE) != null)
                message = data.get(MESSAGE);
            if (data.containsKey(CLIENT_ACTION) && data.get(CLIENT_ACTION) != null)
                action = data.get(CLIENT_ACTION);
            if (data.containsKey(LINKABLE_ID) && data.get(LINKABLE_ID) != null)
                actionId = data.get(LINKABLE_ID);
            if (data.containsKey(NOTIFICATION_ID) && data.get(NOTIFICATION_ID) != null)
                notificationID = data.get(NOTIFICATION_ID);

            // Listeners hear of finder match and message pushes here only on the background route.
            notifyMassageReceive(action, actionId);

            final Intent resultIntent = new Intent(this, SplashActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent.putExtra("action", action);
            resultIntent.putExtra("actionId", actionId);
            // The notification id is the request code, so each notification keeps its own intent
            // and its own extras; one that replaces another on the same id updates them.
            final int id = Integer.parseInt(notificationID);
            // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE stops whoever fires it
            // from filling in or changing the extras set above.
            final PendingIntent resultPendingIntent = PendingIntent.getActivity(this, id, resultIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The posted notification gets the push's id and a fixed Hebrew title; its text is
            // empty when the payload has no message.
            pushNotificationManager.sendNotification(id, "הפורום", message, resultPendingIntent);
        }
    }

    /**
     * Parses action as a NotificationType and actionId as an int. NumberFormatException is an
     * IllegalArgumentException, so an unknown action or a non-numeric id both end with finderId -1
     * and no callback. For example, finder_match with id 42 calls onMatchPushArrived(42),
     * post_like returns early, and an id of exactly -1 is also skipped.
     */
    private void notifyMassageReceive(String action, String actionId) {
        int finderId;
        NotificationType notificationType = NotificationType.finder_message;
        try {
            notificationType = NotificationType.valueOf(action);
            finderId = Integer.parseInt(actionId);
        } catch (IllegalArgumentException e) {
            finderId = -1;
        }
        if (finderId == -1)
            return;
        switch (notificationType) {
            case finder_match:
                if (listeners != null)
                    for (FirebaseMessagingServiceListeners listener : listeners)
                        listener.onMatchPushArrived(finderId);
                break;
            case finder_message:
                if (listeners != null)
                    for (FirebaseMessagingServiceListeners listener : listeners)
                        listener.onMassagePushArrived(finderId);
                break;
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("WowFireBaseTokenService", "token: ");
        if (listeners != null)
            for (FirebaseMessagingServiceListeners listener : listeners)
                listener.onTokenRefreshed(token);
    }

    /**
     * Registers the listener for later events, then asks Firebase for the current token
     * asynchronously. On success only this listener gets the token, not the whole list. Each call
     * adds the listener to the list again.
     */
    public static void refreshToken(final FirebaseMessagingServiceListeners listener) {
        setFCMListener(listener);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        Log.d("wowFireBaseTokenService", "refreshed token: " + instanceIdResult.getToken());
                        if (listener != null)
                            listener.onTokenRefreshed(instanceIdResult.getToken());
                    }
                });
    }

    /**
     * Runs ForegroundCheckTask on the AsyncTask executor and blocks this thread on get() until it
     * answers. If the wait is interrupted or the task throws, the default true stands, so the push
     * is handled as in-app.
     */
    private boolean applicationInForeground() {
        boolean isInForeground = true;
        try {
            isInForeground = new ForegroundCheckTask().execute(getBaseContext()).get();
            Log.d("wowForeground", "isForougnd:" + isInForeground);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return isInForeground;
    }

    /**
     * Constant names must match the client_action value exactly, since valueOf is case-sensitive.
     */
    public enum NotificationType {
        finder_match,
        finder_message
    }

    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * Returns true only if a running process with IMPORTANCE_FOREGROUND has this app's package
         * name as its process name. A null process list counts as background.
         */
        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
