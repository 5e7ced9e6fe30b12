package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Coupon;
import com.renvevik.renvevik.network.models.Event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the events list and of the coupons list: the event's picture, title and dates. A
 * coupon row shows its event with a coupon tag line; its click is set by the coupons adapter.
 */
public class EventItem extends FrameLayout {

    public interface EventListener {
        void onEventClick(Event event);
    }

    private ImageView image;
    private TextView title;
    private TextView date;
    private TextView label;
    private EventListener listener;

    public EventItem(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public EventItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public EventItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_event_item, this, true);
        image = findViewById(R.id.eventItemImage);
        title = findViewById(R.id.eventItemTitle);
        date = findViewById(R.id.eventItemDate);
        label = findViewById(R.id.eventItemLabel);
    }

    /**
     * Read when the row is tapped, so it may be set before or after init(Event).
     */
    public void setOnEventClickListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the event; a tap reports it to the EventListener.
     */
    public void init(final Event event) {
        showEvent(event);
        label.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEventClick(event);
            }
        });
    }

    /**
     * Shows the coupon's event with a coupon tag line saying until when it is valid.
     */
    public void init(Coupon coupon) {
        Event event = coupon.getEvent();
        showEvent(event);
        String labelText = "קופון";
        if (event != null && event.getEndDate() != null) {
            labelText = labelText + " | בתוקף עד " + format(event.getEndDate(), "dd/MM/yy HH:mm");
        }
        label.setText(labelText);
        label.setVisibility(VISIBLE);
    }

    private void showEvent(Event event) {
        if (event == null) {
            title.setText("");
            date.setText("");
            image.setImageDrawable(null);
            return;
        }
        title.setText(event.getTitle());
        date.setText(formatDates(event.getDate(), event.getEndDate()));
        if (event.getThumbnail() != null && !event.getThumbnail().isEmpty()) {
            Glide.with(getContext()).load(event.getThumbnail()).centerCrop().into(image);
        } else {
            Glide.with(getContext()).clear(image);
            image.setImageDrawable(null);
        }
    }

    /**
     * "dd/MM/yy HH:mm", followed by " - HH:mm" when the end date is known.
     */
    private String formatDates(Date start, Date end) {
        if (start == null) return "";
        String text = format(start, "dd/MM/yy HH:mm");
        if (end != null) {
            text = text + " - " + format(end, "HH:mm");
        }
        return text;
    }

    private String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
