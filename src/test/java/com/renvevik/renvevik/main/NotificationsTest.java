/*
 * Checks the header's notifications bell and NotificationsActivity against the seeded backend.
 * Robolectric does not launch the activities an app starts. So each test takes the intent
 * MainActivity started, builds NotificationsActivity from it, and, where the list returns a
 * result, feeds that result back into MainActivity through its shadow. rows() waits for the list
 * to fill, and row() finds one entry by its text, so tests address notifications by body rather
 * than by position.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.awaitStarted;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static com.renvevik.renvevik.main.MainScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The header's notifications counter and NotificationsActivity. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestBase {

    @Test
    public void theListShowsEachNotificationMarksTheUnreadReadAndOpensAnEvent() {
        MainActivity main = approved();
        // The seeded approved member starts with two unread notifications among the three listed
        // below; tapping the bell hides the counter before the list opens.
        assertEquals("2", text(main, R.id.headerViewNotificationsCounter));
        tap(main, R.id.headerViewNotifications);
        assertFalse("the counter resets", visible(main, R.id.headerViewNotificationsCounter));
        // The bell's started intent becomes a real activity here; setup() drives it through
        // create, start and resume so the list loads.
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, awaitStarted(main))
                .setup().get();
        ListView rows = rows(list);
        assertEquals(3, rows.getChildCount());

        View event = row(rows, "New event: Summer Rooftop Party");
        assertEquals(R.drawable.badge_tickets, icon(event));
        // Selection marks read rows: the unread event row is not selected, while the read welcome
        // row is selected and shows a date.
        assertFalse(event.findViewById(R.id.notificationLayout).isSelected());
        View welcome = row(rows, "Welcome to the Forum app!");
        assertEquals(R.drawable.badge_forum_logo, icon(welcome));
        assertTrue("a read one looks read", welcome.findViewById(R.id.notificationLayout).isSelected());
        assertFalse(text(welcome, R.id.notificationDate).isEmpty());
        // Opening the list has the app mark the unread ones read on the backend; the notifications
        // JSON is polled until no "is_read":false remains, since the update can land after the
        // rows show.
        AppRun.waitUntil("the unread ones marked read", () -> !AppRun.http("GET",
                "api/v1/notifications?in_app_token=seed-token-approved", "").contains("\"is_read\":false"));

        // An event notification opens the event page in WebViewActivity; the URL is the backend
        // base plus eventer/events/2.
        tap(event.findViewById(R.id.notificationLayout));
        Intent page = awaitStarted(list);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppRun.backend() + "eventer/events/2", page.getStringExtra("url"));
    }

    @Test
    public void aProfileOrAMessageNotificationReturnsToMainActivity() {
        // Adds a message notification for user_id 1 through the admin endpoint before launch, so
        // it is listed beside the seeded coupon one.
        AppRun.http("POST", "admin/notifications",
                "user_id=1&type=finder_message&body=Tal+wrote+to+you&client_action=finder_message&linkable_id=103");
        MainActivity main = approved();

        // A coupon notification hands control back to MainActivity, which shows the profile
        // screen.
        openAndTap(main, "A coupon for Friday Night Techno is waiting for you");
        awaitScreen(main, ProfileFragment.class);

        openAndTap(main, "Tal wrote to you");
        // The message's linkable_id 103 becomes the chat partner id, and the header shows the
        // sender's name.
        assertEquals("103", awaitScreen(main, SingleChatFragment.class).getChatPartnerId());
        assertEquals("Tal", text(main, R.id.headerViewTopTitle));
    }

    /** Opens the notifications, taps the one with this text and hands its result to MainActivity. */
    private static void openAndTap(MainActivity main, String body) {
        // The bell starts NotificationsActivity for a result; keeping that intent lets
        // receiveResult match it as the request later.
        tap(main, R.id.headerViewNotifications);
        Intent opened = awaitStarted(main);
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, opened).setup().get();
        tap(row(rows(list), body).findViewById(R.id.notificationLayout));
        // The result code is read only after the list is finishing, once the tapped row has set
        // it.
        AppRun.waitUntil("the list to close", list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not deliver results between activities, so the list's result intent is
        // handed to MainActivity by hand, which then picks the screen from it.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /**
     * The ListView creates child rows only after its adapter has data and layout has run, so this
     * waits until at least one child exists.
     */
    private static ListView rows(NotificationsActivity list) {
        ListView rows = list.findViewById(R.id.notificationsActList);
        AppRun.waitUntil("the notifications", () -> rows.getChildCount() > 0);
        return rows;
    }

    /**
     * Matches the rows currently laid out as children by their notification_text; no match fails
     * the test with the body it looked for.
     */
    private static View row(ListView rows, String body) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text(row, R.id.notification_text).equals(body)) {
                return row;
            }
        }
        throw new AssertionError("no notification " + body);
    }

    /**
     * Robolectric's drawable shadow tells which resource the row's logo was created from, so icons
     * compare directly against R.drawable ids.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.notification_logo)).getDrawable()).getCreatedFromResId();
    }
}
