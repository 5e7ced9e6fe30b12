/*
 * Loads ticket events from ServerAPI and passes them to the TicketsMVP view. The request runs
 * asynchronously through Retrofit's enqueue. Every outcome, whether success, an HTTP error or a
 * network failure, ends with hideProgressBar, while only a successful response calls setEvents.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets;

import android.util.Log;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsPresenter implements TicketsMVP.Presenter {

    private final TicketsMVP.View view;
    private final ServerAPI api;

    @Inject
    public TicketsPresenter(TicketsMVP.View view, ServerAPI api)
    {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadEvents() {
        // Each call sends the same fixed request, and the presenter keeps no paging state between
        // calls.
        api.getEvents(1, 20).enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(Call<List<Event>> call, Response<List<Event>> response) {
                if (response.isSuccessful()) {
                    List<Event> body = response.body();
                    // A successful response with a null body becomes an empty list, so the view
                    // always gets a non-null list and shows its empty state.
                    List<Event> events = body != null ? new ArrayList<Event>(body) : new ArrayList<Event>();
                    view.setEvents(events);
                    Log.d("wow", "getEvents success: " + String.valueOf(response.body()));
                } else {
                    Log.d("wow", "getEvents fail");
                }
                // Runs for both successful and unsuccessful HTTP responses, so the spinner never
                // stays on after a reply.
                view.hideProgressBar();
            }

            @Override
            public void onFailure(Call<List<Event>> call, Throwable t) {
                Log.d("wow", "getEvents big fail");
                // A network or conversion failure leaves the view's rows unchanged and only ends
                // the loading state.
                view.hideProgressBar();
            }
        });
    }
}
