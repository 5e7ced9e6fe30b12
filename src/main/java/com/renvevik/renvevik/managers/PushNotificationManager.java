/*
 * Posts system notifications on one high-importance channel, using the context it was built with.
 * sendNotification first ensures the channel exists on Android O and later. It then builds a
 * notification that dismisses on tap, with the given title, text and tap intent, and posts it
 * under the caller's id. A second call with the same id replaces the first notification.
 */
package com.renvevik.renvevik.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renvevik.renvevik.R;

import javax.inject.Inject;

public class PushNotificationManager {

    private NotificationManager manager;
    private final Context context;

    @Inject
    public PushNotificationManager(Context context){
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNotification(int notificationId,String title, String text, PendingIntent resultPendingIntent) {
        // Creating the channel on every call is harmless, because an existing channel with this id
        // is kept. For the same reason, changes made here to importance, sound or vibration do not
        // reach devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "default_notification_channel", "forum notifications", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            // The channel plays no sound, while vibration stays on.
            mChannel.setSound(null, null);
            mChannel.setShowBadge(true);
            manager.createNotificationChannel(mChannel);
        }
        // The builder's channel id must match the one created above; before Android O it is
        // ignored.
        Notification notification = new NotificationCompat.Builder(context, "default_notification_channel")
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setSmallIcon(getSmallIcon())
                .setOngoing(false)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setGroupSummary(true)
                .build();
        NotificationManagerCompat.from(context).notify(notificationId, notification);
    }

    private int getSmallIcon() {
        return R.drawable.ic_forum_icon;
    }
}
