package com.renvevik.renvevik.finder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.sendbird.android.SendBird;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** What a user does on the main screen, for the finder and chat tests. */
public final class Steps {
    private static long fingerDown;
    private static float fingerX;
    private static float fingerY;

    private Steps() {
    }

    /** The seeded approved member from the launcher to the main screen, the full-screen ad closed. */
    public static MainActivity signedIn() {
        // The match dialog's confetti never stops: frames are drawn only as the clock moves, or
        // running the looper until idle would never end.
        ShadowChoreographer.setPaused(true);
        // Statics outlive a test as they would not outlive the app's process: a new run starts
        // without the push listeners of earlier tests' activities, and with ButterKnife's click
        // debouncing open (a click on a view outside any window leaves it shut).
        MyFirebaseMessagingService.listeners = null;
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.waitUntil("the main screen", () -> main.getFragmentByTag("fantasy_tag") != null);
        // The ad comes over the first screen; its close button shows after a while.
        AppRun.waitUntil("the full-screen ad", () -> main.getFragmentByTag("ad_tag") != null);
        DialogFragment ad = (DialogFragment) main.getFragmentByTag("ad_tag");
        AppRun.waitUntil("the ad's close button", () -> ad.getDialog() != null
                && ad.getDialog().findViewById(R.id.fullScreenAdCloseBtn).isShown());
        tap(ad.getDialog().findViewById(R.id.fullScreenAdCloseBtn));
        AppRun.waitUntil("the ad closed", () -> main.getFragmentByTag("ad_tag") == null);
        return main;
    }

    /** The member has been through the finder tutorial before (the flag the app keeps). */
    public static void tutorialDone() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isFirstTimeInFinder", false).commit();
    }

    /** Taps a view the user sees and lets the app settle. */
    public static void tap(View view) {
        // A click on a view not yet in a window (a dialog just shown) would leave ButterKnife's
        // click debouncing shut: it opens again only once the view is attached.
        AppRun.waitUntil("the view in its window", view::isAttachedToWindow);
        assertTrue("tapped view is shown", view.isShown());
        view.performClick();
        settle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view of the dialog fragment shown under the tag. */
    public static void tapInDialog(FragmentActivity activity, String tag, int id) {
        tapInDialog(activity.getSupportFragmentManager(), tag, id);
    }

    public static void tapInDialog(FragmentManager fragments, String tag, int id) {
        AppRun.waitUntil(tag, () -> fragments.findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        AppRun.waitUntil(tag + " shown", () -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        tap(dialog.getDialog().findViewById(id));
    }

    /** Runs the main looper and its clock for a tenth of a second. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The screen in the main container. */
    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    public static <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type) {
        AppRun.waitUntil(type.getSimpleName(), () -> type.isInstance(screen(main)) && screen(main).isResumed());
        return type.cast(screen(main));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
        settle();
    }

    /** The finger of a drag kept down goes up where it is. */
    public static void lift(View view) {
        send(view, fingerDown, MotionEvent.ACTION_UP, fingerX, fingerY);
        settle();
    }

    /** A press and release on the view (as the finder's like and nope buttons take them). */
    public static void press(View view) {
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, 5, 5);
        send(view, down, MotionEvent.ACTION_UP, 5, 5);
        settle();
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
        settle();
        ViewGroup deck = main.findViewById(R.id.swipeView);
        View card = topCard(main);
        drag(deck, card.getLeft() + card.getWidth() / 2f, card.getTop() + card.getHeight() / 2f,
                deck.getWidth() * fx, deck.getHeight() * fy, keepDown);
    }

    /** The activity the main screen started, shown over it: the main screen pauses meanwhile. */
    public static <T extends Activity> T opened(MainActivity main, Class<T> type) {
        T next = AppRun.next(main, type);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        settle();
        return next;
    }

    /** Hands the result of an activity opened over the main screen back to it, which resumes. */
    public static void returnTo(MainActivity main, Activity finished) {
        assertTrue("the activity finished", finished.isFinishing());
        shadowOf(main).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "result"));
        settle();
    }

    /** The chat stand-in's state is static: each test ends disconnected. */
    public static void disconnectChat() {
        SendBird.disconnect(null);
        AppRun.waitUntil("the chat to disconnect",
                () -> SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED);
    }
}
