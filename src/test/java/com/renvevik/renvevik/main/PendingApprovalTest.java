/*
 * Covers the member still waiting for approval: the pending screen's call, express and entry-pass
 * buttons, and the switch to the full app when an approval push arrives. The fixed w360dp-h740dp
 * qualifiers give the layout a known size, which the overlap check between the entry pass's finish
 * button and its banner depends on. The approval test first approves through the admin endpoint
 * and confirms that the backend queued a notification. It then delivers that notification's data
 * itself with push().
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.shown;
import static com.renvevik.renvevik.AppRun.started;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.back;
import static com.renvevik.renvevik.main.MainScreens.pending;
import static com.renvevik.renvevik.main.MainScreens.push;
import static com.renvevik.renvevik.main.MainScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The pending member's screen, and the admin's approval reaching the app as a push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PendingApprovalTest extends AppTestBase {

    @Test
    public void thePendingScreenCallsOpensExpressAndAGuestEntryPass() {
        // Pending members see neither the header nor the bottom bar.
        MainActivity main = pending();
        assertFalse(visible(main, R.id.mainActHeaderView));
        assertFalse(visible(main, R.id.mainActFooterView));

        // Each button starts an intent that started() returns; the call button's ACTION_DIAL with
        // a tel: URI opens the dialer rather than placing a call.
        tap(shown(main), R.id.signUpCompleteActCallUsPhone);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0501234567", dial.getDataString());

        tap(shown(main), R.id.signUpCompleteActExpressBtn);
        Intent express = started(main);
        assertEquals(WebViewActivity.class.getName(), express.getComponent().getClassName());
        // The express page URL carries the pending member's phone as a query parameter, and the
        // intent also sets the EXPRESS title extra.
        assertEquals(AppRun.backend() + "eventer/express?phone=0500000002", express.getStringExtra("url"));
        assertEquals("EXPRESS", express.getStringExtra("title"));

        // The guest entry pass shows a finish button and a banner, and the bottom bar stays hidden
        // for a pending member.
        tap(shown(main), R.id.signUpCompleteActEnterForumBtn);
        EnterRenveVikFragment pass = awaitScreen(main, EnterRenveVikFragment.class);
        View finish = pass.getView().findViewById(R.id.enterForumFragFinishBtn);
        View banner = pass.getView().findViewById(R.id.enterForumFragAdLayout);
        // The banner shows later, so its visibility is awaited before its bounds are read; a
        // hidden banner leaves its Rect at zero and the overlap check would pass trivially.
        AppRun.waitUntil("the banner", banner::isShown);
        Rect button = new Rect();
        Rect ad = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this also
        // proves the button is visible; for the banner only the bounds are used.
        assertTrue("a guest can go back from the pass", finish.getGlobalVisibleRect(button));
        banner.getGlobalVisibleRect(ad);
        assertFalse("the banner leaves the button free", Rect.intersects(button, ad));
        assertFalse(visible(main, R.id.mainActFooterView));
        // Back from the guest pass goes to the pending screen, not to fantasy.
        back(main);
        awaitScreen(main, PendingApprovalFragment.class);
    }

    @Test
    public void theApprovalNotificationTakesTheMemberToFantasy() {
        MainActivity main = pending();
        // Approves user 2 on the backend; the pending member's notification list must then hold
        // one named User Approved.
        AppRun.http("POST", "admin/users/2/approve", "");
        // The approval queued its notification; it reaches the device as a push of its data.
        String list = AppRun.http("GET", "api/v1/notifications?in_app_token=seed-token-pending", "");
        // The whole JSON is the failure message, so a miss shows what the list held.
        assertTrue(list, list.contains("\"name\":\"User Approved\""));
        Map<String, String> approved = new HashMap<>();
        approved.put("message", "Welcome! Your membership was approved");
        // The client_action and linkable_id mirror the queued notification's name and the approved
        // user's id.
        approved.put("client_action", "User Approved");
        approved.put("linkable_id", "2");
        push(approved);

        // The push alone moves the app from the pending screen to fantasy, now with the bottom bar
        // shown.
        awaitScreen(main, FantasyFragment.class);
        assertTrue(visible(main, R.id.mainActFooterView));
        assertEquals("FANTASY", text(main, R.id.headerViewSubTitle));

        // The app fetches the member's details again; nothing on screen tells when they came.
        AppRun.runFor("the member's details", 500);
        // The member's pass hides the finish button that the guest pass showed; this depends on
        // the refetched details, hence the fixed wait above.
        tap(main, R.id.bottomBarEnterForumTab);
        EnterRenveVikFragment pass = awaitScreen(main, EnterRenveVikFragment.class);
        assertFalse("a member's pass", pass.getView().findViewById(R.id.enterForumFragFinishBtn).isShown());
        assertTrue(visible(main, R.id.mainActFooterView));
        // For a member, Back from the pass returns to fantasy, unlike the pending case.
        back(main);
        awaitScreen(main, FantasyFragment.class);
    }
}
