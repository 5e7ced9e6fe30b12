/*
 * Contract for the tickets screen: the presenter loads events, then the view receives them and is
 * told that loading has ended.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets;

import com.renvevik.renvevik.network.models.Event;

import java.util.List;

public interface TicketsMVP {
    interface View {
        void setEvents(List<Event> events);
        void hideProgressBar();
    }

    interface Presenter {
        void loadEvents();
    }
}
