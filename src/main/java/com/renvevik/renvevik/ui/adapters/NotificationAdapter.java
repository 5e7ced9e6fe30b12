/*
 * Feeds notifications to a list view, reusing rows through a holder kept in the view's tag. Each
 * getView sets up a NotificationItemView and registers this adapter as its click listener, which
 * passes clicks on to the outer listener. Read notifications get the read styling. Unread ones
 * have their id reported through onNotificationRead, which runs every time such a row is drawn
 * until the data marks it read.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.ui.customviews.NotificationItemView;

import java.util.List;

public class NotificationAdapter extends BaseAdapter implements NotificationItemView.NotificationListener {

    private final Context context;
    private final List<Notifications> notifications;
    public NotificationAdapterListener listener;

    public NotificationAdapter(
            Context context,
            List<Notifications> notifications,
            NotificationAdapterListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public Notifications getItem(int i) {
        return notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh holder is only used for a newly inflated row; a recycled row brings its own from
        // the tag.
        BaseViewHolder holder = new BaseViewHolder();
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView =
                    inflater.inflate(R.layout.notification_list_item, parent, false);
            holder.notificationView = convertView
                    .findViewById(R.id.NotificationBtnItem);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        final Notifications notification = getItem(i);
        holder.notificationView.init(notification);
        // Set again on each bind, since a recycled row may have been set up by an earlier pass.
        holder.notificationView.setNotificationListener(this);
        if (notification.isRead()) {
            holder.notificationView.setNotificationRead();
        } else {
            if (listener != null) {
                listener.onNotificationRead(notification.getId());
            }
        }
        return convertView;
    }

    @Override
    public void onNotificationClick(Notifications notification) {
        if (listener != null) {
            listener.onNotificationClick(notification);
        }
    }

    public interface NotificationAdapterListener{
        void onNotificationClick(Notifications notification);
        void onNotificationRead(long notificationId);
    }

    public static class BaseViewHolder {
        NotificationItemView notificationView;
    }
}
