package com.renvevik.renvevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubbackend.StubBackend;

/**
 * Runs the app as its host would under Robolectric: the stub backend on 127.0.0.1 (one a JVM,
 * pointed at by the renvevik.server setting), the main looper, and the activities the app starts.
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

    /** Stores a session the way the app does after login (the in-app token UserManager reads). */
    public static void signIn(String inAppToken) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("inAppToken", inAppToken).commit();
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

    /** Starts the activity the given one asked for, once it has asked. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] intent = new Intent[1];
        waitUntil(expected.getSimpleName() + " to be started",
                () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent[0]);
        return controller.setup().get();
    }

    /** The launcher's activity, through its splash delays, up to the next screen it starts. */
    public static <T extends Activity> T launch(Class<T> expected) {
        backend();
        Activity splash = Robolectric.buildActivity(
                com.renvevik.renvevik.ui.features.splash.SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return next(splash, expected);
    }
}
