package com.renvevik.renvevik.finder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What a user does on the main screen, for the finder and chat tests. */
public final class Steps {
    private static long fingerDown;
    private static float fingerX;
    private static float fingerY;

    private Steps() {
    }

    /** The seeded approved member from the launcher to the main screen, the full-screen ad closed. */
    public static MainActivity signedIn() {
        AppRun.pauseFrames();
        MainActivity main = AppRun.launchMain("seed-token-approved", FantasyFragment.class);
        // The ad comes over the first screen; its close button shows after a while.
        AppRun.waitUntil("the full-screen ad", () -> main.getFragmentByTag("ad_tag") != null);
        DialogFragment ad = (DialogFragment) main.getFragmentByTag("ad_tag");
        AppRun.waitUntil("the ad's close button", () -> ad.getDialog() != null
                && ad.getDialog().findViewById(R.id.fullScreenAdCloseBtn).isShown());
        AppRun.tap(ad.getDialog().findViewById(R.id.fullScreenAdCloseBtn));
        AppRun.waitUntil("the ad closed", () -> main.getFragmentByTag("ad_tag") == null);
        return main;
    }

    /** The member has been through the finder tutorial before (the flag the app keeps). */
    public static void tutorialDone() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isFirstTimeInFinder", false).commit();
    }

    /** The signed-in member, past the tutorial, on the finder tab. */
    public static MainActivity finder() {
        tutorialDone();
        MainActivity main = signedIn();
        AppRun.tap(main, R.id.bottomBarFinderTab);
        AppRun.awaitScreen(main, TinderFinderFragment.class);
        return main;
    }

    /** The finder with the three seeded leads dealt. */
    public static MainActivity finderWithLeads() {
        MainActivity main = finder();
        ViewGroup deck = main.findViewById(R.id.swipeView);
        AppRun.waitUntil("the leads", () -> deck.getChildCount() == 3);
        return main;
    }

    /** What the stub holds for member 1 (admin view), as its JSON text. */
    public static String user1() {
        return AppRun.http("GET", "admin/users/1", "");
    }

    /** A finger down at (x, y) of the view, moved by (dx, dy) in steps, then up unless keepDown. */
    public static void drag(View view, float x, float y, float dx, float dy, boolean keepDown) {
        fingerDown = SystemClock.uptimeMillis();
        send(view, fingerDown, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            fingerX = x + dx * i / 10;
            fingerY = y + dy * i / 10;
            send(view, fingerDown, MotionEvent.ACTION_MOVE, fingerX, fingerY);
        }
        if (!keepDown) {
            lift(view);
        }
        AppRun.settle();
    }

    /** The finger of a drag kept down goes up where it is. */
    public static void lift(View view) {
        send(view, fingerDown, MotionEvent.ACTION_UP, fingerX, fingerY);
        AppRun.settle();
    }

    /** A press and release on the view (as the finder's like and nope buttons take them). */
    public static void press(View view) {
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, 5, 5);
        send(view, down, MotionEvent.ACTION_UP, 5, 5);
        AppRun.settle();
    }

    private static void send(View view, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The top card of the finder's deck (drawn last). */
    public static ViewGroup topCard(MainActivity main) {
        ViewGroup deck = main.findViewById(R.id.swipeView);
        return (ViewGroup) deck.getChildAt(deck.getChildCount() - 1);
    }

    /** Drags the finder's top card by a fraction of the deck's width and height, and lets go. */
    public static void swipeTopCard(MainActivity main, float fx, float fy) {
        dragTopCard(main, fx, fy, false);
    }

    public static void dragTopCard(MainActivity main, float fx, float fy, boolean keepDown) {
        AppRun.settle();
        ViewGroup deck = main.findViewById(R.id.swipeView);
        View card = topCard(main);
        drag(deck, card.getLeft() + card.getWidth() / 2f, card.getTop() + card.getHeight() / 2f,
                deck.getWidth() * fx, deck.getHeight() * fy, keepDown);
    }

    /** The activity the main screen started, shown over it: the main screen pauses meanwhile. */
    public static <T extends Activity> T opened(MainActivity main, Class<T> type) {
        T next = AppRun.next(main, type);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        AppRun.settle();
        return next;
    }

    /** Hands the result of an activity opened over the main screen back to it, which resumes. */
    public static void returnTo(MainActivity main, Activity finished) {
        assertTrue("the activity finished", finished.isFinishing());
        shadowOf(main).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "result"));
        AppRun.settle();
    }
}
