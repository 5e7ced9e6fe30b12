/*
 * Drives a lead's profile through the UI against the stub backend. A card's picture is tapped to
 * open the profile activity and a button there is tapped. The result is handed back to the paused
 * main screen, and the stub's admin views show what the app sent. Each test starts from the
 * three-card deck that Steps.finderWithLeads waits for.
 */
package com.renvevik.renvevik.finder;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.finder.Steps.topCard;
import static com.renvevik.renvevik.finder.Steps.user1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A lead's profile opened from its card: like, nope and report. */
@RunWith(RobolectricTestRunner.class)
public class LeadProfileTest extends AppTestBase {

    /**
     * Settles first so the deck is laid out before the top card, the deck's last child, is read.
     * Steps.opened returns the activity the tap started and pauses the main screen, so a later
     * Steps.returnTo can resume it.
     */
    private static TinderProfileActivity openTopCard(MainActivity main) {
        AppRun.settle();
        tap(topCard(main).findViewById(R.id.profileImageView));
        return Steps.opened(main, TinderProfileActivity.class);
    }

    @Test
    public void theProfileShowsTheLeadAndItsButtonsSwipeTheCard() {
        MainActivity main = Steps.finderWithLeads();
        TinderProfileActivity dana = openTopCard(main);
        assertTrue(text(dana, R.id.profile_user_name).startsWith("Dana, "));
        assertEquals("Tel Aviv", text(dana, R.id.profile_user_address));
        assertEquals("Dancing till sunrise.", text(dana, R.id.profile_user_description));
        ViewPager photos = dana.findViewById(R.id.tinderProfileActViewPager);
        assertEquals(2, photos.getAdapter().getCount());
        // It opens on her first photo, the one her card shows.
        assertEquals(0, photos.getCurrentItem());
        // returnTo asserts the profile finished and gives its result to the main screen. The pass
        // of lead 101 is then looked for in member 1's JSON on the stub.
        tap(dana.findViewById(R.id.tinderProfileActNopeBtn));
        Steps.returnTo(main, dana);
        AppRun.waitUntil("Dana passed", () -> user1().contains("\"passed\":[101]"));

        TinderProfileActivity yoni = openTopCard(main);
        assertTrue(text(yoni, R.id.profile_user_name).startsWith("Yoni, "));
        tap(yoni.findViewById(R.id.tinderProfileActLikeBtn));
        Steps.returnTo(main, yoni);
        // The expected list has 103 before 102, so the new like must follow the like already
        // stored for 103.
        AppRun.waitUntil("Yoni liked", () -> user1().contains("\"liked\":[103,102]"));
        // With both swiped cards gone, the third lead is on top.
        assertTrue(text(topCard(main), R.id.nameAgeTxt).startsWith("Shira, "));
    }

    @Test
    public void reportingFromTheProfileNeedsAReasonThenPostsItAndOpensTheFinder() {
        MainActivity main = Steps.finderWithLeads();
        TinderProfileActivity dana = openTopCard(main);
        tap(dana.findViewById(R.id.tinderProfileActOptionsBtn));
        AppRun.tapInDialog(dana, "report_dialog_tag", R.id.reportDialogFragReportBtn);
        Steps.returnTo(main, dana);
        TinderReportFragment report = awaitScreen(main, TinderReportFragment.class);
        assertEquals(101, report.getReportId());

        tap(main, R.id.reportProfileFragNextBtn);
        // With an empty reason the report screen stays put and shows this Hebrew toast instead of
        // posting.
        assertEquals("אנא מלאו את סיבת הדיווח", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.reportProfileFragEditText)).setText("Rude messages");
        tap(main, R.id.reportProfileFragNextBtn);
        awaitScreen(main, TinderFinderFragment.class);
        String reports = AppRun.http("GET", "admin/reports", "");
        assertTrue(reports, reports.contains("\"kind\":\"finder\",\"by_user_id\":1,\"user_id\":101,\"reason\":\"Rude messages\""));
    }
}
