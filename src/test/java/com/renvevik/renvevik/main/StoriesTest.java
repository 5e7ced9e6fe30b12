/*
 * Checks the header's story ring and StoriesActivity against the seeded backend's three stories.
 * open() taps the header's story button and returns the started intent, from which each test
 * builds the player with Robolectric. seen() reads the member's seen_stories list from the admin
 * user endpoint, so progress is checked on the backend rather than on screen. Timing runs on
 * Robolectric's main-looper clock: the tests wait or idle it forward so each story's timer can
 * advance the pager.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitStarted;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The header's story ring and the story player. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest extends AppTestBase {

    @Test
    public void newStoriesSpinTheRingAndPlayThroughMarkingEachSeen() {
        MainActivity main = approved();
        View ring = main.findViewById(R.id.headerViewStoryCircle);
        assertTrue(ring.isShown());
        // A non-null animation on the ring means there are stories to watch.
        assertNotNull("the ring spins", ring.getAnimation());

        Intent opened = open(main);
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class, opened).setup().get();
        ViewPager pages = stories.findViewById(R.id.storiesActViewPager);
        // One progress segment per story: three children for the three seeded stories.
        assertEquals(3, ((ViewGroup) stories.findViewById(R.id.storiesProgress)).getChildCount());
        assertEquals(0, pages.getCurrentItem());
        // Showing a story marks it seen on the backend, so only story 1 is listed at first.
        AppRun.waitUntil("the first story seen", () -> seen().equals("[1]"));
        // The first story lasts its 4 s, then the next one shows.
        long start = SystemClock.uptimeMillis();
        AppRun.waitUntil("the second story", () -> pages.getCurrentItem() == 1);
        // The gap until page 1 must exceed 3000 ms; a story that ran its full time meets this,
        // while one that skipped at once would not.
        assertTrue(SystemClock.uptimeMillis() - start > 3000);

        // The left and right zones step back and forward: from item 1, left gives 0, then two
        // rights give 2, the last story.
        tap(stories, R.id.storiesyActLeft);
        assertEquals(0, pages.getCurrentItem());
        tap(stories, R.id.storiesyActRight);
        tap(stories, R.id.storiesyActRight);
        assertEquals(2, pages.getCurrentItem());
        // Reaching the last story marks all three seen, and the player then finishes on its own.
        AppRun.waitUntil("every story seen", () -> seen().equals("[1,2,3]"));
        AppRun.waitUntil("the player to close after the last", stories::isFinishing);

        // The player's result is handed back to MainActivity by hand, as Robolectric does not
        // deliver it; with every story seen the ring hides.
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        AppRun.waitUntil("the ring to stop", () -> !ring.isShown());
    }

    @Test
    public void holdingAStoryPausesIt() {
        MainActivity main = approved();
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class, open(main)).setup().get();
        ViewPager pages = stories.findViewById(R.id.storiesActViewPager);
        AppRun.waitUntil("the first story seen", () -> seen().equals("[1]"));
        View right = stories.findViewById(R.id.storiesyActRight);

        // idleFor advances the main-looper clock and runs whatever comes due, so 500 ms of the
        // first story pass before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long down = SystemClock.uptimeMillis();
        // A DOWN with no UP is a hold: 6 more seconds, past the story's length, must leave the
        // pager on item 0.
        right.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("held past its 4 s", 0, pages.getCurrentItem());
        long up = SystemClock.uptimeMillis();
        // The UP keeps the DOWN time as its downTime, so the gesture is one long press; it must
        // not act as a right-side tap.
        right.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("a hold is no tap", 0, pages.getCurrentItem());
        // After release the timer goes on and moves to the next story without closing the player.
        AppRun.waitUntil("the story to go on", () -> pages.getCurrentItem() == 1);
        assertFalse(stories.isFinishing());
    }

    @Test
    public void theTurnedPlayerShowsItsStoryAgain() {
        MainActivity main = approved();
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class, open(main)).setup().get();
        AppRun.waitUntil("the first story seen", () -> seen().equals("[1]"));
        // After rotation the recreated player must load the current story's image again; the wait
        // passes once the page at the scroll offset has a drawable.
        StoriesActivity turned = AppRun.rotate(stories);
        ViewPager pages = turned.findViewById(R.id.storiesActViewPager);
        AppRun.waitUntil("the story's picture", () -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                if (page.getLeft() == pages.getScrollX()
                        && ((ImageView) page.findViewById(R.id.storiesFragImg)).getDrawable() != null) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Taps the header's story button; returns the player it starts (for result). */
    private static Intent open(MainActivity main) {
        // Only the intent is returned; callers that check results keep it so receiveResult can
        // match the request.
        tap(main, R.id.headerViewStoryBtn);
        Intent player = awaitStarted(main);
        assertEquals(StoriesActivity.class.getName(), player.getComponent().getClassName());
        return player;
    }

    /** The stories the backend has marked seen by the member. */
    private static String seen() {
        String user = AppRun.http("GET", "admin/users/1", "");
        // Pulls the seen_stories array out of the user JSON: for a body containing
        // "seen_stories":[1,2] the result is "[1,2]". If the key is absent, the whole body comes
        // back unchanged, so the callers' equality checks fail.
        return user.replaceAll(".*\"seen_stories\":(\\[[^]]*]).*", "$1");
    }
}
