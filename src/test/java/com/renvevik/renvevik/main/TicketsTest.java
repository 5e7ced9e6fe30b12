/*
 * Checks the events list behind the Fantasy hub's tickets button in three backend states: the
 * seeded events, every event deleted through the admin endpoint, and GET events forced to answer
 * 500. tickets() opens the screen and waits until either the empty view shows or the list has a
 * row beyond its footer. Each test therefore starts from a finished load, whatever its outcome.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.shown;
import static com.renvevik.renvevik.AppRun.started;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The events list (GET events) of the Fantasy hub's tickets button. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends AppTestBase {

    @Test
    public void theComingEventsAreListedAndATapOpensTheEventsPage() {
        MainActivity main = approved();
        View screen = tickets(main);
        ListView events = screen.findViewById(R.id.ticketsFragListView);
        assertFalse(screen.findViewById(R.id.ticketsFragNoEventsLayout).isShown());
        // The three events not over yet, soonest first (the list's footer row is not an event).
        assertEquals(3, events.getAdapter().getCount() - events.getFooterViewsCount());
        View first = events.getChildAt(0);
        assertEquals("Friday Night Techno", text(first, R.id.eventItemTitle));

        // The tap goes to the row's EventItem view, which opens the event's page in
        // WebViewActivity with the event's title.
        tap(first.findViewById(R.id.EventItem));
        Intent page = started(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppRun.backend() + "eventer/events/1", page.getStringExtra("url"));
        assertEquals("Friday Night Techno", page.getStringExtra("title"));
    }

    @Test
    public void noEventsShowsTheEmptyView() {
        // Deletes events 1 to 3 before launch, so the list loads empty.
        for (int id = 1; id <= 3; id++) {
            AppRun.http("DELETE", "admin/events/" + id, "");
        }
        View screen = tickets(approved());
        assertTrue(screen.findViewById(R.id.ticketsFragNoEventsLayout).isShown());
        assertFalse(screen.findViewById(R.id.ticketsFragListView).isShown());
    }

    @Test
    public void aFailedLoadStopsTheSpinnerOnTheEmptyView() {
        // Makes the backend answer GET events with status 500; the failed load must end on the
        // empty view with the loader hidden.
        AppRun.http("POST", "admin/fail", "method=GET&path=events&status=500");
        View screen = tickets(approved());
        assertTrue(screen.findViewById(R.id.ticketsFragNoEventsLayout).isShown());
        assertFalse(screen.findViewById(R.id.ticketsFragProgressBar).findViewById(R.id.loader).isShown());
    }

    /** Taps the tickets button and waits for the list to load; returns the screen's view. */
    private static View tickets(MainActivity main) {
        tap(shown(main), R.id.fantasyFragTicketsBtn);
        View screen = awaitScreen(main, TicketsFragment.class).getView();
        assertEquals("EVENTS", text(main, R.id.headerViewTopTitle));
        ListView events = screen.findViewById(R.id.ticketsFragListView);
        // Either outcome ends the wait: the empty view, or more children than footers, which means
        // at least one event row.
        AppRun.waitUntil("the events to load", () -> screen.findViewById(R.id.ticketsFragNoEventsLayout).isShown()
                || events.getChildCount() > events.getFooterViewsCount());
        return screen;
    }
}
