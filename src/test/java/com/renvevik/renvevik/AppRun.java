package com.renvevik.renvevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.sendbird.android.SendBird;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubbackend.StubBackend;

/**
 * Runs the app as its host would under Robolectric: the stub backend on 127.0.0.1 (one a JVM,
 * pointed at by the renvevik.server setting), the main looper, and the activities the app starts;
 * and the steps every area's tests take as the user does: tapping, reading a text, the screen shown.
 */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the stub backend unless renvevik.server already points at one; returns its origin. */
    public static synchronized String backend() {
        String origin = System.getProperty("renvevik.server");
        if (origin == null) {
            try {
                origin = StubBackend.start(0).origin();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("renvevik.server", origin);
        }
        return origin;
    }

    /** Puts the backend back to its seed. */
    public static void resetBackend() {
        http("POST", "admin/reset", "");
    }

    /** A call to the stub backend by path under its origin; returns the body. */
    public static String http(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend() + path).openConnection();
            c.setRequestMethod(method);
            if (!method.equals("GET")) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stub holds for a member (admin view). */
    public static JsonObject member(long id) {
        return new JsonParser().parse(http("GET", "admin/users/" + id, "")).getAsJsonObject();
    }

    /** Stores a session the way the app does after login (the in-app token UserManager reads). */
    public static void signIn(String inAppToken) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("inAppToken", inAppToken).commit();
    }

    /**
     * Statics outlive a test as they would not outlive the app's process: a new run starts
     * without the push listeners of earlier activities (the messaging service keeps them in a
     * static list), and with ButterKnife's click debouncing open (a click on a view outside any
     * window leaves it shut).
     */
    public static void clearStatics() {
        MyFirebaseMessagingService.listeners = null;
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Frames are drawn only as the clock moves: the match dialog's confetti never stops, and
     * running the looper until idle would never end.
     */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The chat stand-in's state is static: each test ends disconnected. */
    public static void disconnectChat() {
        SendBird.disconnect(null);
        waitUntil("the chat to disconnect", () -> SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app and the stub run for a while of real time (replies come on background threads),
     * for what nothing on screen tells the end of.
     */
    public static void runFor(String what, long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(what, () -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper and its clock for a tenth of a second. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The activity the given one started last (or null), taken off its list. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until the given activity starts another one, and returns its intent. */
    public static Intent awaitStarted(Activity from) {
        return awaitStarted(from, "an activity");
    }

    private static Intent awaitStarted(Activity from, String what) {
        Intent[] intent = new Intent[1];
        waitUntil(what + " to be started", () -> (intent[0] = started(from)) != null);
        return intent[0];
    }

    /** Starts the activity the given one asked for, once it has asked. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = awaitStarted(from, expected.getSimpleName());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /**
     * The phone is turned: the activity saves its state and what it keeps across the change, and
     * a new one is built from them.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotate(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state);
        Object kept = ReflectionHelpers.callInstanceMethod(Activity.class, activity, "retainNonConfigurationInstances");
        controller.destroy();
        ActivityController<T> next = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent());
        ReflectionHelpers.setField(Activity.class, next.get(), "mLastNonConfigurationInstances", kept);
        return next.create(state).start().restoreInstanceState(state).postCreate(state).resume().visible().get();
    }

    /** The launcher's activity, through its splash delays, up to the next screen it starts. */
    public static <T extends Activity> T launch(Class<T> expected) {
        return launch(null, expected);
    }

    /** The launcher's activity started by the given intent (a tapped notification, a restart). */
    public static <T extends Activity> T launch(Intent launcher, Class<T> expected) {
        backend();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return next(splash, expected);
    }

    /**
     * A new run of the app with the given session, from the launcher to MainActivity showing the
     * given first screen.
     */
    public static MainActivity launchMain(String inAppToken, Class<? extends Fragment> first) {
        clearStatics();
        signIn(inAppToken);
        MainActivity main = launch(MainActivity.class);
        awaitScreen(main, first);
        return main;
    }

    /** The screen (fragment) the main container shows. */
    public static Fragment shown(MainActivity main) {
        return shown(main, R.id.mainContainer);
    }

    /** The screen (fragment) the welcome container shows. */
    public static Fragment shown(WelcomeActivity welcome) {
        return shown(welcome, R.id.welcomeContainer);
    }

    /** Waits until the main container shows a screen of the given class, resumed with its view. */
    public static <T extends Fragment> T awaitScreen(MainActivity main, Class<T> screen) {
        return awaitScreen(main, R.id.mainContainer, screen);
    }

    /** Waits until the welcome container shows a screen of the given class, resumed with its view. */
    public static <T extends Fragment> T awaitScreen(WelcomeActivity welcome, Class<T> screen) {
        return awaitScreen(welcome, R.id.welcomeContainer, screen);
    }

    private static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static <T extends Fragment> T awaitScreen(FragmentActivity activity, int container, Class<T> screen) {
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown(activity, container))
                && shown(activity, container).isResumed() && shown(activity, container).getView() != null);
        return screen.cast(shown(activity, container));
    }

    /**
     * Taps a view the user sees, then lets the app settle. The view must be in its window first:
     * ButterKnife's click debouncing shuts on a click and opens again only by a post to the view,
     * which runs once the view is attached; a click on a view outside any window (a dialog just
     * shown) would leave every later click unheard.
     */
    public static void tap(View view) {
        waitUntil("the view in its window", view::isAttachedToWindow);
        assertTrue("tapped view is shown", view.isShown());
        view.performClick();
        settle();
    }

    public static void tap(Activity activity, int id) {
        tap(find(activity.findViewById(id), activity, id));
    }

    public static void tap(Fragment screen, int id) {
        tap(find(screen.getView().findViewById(id), screen.requireActivity(), id));
    }

    /** Taps a view of the dialog fragment shown under the tag. */
    public static void tapInDialog(FragmentActivity activity, String tag, int id) {
        tapInDialog(activity.getSupportFragmentManager(), tag, id);
    }

    public static void tapInDialog(FragmentManager fragments, String tag, int id) {
        waitUntil(tag, () -> fragments.findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        waitUntil(tag + " shown", () -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        tap(dialog.getDialog().findViewById(id));
    }

    private static View find(View view, Activity activity, int id) {
        if (view == null) {
            throw new AssertionError("no " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        return view;
    }

    /** The text of a TextView under the activity, the screen or the view. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Fragment screen, int id) {
        return text(screen.getView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A picture on the device (one of the stub's seed pictures, copied to the app's cache). */
    public static File picture(Activity activity, String seedName) {
        try {
            File file = new File(activity.getCacheDir(), "picked-" + seedName);
            Files.copy(new File("stubs/files/" + seedName).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plays the user on the crop screen the activity started: the picture is picked in the picker
     * the cropper opens, then the crop button is tapped; the crop's result goes back to the
     * activity. Returns the cropped file.
     */
    public static File crop(Activity from, File picture) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil("the cropper to be started",
                () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        if (!CropImageActivity.class.getName().equals(started[0].intent.getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].intent.getComponent());
        }
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started[0].intent).setup().get();
        cropIn(crop, picture);
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(from).receiveResult(started[0].intent, shadowOf(crop).getResultCode(), result);
        waitUntil("the crop result", () -> true);
        return new File(result.getData().getPath());
    }

    /** On the crop screen: the picture picked in the picker it opened, then its crop button tapped. */
    public static void cropIn(CropImageActivity crop, File picture) {
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        tap(screen.getChildAt(screen.getChildCount() - 1)); // the crop button under the picture
    }
}
