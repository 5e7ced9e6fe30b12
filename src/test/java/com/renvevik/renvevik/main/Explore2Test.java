package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.main.MainScreens.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Explore2Test {
    @BeforeClass public static void b() { AppRun.backend(); }
    @Before public void r() { AppRun.resetBackend(); }

    static void p(MainActivity m, String what) {
        Fragment f = shown(m);
        System.out.println("### " + what + ": " + (f == null ? null : f.getClass().getSimpleName() + "/" + f.getTag())
            + " title=" + text(m, R.id.headerViewTopTitle) + " visibleHeader=" + m.findViewById(R.id.mainActHeaderView).isShown()
            + " bar=" + m.findViewById(R.id.mainActFooterView).isShown());
    }

    @Test public void enterPass() {
        MainActivity m = approved();
        click(m, R.id.bottomBarEnterForumTab);
        EnterRenveVikFragment f = await(m, EnterRenveVikFragment.class);
        View v = f.getView();
        AppRun.waitUntil("barcode", () -> ((ImageView) v.findViewById(R.id.enterForumFragQRCode)).getDrawable() != null);
        AppRun.waitUntil("ad", () -> ((ImageView) v.findViewById(R.id.enterForumFragAdImageView)).getDrawable() != null);
        System.out.println("### name=" + ((TextView) v.findViewById(R.id.enterForumFragNameTextView)).getText()
            + " time=" + ((TextView) v.findViewById(R.id.enterForumFragTimeTextView)).getText()
            + " title=" + ((TextView) v.findViewById(R.id.enterForumFragMyTicketsTitle)).getText()
            + " adShown=" + v.findViewById(R.id.enterForumFragAdLayout).isShown()
            + " finish=" + v.findViewById(R.id.enterForumFragFinishBtn).isShown());
        ImageView ui = v.findViewById(R.id.enterForumFragUserImage).findViewById(R.id.userImage);
        ImageView badge = v.findViewById(R.id.enterForumFragUserImage).findViewById(R.id.userImageBadge);
        AppRun.waitUntil("img", () -> ui.getDrawable() != null);
        System.out.println("### img=" + ui.getDrawable() + " badge=" + badge.getDrawable() + " " + badge.isShown());
        AppRun.waitUntil("coupons", () -> f.getChildFragmentManager().findFragmentById(R.id.enterForumCouponsContainer) != null
            && f.getChildFragmentManager().findFragmentById(R.id.enterForumCouponsContainer).getView() != null);
        ListView lv = f.getChildFragmentManager().findFragmentById(R.id.enterForumCouponsContainer).getView().findViewById(R.id.couponsFragListView);
        System.out.println("### coupons=" + lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        System.out.println("### row=" + ((TextView) row.findViewById(R.id.eventItemTitle)).getText() + " | " + ((TextView) row.findViewById(R.id.eventItemLabel)).getText());
        row.findViewById(R.id.EventItem).performClick();
        Intent i = started(m); System.out.println("### coupon click " + i + " " + (i == null ? null : i.getExtras()));
        String t1 = ((TextView) v.findViewById(R.id.enterForumFragTimeTextView)).getText().toString();
        shadowIdle(2000);
        System.out.println("### clock " + t1 + " -> " + ((TextView) v.findViewById(R.id.enterForumFragTimeTextView)).getText());
    }

    static void shadowIdle(long ms) {
        long end = System.currentTimeMillis() + ms;
        AppRun.waitUntil("time", () -> System.currentTimeMillis() > end);
    }

    @Test public void fantasyAbout() {
        MainActivity m = approved();
        Fragment f = shown(m);
        for (int id : new int[]{R.id.fantasyFragExpressBtn, R.id.fantasyFragTablesBtn, R.id.fantasyFragHotelsBtn}) {
            ImageView img = f.getView().findViewById(id).findViewById(R.id.fantasyBtnImage);
            AppRun.waitUntil("img", () -> img.getDrawable() != null);
            click(f, id);
            Intent i = started(m); System.out.println("### btn " + i + " " + i.getExtras());
        }
        click(f, R.id.fantasyFragTicketsBtn); p(m, "tickets");
        TicketsFragment t = await(m, TicketsFragment.class);
        ListView lv = t.getView().findViewById(R.id.ticketsFragListView);
        AppRun.waitUntil("events", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        System.out.println("### events=" + lv.getAdapter().getCount() + " list=" + lv.isShown() + " empty=" + t.getView().findViewById(R.id.ticketsFragNoEventsLayout).isShown());
        View row = lv.getAdapter().getView(0, null, lv);
        row.findViewById(R.id.EventItem).performClick();
        Intent i = started(m); System.out.println("### event click " + i + " " + (i == null ? null : i.getExtras()));
        m.onBackPressed(); AppRun.waitUntil("x", () -> true); p(m, "back");
        click(shown(m), R.id.fantasyFragAboutUsBtn); p(m, "about");
        AboutFragment a = await(m, AboutFragment.class);
        RecyclerView rv = a.getView().findViewById(R.id.aboutFragRecyclerView);
        AppRun.waitUntil("layout", () -> true);
        System.out.println("### about items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount());
        click(a, R.id.aboutUsActReadMore);
        System.out.println("### about items=" + rv.getAdapter().getItemCount() + " readmore=" + ((TextView) a.getView().findViewById(R.id.aboutUsActReadMore)).getText());
        for (int c = 0; c < rv.getChildCount(); c++) {
            View ch = rv.getChildAt(c);
            System.out.println("###   child " + ch + " " + (ch instanceof TextView ? ((TextView) ch).getText() : ""));
        }
        click(m, R.id.headerViewLangBtn);
        for (int c = 0; c < rv.getChildCount(); c++) {
            View ch = rv.getChildAt(c);
            System.out.println("###   child " + (ch instanceof TextView ? ((TextView) ch).getText() : ch));
        }
        for (int id : new int[]{R.id.aboutFragFacebookBtn, R.id.aboutFragInstagramBtn, R.id.aboutFragYoutubeBtn, R.id.aboutFragCallPhone, R.id.aboutFragWazeBtn}) {
            click(a, id);
            System.out.println("### contact " + started(m));
        }
        click(a, R.id.aboutFragHotelsChat);
        p(m, "hotels chat");
        m.onBackPressed(); AppRun.waitUntil("x", () -> true); p(m, "back");
    }
}
