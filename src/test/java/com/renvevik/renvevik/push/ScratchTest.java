package com.renvevik.renvevik.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @BeforeClass
    public static void backend() { AppRun.backend(); }

    @Before
    public void reset() { AppRun.resetBackend(); MyFirebaseMessagingService.listeners = null; }

    @Test
    public void background() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.signIn("seed-token-approved");
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("message", "Party tonight");
        push.putExtra("client_action", "Show Event");
        push.putExtra("linkable_id", "1");
        push.putExtra("notification_id", "77");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.waitUntil("notification", () -> shadowOf(nm).getNotification(77) != null);
        Notification n = shadowOf(nm).getNotification(77);
        System.out.println("channel " + n.getChannelId() + " text " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " title " + n.extras.getCharSequence(Notification.EXTRA_TITLE));
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tap = shadowOf(app).getNextStartedActivity();
        System.out.println("tap " + tap + " " + tap.getExtras());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        MainActivity main = AppRun.next(splash, MainActivity.class);
        WebViewActivity web = AppRun.next(main, WebViewActivity.class);
        System.out.println("web " + web.getIntent().getExtras() + " " + shadowOf((android.webkit.WebView) web.findViewById(com.renvevik.renvevik.R.id.webViewActWebView)).getLastLoadedUrl());
    }

    @Test
    public void foreground() throws Exception {
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.waitUntil("settle", () -> true);
        android.widget.TextView counter = main.findViewById(com.renvevik.renvevik.R.id.headerViewNotificationsCounter);
        System.out.println("counter before " + counter.getText() + " listeners " + MyFirebaseMessagingService.listeners);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("message", "Tal sent you a message");
        push.putExtra("client_action", "finder_message");
        push.putExtra("linkable_id", "103");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        android.view.ViewGroup content = main.findViewById(android.R.id.content);
        AppRun.waitUntil("banner", () -> content.findViewWithTag(com.tapadoo.alerter.Alerter.BANNER_TAG) != null);
        android.view.View banner = content.findViewWithTag(com.tapadoo.alerter.Alerter.BANNER_TAG);
        System.out.println("counter after " + counter.getText() + " chats " + ((android.widget.TextView) main.findViewById(com.renvevik.renvevik.R.id.bottomBarChatsCounter)).getText());
        banner.performClick();
        AppRun.waitUntil("settle", () -> true);
        System.out.println("fragment " + main.getSupportFragmentManager().findFragmentById(com.renvevik.renvevik.R.id.mainContainer));
        main.findViewById(com.renvevik.renvevik.R.id.bottomBarChatsTab).performClick();
        AppRun.waitUntil("settle", () -> true);
        System.out.println("fragment " + main.getSupportFragmentManager().findFragmentById(com.renvevik.renvevik.R.id.mainContainer));
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        Thread.sleep(500);
        AppRun.waitUntil("settle", () -> true);
        System.out.println("banner in chats " + content.findViewWithTag(com.tapadoo.alerter.Alerter.BANNER_TAG) + " counter " + counter.getText());
    }
}
