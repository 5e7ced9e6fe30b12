/*
 * Checks the approved member's entry pass screen end to end. The member's name shows, and the
 * photo with its badge, the barcode and the banner all load. The clock runs, and the coupon list
 * is filtered to today's events, with a row that opens the event's page. The pinned phone-sized
 * screen is what lets the coupon row fall inside the visible area.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.started;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The approved member's entry pass (EnterRenveVikFragment) with today's coupons and the banner, on
 * a phone's screen (Robolectric's default one, 470dp high, leaves the coupons no room).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EntryPassTest extends AppTestBase {

    @Test
    public void thePassShowsTheMemberBarcodeClockTodaysCouponsAndTheBanner() {
        MainActivity main = approved();
        tap(main, R.id.bottomBarEnterForumTab);
        EnterRenveVikFragment pass = awaitScreen(main, EnterRenveVikFragment.class);
        View v = pass.getView();
        assertEquals("Noa Levi", text(v, R.id.enterForumFragNameTextView));
        assertFalse("no way back for a member", v.findViewById(R.id.enterForumFragFinishBtn).isShown());
        View picture = v.findViewById(R.id.enterForumFragUserImage);
        ImageView photo = picture.findViewById(R.id.userImage);
        ImageView badge = picture.findViewById(R.id.userImageBadge);
        ImageView barcode = v.findViewById(R.id.enterForumFragQRCode);
        ImageView banner = v.findViewById(R.id.enterForumFragAdImageView);
        // All four images load asynchronously, so the test polls until each ImageView holds a
        // drawable.
        AppRun.waitUntil("the pictures", () -> photo.getDrawable() != null && badge.getDrawable() != null
                && barcode.getDrawable() != null && banner.getDrawable() != null);
        assertTrue(v.findViewById(R.id.enterForumFragAdLayout).isShown());

        TextView clock = v.findViewById(R.id.enterForumFragTimeTextView);
        AppRun.waitUntil("the clock", () -> clock.getText().length() > 0);
        String first = clock.getText().toString();
        // The clock shows hours, minutes and seconds as two digits each. It must then change while
        // watched, which shows it is updated rather than set once.
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        AppRun.waitUntil("the clock to tick", () -> !clock.getText().toString().equals(first));

        // Of the member's coupons only the event running now is today's.
        Fragment coupons = pass.getChildFragmentManager().findFragmentById(R.id.enterForumCouponsContainer);
        // The coupons are a child fragment of the pass in enterForumCouponsContainer. Its view and
        // then its rows appear later, hence the two waits.
        AppRun.waitUntil("the coupons", () -> coupons.getView() != null);
        ListView list = coupons.getView().findViewById(R.id.couponsFragListView);
        AppRun.waitUntil("the coupon rows", () -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Friday Night Techno", text(row, R.id.eventItemTitle));
        assertNotEquals(View.GONE, row.findViewById(R.id.eventItemLabel).getVisibility());
        // getGlobalVisibleRect returns false when no part of the title is on screen, which is what
        // the default, shorter screen would give.
        assertTrue("the coupon is in sight", row.findViewById(R.id.eventItemTitle).getGlobalVisibleRect(new Rect()));
        tap(row.findViewById(R.id.EventItem));
        Intent web = started(main);
        // The row opens a web screen, passing the event's backend page and its title as the url
        // and title extras.
        assertEquals(AppRun.backend() + "eventer/events/1", web.getStringExtra("url"));
        assertEquals("Friday Night Techno", web.getStringExtra("title"));
    }
}
