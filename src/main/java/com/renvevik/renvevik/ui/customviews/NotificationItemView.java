/*
 * A notification list row: it inflates its layout, binds views and @OnClick with ButterKnife, and
 * loads a regular typeface. init shows the notification body, an icon chosen from the notification
 * type name, and the formatted creation time, and routes row clicks to the registered
 * NotificationListener. Read state is shown by the regular typeface plus the selected state on the
 * layout, through either setNotificationRead or the annotated click handler.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.NotificationType;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.utils.DateUtils;

public class NotificationItemView extends FrameLayout {

    /**
     * Regular typeface applied when a row is marked read, by click or by setNotificationRead.
     */
    private Typeface face;
    @BindView(R.id.notification_text)
    TextView text;

    @BindView(R.id.notification_logo)
    ImageView logo;

    @BindView(R.id.notificationDate)
    TextView date;

    /**
     * Attached by ButterKnife.bind; because init later sets its own OnClickListener on the same
     * layout, this handler only runs for clicks made before init.
     */
    @OnClick(R.id.notificationLayout)
    void onNotificationClick(View view){
        view.setSelected(true);
        text.setTypeface(face);
    }

    @BindView(R.id.notificationLayout)
    FrameLayout notificationLayout;

    /**
     * May be null; clicks are then ignored, since the listener set in init checks for it.
     */
    public NotificationListener listener;

    public void setNotificationListener(NotificationListener listener){
        this.listener = listener;
    }

    /**
     * Constructor
     * @param context
     */
    public NotificationItemView(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public NotificationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public NotificationItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    /**
     * Init UI
     * @param context - context
     * @param attrs - attrs
     */
    private void initUI(Context context, AttributeSet attrs){
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.notification_item, this, true);
        // Bind after inflating so the ids and the @OnClick target exist in this view's tree.
        ButterKnife.bind(this);
        face = ResourcesCompat.getFont(context, R.font.assistant_regular);
    }

    /**
     * Init
     * @param curNotification curNotification
     */
    public void init(final Notifications curNotification) {
        text.setText(curNotification.getBody());
        int icon = getNotificationIcon(curNotification.getNotificationType());
        logo.setImageResource(icon);

        // Replaces any earlier click listener on the layout and captures this notification, so a
        // reused row reports the one passed to its latest init.
        notificationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onNotificationClick(curNotification);
                }
            }
        });

        // getCreatedAt() must be non-null; its getTime() value is formatted with the same
        // DateUtils that chat rows use.
        String formattedDate = DateUtils.formatDateTime(curNotification.getCreatedAt().getTime());
        date.setText(formattedDate);
    }

    /**
     * Maps the type's name string to a badge: coupon and event types get tickets, match and
     * message types get the like badge, and every other name, including unknown ones, gets the
     * forum logo.
     */
    private int getNotificationIcon(NotificationType notificationType) {
        switch (notificationType.getName()) {
            case "new_coupon":
                return R.drawable.badge_tickets;
            case "event_new":
                return R.drawable.badge_tickets;
            case "finder_match":
                return R.drawable.badge_like;
            case "finder_message":
                return R.drawable.badge_like;
            case "approved":
                return R.drawable.badge_forum_logo;
            case "free_text":
                return R.drawable.badge_forum_logo;
            default:
                return R.drawable.badge_forum_logo;
        }
    }

    /**
     * Same visual effect as the click handler, for marking rows read without a click.
     */
    public void setNotificationRead() {
        text.setTypeface(face);
        notificationLayout.setSelected(true);
    }

    public interface NotificationListener {
        void onNotificationClick(Notifications curNotification);
    }
}
