/*
 * Shows a growing list of events, each drawn by an EventItem view, and opens an event's URL and
 * title in WebViewActivity when its item reports a click. refreshList appends new events to those
 * already held rather than replacing them, then redraws.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.customviews.EventItem;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends BaseAdapter implements EventItem.EventListener{

    private final Context context;
    private List<Event> events;

    public EventsAdapter(Context context, List<Event> events) {
        this.context = context;
        // The given list is kept, not copied, so refreshList also appends into the caller's list;
        // a null argument becomes a new empty list so appends always have a target.
        if (events != null) this.events = events;
        else this.events = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if(events != null) return events.size();
        return 0;
    }

    @Override
    public Event getItem(int i) {
        return events.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onEventClick(Event event) {
        // No "pdf" extra is set, so WebViewActivity loads the event's URL in its WebView.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", event.getEventUrl());
        intent.putExtra("title", event.getTitle());
        context.startActivity(intent);
    }

    public static class BaseViewHolder{
        EventItem eventItem;
    }

    public void refreshList(List<Event> events)
    {
        if(events != null)
        {
            // Appends: passing the same events twice shows them twice, and a null argument changes
            // nothing and skips the redraw.
            this.events.addAll(events);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseViewHolder holder;
        LayoutInflater layoutInflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(convertView==null){
            holder=new BaseViewHolder();
            convertView = layoutInflator.inflate(R.layout.event_list_item, parent,false);
            holder.eventItem = convertView.findViewById(R.id.EventItem);
            convertView.setTag(holder);
        } else {
            holder=(BaseViewHolder)convertView.getTag();
        }
        Event curEventItem = getItem(position);
        // Recycled rows are re-initialised with this position's event, and the adapter registers
        // itself as click listener on each bind.
        holder.eventItem.init(curEventItem);
        holder.eventItem.setOnEventClickListener(this);
        return convertView;
    }

}
