package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.main.MainScreens.*;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExploreMainTest {
    @BeforeClass public static void b() { AppRun.backend(); }
    @Before public void r() { AppRun.resetBackend(); }

    static void p(MainActivity m, String what) {
        Fragment f = shown(m);
        System.out.println("### " + what + ": " + (f == null ? null : f.getClass().getSimpleName() + "/" + f.getTag())
            + " title=" + text(m, R.id.headerViewTopTitle) + " visibleHeader=" + m.findViewById(R.id.mainActHeaderView).isShown()
            + " bar=" + m.findViewById(R.id.mainActFooterView).isShown());
    }

    @org.junit.Ignore @Test public void nav() {
        MainActivity m = approved();
        p(m, "start");
        click(m, R.id.bottomBarFinderTab); p(m, "finder");
        click(m, R.id.bottomBarChatsTab); p(m, "chats");
        click(m, R.id.bottomBarProfileTab); p(m, "profile");
        click(m, R.id.bottomBarEnterForumTab); p(m, "enter");
        AppRun.waitUntil("x", () -> true);
        m.onBackPressed(); AppRun.waitUntil("x", () -> true); p(m, "back");
        click(m, R.id.bottomBarFinderTab); p(m, "finder2");
        click(shown(m), R.id.tinderTutorialFragStartBtn); p(m, "tut-start");
        click(m, R.id.headerViewBackBtn); p(m, "back from pictures");
    }

    @Test public void pendingApproved() {
        MainActivity m = pending();
        p(m, "pending");
        click(shown(m), R.id.signUpCompleteActCallUsPhone);
        Intent i = started(m); System.out.println("### dial " + i);
        click(shown(m), R.id.signUpCompleteActExpressBtn);
        i = started(m); System.out.println("### express " + i + " " + i.getExtras());
        click(shown(m), R.id.signUpCompleteActEnterForumBtn); p(m, "enter");
        m.onBackPressed(); AppRun.waitUntil("x", () -> true); p(m, "back");
        System.out.println("### approve " + AppRun.http("POST", "admin/users/2/approve", ""));
        Map<String, String> d = new HashMap<>();
        d.put("message", "Welcome! Your membership was approved");
        d.put("client_action", "User Approved");
        d.put("linkable_id", "2");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        push(d);
        try { AppRun.waitUntil("fantasy", () -> shown(m) instanceof com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment); } catch (AssertionError e) { System.out.println("### " + e); }
        org.robolectric.shadows.ShadowLog.stream = null;
        p(m, "after push");
    }
}
