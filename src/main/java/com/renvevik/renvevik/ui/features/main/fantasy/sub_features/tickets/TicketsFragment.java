/*
 * Lists ticket events in a ListView with a footer, loading them through an injected TicketsMVP
 * presenter. Events passed to the constructor are shown as soon as the view is built.
 * presenter.loadEvents then fetches events that arrive through setEvents. hideProgressBar switches
 * between the list and an empty-state layout, depending on whether the adapter holds any rows.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.ui.adapters.EventsAdapter;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class TicketsFragment extends DaggerFragment implements TicketsMVP.View {

    @BindView(R.id.ticketsFragListView)
    ListView ticketList;

    @BindView(R.id.ticketsFragProgressBar)
    RenveVikProgressBar progressBar;

    @BindView(R.id.ticketsFragNoEventsLayout)
    FrameLayout noTicketsLayout;

    @Inject
    TicketsMVP.Presenter presenter;

    private EventsAdapter adapter;

    private List<Event> initialEvents;

    // Required empty public constructor
    public TicketsFragment() { }

    /**
     * The events are kept in initialEvents because initUi builds a new adapter and fills it from
     * this list. The adapter made by setEvents here is never attached to a list.
     */
    public TicketsFragment(List<Event> events)
    {
        super();
        initialEvents = events;
        setEvents(events);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tickets, container, false);
        ButterKnife.bind(this, v);
        initUi();
        return v;
    }

    private void initUi()
    {
        progressBar.show();
        // A fresh adapter is made each time the view is created, so events from earlier setEvents
        // calls carry over only through initialEvents.
        adapter = new EventsAdapter(getContext(), null);
        if (initialEvents != null) adapter.refreshList(initialEvents);
        ticketList.setAdapter(adapter);

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.footer_layout, null, true);
        // Adding the footer before loading means it sits below whatever rows setEvents fills in
        // later.
        ticketList.addFooterView(footerView);

        // Loading starts only after the adapter is attached, so the events the presenter delivers
        // land in the list on screen.
        presenter.loadEvents();
    }

    @Override
    public void setEvents(List<Event> events) {
        // Called before the view exists, this creates an adapter that is not attached to any list.
        // A null list leaves the current rows unchanged.
        if (adapter == null) adapter = new EventsAdapter(getContext(), null);
        if (events != null) {
            adapter.refreshList(events);
        }
    }

    @Override
    public void hideProgressBar() {
        progressBar.hide();
        // An empty adapter, for example after a failed load with no initial events, shows
        // noTicketsLayout in place of the list.
        if (adapter.isEmpty()) {
            ticketList.setVisibility(View.GONE);
            noTicketsLayout.setVisibility(View.VISIBLE);
        } else {
            ticketList.setVisibility(View.VISIBLE);
            noTicketsLayout.setVisibility(View.GONE);
        }
    }
}
