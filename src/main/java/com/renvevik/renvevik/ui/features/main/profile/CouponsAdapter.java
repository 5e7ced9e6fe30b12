/*
 * Feeds a list of Coupon objects to a list widget. Each row inflates event_list_item, fills its
 * EventItem from the coupon, and on tap opens the coupon's event page in WebViewActivity. The
 * adapter keeps the caller's list object and refills it in place through updateList.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Coupon;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.customviews.EventItem;

import java.util.List;

public class CouponsAdapter extends BaseAdapter {

    private Context context;
    private List<Coupon> coupons;

    public CouponsAdapter(Context context, List<Coupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * Empties and refills the same list object the constructor received, so the caller's list
     * changes too. notifyDataSetChanged makes the widget call getCount and getView again.
     */
    public void updateList(List<Coupon> updatedList) {
        coupons.clear();
        coupons.addAll(updatedList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (coupons != null) {
            return coupons.size();
        } else {
            return 0;
        }
    }

    @Override
    public Coupon getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is stable only until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.event_list_item, parent, false);
            holder.eventItem = convertView.findViewById(R.id.EventItem);
            convertView.setTag(holder);
        } else {

            // A recycled row already carries its holder in the tag, so the EventItem lookup is
            // skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        final Coupon coupon = getItem(position);
        if (coupon != null) {
            holder.eventItem.init(coupon);
            // The listener is set on every bind and replaces the one a recycled row had for an
            // earlier coupon, so a tap opens the coupon that is shown now.
            holder.eventItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithUrl(context, coupon.getEvent().getTitle(), coupon.getEvent().getEventUrl());
                }
            });
        }
        return convertView;
    }

    public static class ViewHolder {
        EventItem eventItem;
    }
}
