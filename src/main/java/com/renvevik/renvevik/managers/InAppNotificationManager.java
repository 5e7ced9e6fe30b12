/*
 * Builds a top-of-screen Alerter banner for a push that arrives while the app is open, picks its
 * icon from the push action, and wraps the caller's click listener. A tap runs the caller's
 * listener first and then handleInAppPushClick. The returned Alerter is not shown here, so the
 * caller must show it for the banner to appear.
 */
package com.renvevik.renvevik.managers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.tapadoo.alerter.Alerter;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import javax.inject.Inject;

public class InAppNotificationManager {
    private static final String TAG = "InAppNotificationManger";

    @Inject
    public InAppNotificationManager() { }

    /**
     * action must be non-null, because switching on a null String throws. The banner stays for
     * 2000 ms unless it is swiped away.
     */
    public Alerter showTopNotification(final Activity activity, final String action, final String actionId, final String message, View.OnClickListener onClickListener) {
        int icon = getNotificationIcon(action);
        return Alerter.create(activity)
                .setIcon(icon)
                .setText(message)
                .setTextAppearance(R.style.flashbar_msg_appearence)
                .setTextTypeface(ResourcesCompat.getFont(activity, R.font.assistant_regular))
                .setBackgroundColorRes(R.color.quartz_pink)
                .setDuration(2000)
                .setOnClickListener(onClickListener)
                .setContentGravity(Gravity.END)
                .enableSwipeToDismiss()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) onClickListener.onClick(v);
                        handleInAppPushClick(activity, action, actionId);
                    }
                });

    }

    /**
     * Only User Approved does anything here. It casts the activity, so that action must come with
     * a MainActivity or the tap throws ClassCastException.
     */
    private void handleInAppPushClick(Activity activity, String action, String actionId) {
        switch (action) {
            case "event_new":
                break;
            case "post_like":
            case "post_like_tagged":
            case "like_by_someone":
                break;
            case "free_text":
                break;
            case "User Approved":
                ((MainActivity)activity).onUserApproved();
                break;
        }
    }

    /**
     * event_new gets the tickets badge and the three like actions get the like badge. free_text,
     * User Approved and any unlisted action keep the forum logo.
     */
    private int getNotificationIcon(String action) {
        int icon = R.drawable.badge_forum_logo;
        switch (action) {
            case "event_new":
                icon = R.drawable.badge_tickets;
                break;
            case "post_like":
            case "post_like_tagged":
            case "like_by_someone":
                icon = R.drawable.badge_like;
                break;
            case "free_text":
                break;
            case "User Approved":
                break;
        }

        return icon;
    }
}
