/*
 * Tests pushes that arrive while nothing listens or while the app is in the background. Each
 * becomes a system notification on the default channel, under the push's notification id or a
 * shared one. Its tap intent goes through the splash screen to the action the push carried.
 * Pushes.open starts the main screen from such an intent, and the tests check which fragment or
 * activity then shows for each action. Before each test, frames are paused and the seeded approved
 * member is signed in.
 */
package com.renvevik.renvevik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes while the app is not in front: the system notification and what tapping it opens. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPushTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        AppRun.pauseFrames();
        AppRun.signIn("seed-token-approved");
    }

    /**
     * Looks up the notification the shadow notification manager holds under the given id.
     */
    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void tappingAnEventNotificationOpensTheEvent() throws Exception {
        Pushes.appInBackground();
        // The notification_id value, 77, becomes the id the notification is posted under.
        Pushes.deliver("message", "Party tonight", "client_action", "Show Event", "linkable_id", "1",
                "notification_id", "77");

        Notification shown = notification(77);
        assertEquals("default_notification_channel", shown.getChannelId());
        assertEquals("Party tonight", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent stands in for a tap; the wait lets it reach the app's
        // recorded started activities.
        shown.contentIntent.send();
        AppRun.waitUntil("the tap", () -> true);
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The tap starts the splash screen, not the event screen directly.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        MainActivity main = Pushes.open(tap);
        WebViewActivity event = AppRun.next(main, WebViewActivity.class);
        assertEquals("Friday Night Techno", AppRun.text(event, R.id.webViewActTitle));
        // linkable_id 1 picks event 1, whose page URL and title are checked.
        assertEquals(AppRun.backend() + "eventer/events/1", event.getIntent().getStringExtra("url"));
    }

    @Test
    public void theAppOpenedFromANotificationRunsItsAction() {
        assertTrue(AppRun.shown(Pushes.open(launch("Show Profile", "1"))) instanceof ProfileFragment);
        assertTrue(AppRun.shown(Pushes.open(launch("User Approved", "1"))) instanceof FantasyFragment);

        // A message and an unknown action have no screen of their own: the fantasy screen shows.
        MainActivity chats = Pushes.open(launch("finder_message", "103"));
        // The message action counts one unread chat on the bottom bar.
        assertEquals("1", AppRun.text(chats, R.id.bottomBarChatsCounter));
        assertTrue(AppRun.shown(chats) instanceof FantasyFragment);
        assertTrue(AppRun.shown(Pushes.open(launch("no_such_action", "1"))) instanceof FantasyFragment);

        MainActivity fix = Pushes.open(launch("Fix User Details", "1"));
        Intent welcome = shadowOf(fix).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(welcome.getBooleanExtra("shouldFixDetails", false));
        // Fix User Details opens the welcome flow with shouldFixDetails set and finishes the main
        // screen.
        assertTrue(fix.isFinishing());

        // The match dialog stands over the fantasy screen, which stays when it closes.
        MainActivity match = Pushes.open(launch("finder_match", "103"));
        Pushes.awaitMatchDialog(match);
        assertTrue(AppRun.shown(match) instanceof FantasyFragment);
    }

    @Test
    public void eachNotificationOpensItsOwnAction() throws Exception {
        Pushes.appInBackground();
        Pushes.deliver("message", "Amit wrote", "client_action", "finder_message", "linkable_id", "105", "notification_id", "5");
        Pushes.deliver("message", "A match!", "client_action", "finder_match", "linkable_id", "101", "notification_id", "6");

        // Tapped in reverse order, so each intent is shown to carry its own action and id rather
        // than the latest push's.
        notification(6).contentIntent.send();
        Intent match = shadowOf(app).getNextStartedActivity();
        assertEquals("finder_match", match.getStringExtra("action"));
        assertEquals("101", match.getStringExtra("actionId"));
        notification(5).contentIntent.send();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals("finder_message", message.getStringExtra("action"));
        assertEquals("105", message.getStringExtra("actionId"));
    }

    @Test
    public void withoutListenersOrInTheBackgroundAPushBecomesANotification() {
        // Nothing listens yet: even in front, the push is a notification, on the shared id.
        Pushes.deliver("message", "Welcome back");
        // With no notification_id given, the push is posted under 10001.
        assertEquals("Welcome back", notification(10001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        MainActivity main = AppRun.launch(MainActivity.class);
        Pushes.appInBackground();
        Pushes.deliver("message", "Tal wrote", "client_action", "finder_message", "linkable_id", "103");
        // The later notification replaces the earlier one, and the open main screen counts the message.
        assertEquals("Tal wrote", notification(10001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Only one notification remains, so the second push replaced the first on the shared id.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals("1", AppRun.text(main, R.id.bottomBarChatsCounter));
        // No in-app banner shows while the app is in the background.
        assertNull(Pushes.banner(main));

        Pushes.deliver("message", "A match!", "client_action", "finder_match", "linkable_id", "103");
        // A match push in the background still raises the match dialog on the open main screen.
        Pushes.awaitMatchDialog(main);
    }

    private Intent launch(String action, String actionId) {
        // Carries the same action and actionId extras a notification tap does, to start the app as
        // if from one.
        return new Intent(app, SplashActivity.class).putExtra("action", action).putExtra("actionId", actionId);
    }
}
