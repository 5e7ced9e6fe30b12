/*
 * Drives MainActivity with pushes handed to the messaging service through Pushes.deliver, and
 * checks the in-app banner that appears over the content view. Each push names a client_action,
 * and the tests check which badge icon and text the banner shows for it and where tapping the
 * banner leads. They also check that a message push adds one to the header's notification counter
 * and that the chats tab counter then reads 1. Two cases must show no banner: a message push while
 * the chats screen is open, and a match push, which opens the match dialog instead. Before each
 * test, frames are paused and the main screen is launched for the approved member on the fantasy
 * screen.
 */
package com.renvevik.renvevik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pushes while the main screen is in front: the banner over it, its tap, and the counters. */
@RunWith(RobolectricTestRunner.class)
public class InAppPushTest extends AppTestBase {

    /**
     * openMain sets this again before each test.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        AppRun.pauseFrames();
        main = AppRun.launchMain("seed-token-approved", FantasyFragment.class);
    }

    @Test
    public void aMessageBannerCountsItAndItsTapOpensTheChats() {
        // The header counter is read first because it may not start at zero, and the checks below
        // compare against this value plus one.
        String before = AppRun.text(main, R.id.headerViewNotificationsCounter);
        Pushes.deliver("message", "Tal sent you a message", "client_action", "finder_message", "linkable_id", "103");

        View banner = Pushes.banner(main);
        assertEquals("Tal sent you a message", bannerText(banner));
        assertEquals(R.drawable.badge_forum_logo, bannerIcon(banner));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), AppRun.text(main, R.id.headerViewNotificationsCounter));
        assertEquals("1", AppRun.text(main, R.id.bottomBarChatsCounter));

        AppRun.tap(banner);
        AppRun.awaitScreen(main, MyChatsFragment.class);
        // The banner is gone after the tap, so the null check after the next push shows that push
        // added no banner.
        assertNull(Pushes.banner(main));

        // Inside the chats a push shows nothing and counts nothing.
        Pushes.deliver("message", "Tal again", "client_action", "finder_message", "linkable_id", "103");
        assertNull(Pushes.banner(main));
        // The count is still the earlier value plus one, so the push that arrived inside the chats
        // raised nothing.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), AppRun.text(main, R.id.headerViewNotificationsCounter));
    }

    @Test
    public void eachActionPicksItsBannerIconAndTap() {
        Pushes.deliver("message", "New event", "client_action", "event_new", "linkable_id", "2");
        assertEquals(R.drawable.badge_tickets, bannerIcon(Pushes.banner(main)));
        Pushes.deliver("message", "Someone liked you", "client_action", "like_by_someone", "linkable_id", "5");
        assertEquals(R.drawable.badge_like, bannerIcon(Pushes.banner(main)));
        assertEquals("Someone liked you", bannerText(Pushes.banner(main)));

        // Approval: the banner's tap brings the approved member back to the fantasy screen.
        Pushes.deliver("message", "You are in", "client_action", "User Approved", "linkable_id", "1");
        // The banner is kept before switching to the profile tab, so its later tap shows that it
        // leads back to the fantasy screen from another screen.
        View approved = Pushes.banner(main);
        AppRun.tap(main, R.id.bottomBarProfileTab);
        AppRun.awaitScreen(main, ProfileFragment.class);
        AppRun.tap(approved);
        AppRun.awaitScreen(main, FantasyFragment.class);

        // A match shows its dialog, not a banner.
        Pushes.deliver("message", "A match!", "client_action", "finder_match", "linkable_id", "103");
        assertNull(Pushes.banner(main));
        Pushes.awaitMatchDialog(main);
    }

    /**
     * Takes the banner's first child as a row and returns the text of that row's last child, so a
     * different child layout in the banner fails here with a ClassCastException.
     */
    private static String bannerText(View banner) {
        assertNotNull("a banner is shown", banner);
        ViewGroup row = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }

    /**
     * Takes the row's first child as the icon and asks Robolectric's drawable shadow which
     * resource it was created from, so callers compare R.drawable ids rather than bitmaps.
     */
    private static int bannerIcon(View banner) {
        assertNotNull("a banner is shown", banner);
        ViewGroup row = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        assertTrue(row.getChildAt(0) instanceof ImageView);
        return shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }
}
