/*
 * Checks the chats tab by seeding messages through the stub backend's admin endpoints, signing in,
 * and reading the rows of the chats RecyclerView, then checks the backend's stored messages after
 * a delete. The three helpers build on each other: send seeds a message, chats opens the tab and
 * waits for an exact row count, and row finds a laid-out row by its sender. Because rows are
 * looked up among attached children only, every test keeps its list short enough to fit on screen,
 * except the paging test, which counts through the adapter instead.
 */
package com.renvevik.renvevik.chat;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.finder.Steps;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The chats tab: the member's chats, refreshed by new messages, paged, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChatsTest extends AppTestBase {

    /**
     * Only spaces are encoded (as '+'), so texts passed here must not contain '&', '=' or '+',
     * which would split or alter the form fields.
     */
    static void send(String from, String to, String text) {
        AppRun.http("POST", "admin/chat/send", "from=" + from + "&to=" + to + "&text=" + text.replace(' ', '+'));
    }

    /**
     * Waits for both the adapter count and at least one bound child, because the count can be
     * right before any row view exists and row() reads children only.
     */
    private static RecyclerView chats(MainActivity main, int rows) {
        tap(main, R.id.bottomBarChatsTab);
        awaitScreen(main, MyChatsFragment.class);
        RecyclerView list = main.findViewById(R.id.messagesFragRecyclerView);
        AppRun.waitUntil(rows + " chats", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /**
     * Searches attached children only and compares the whole sender text, so a row scrolled off
     * screen or a different spelling gives null.
     */
    private static View row(RecyclerView list, String sender) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.messageItemMessageSender).equals(sender)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theListShowsEachPartnerWithTheLastMessageAndUnreadCountAndANewMessageRefreshesIt() {
        // Two partners, 103 and 101, each write once to member 1, so the list must hold exactly
        // two rows and 103's badge reads 1.
        send("103", "1", "Hi Noa");
        send("101", "1", "See you Friday");
        MainActivity main = Steps.signedIn();
        RecyclerView list = chats(main, 2);
        View tal = row(list, "Tal Ben David");
        assertEquals("Hi Noa", text(tal, R.id.messageItemMessagePreview));
        assertEquals("1", text(tal, R.id.messageItemBadgeCounter));
        assertEquals(View.VISIBLE, tal.findViewById(R.id.messageItemBadgeCounter).getVisibility());
        assertFalse(text(tal, R.id.messageItemMessageDate).isEmpty());

        send("103", "1", "Are you there");
        send("101", "1", "Bring friends");
        // Rows are looked up again on every check because the list rebinds its views when it
        // refreshes, so a view held from before may show stale text.
        AppRun.waitUntil("the new messages", () -> row(list, "Tal Ben David") != null
                && text(row(list, "Tal Ben David"), R.id.messageItemMessagePreview).equals("Are you there")
                && row(list, "Dana Mizrahi") != null
                && text(row(list, "Dana Mizrahi"), R.id.messageItemMessagePreview).equals("Bring friends"));
        // After a further second of refreshing, the count must still be 2: the new messages update
        // the existing rows rather than adding rows, and 103's unread count goes from 1 to 2.
        AppRun.runFor("the list reloaded", 1000);
        assertEquals("2", text(row(list, "Tal Ben David"), R.id.messageItemBadgeCounter));
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping the row opens that partner's chat, identified by id 103 and titled with the
        // partner's name.
        tap(row(list, "Tal Ben David").findViewById(R.id.messageBtnItem));
        SingleChatFragment chat = awaitScreen(main, SingleChatFragment.class);
        assertEquals("103", chat.getChatPartnerId());
        assertEquals("Tal Ben David", text(main, R.id.headerViewTopTitle));
    }

    @Test
    public void scrollingDownLoadsTheNextPageUnderTheFirst() {
        // Adds 23 chat users with ids 2001 to 2023, each writing one message, so the first page
        // shows 20 chats and the next page must add the remaining 3.
        for (int i = 1; i <= 23; i++) {
            AppRun.http("POST", "admin/chat/users", "id=" + (2000 + i) + "&nickname=Guest+" + i);
            send(String.valueOf(2000 + i), "1", "Hello " + i);
        }
        MainActivity main = Steps.signedIn();
        RecyclerView list = chats(main, 20);
        // Drags at most 12 times and stops as soon as the count leaves 20; each drag starts 5 px
        // above the last row's bottom and moves up by that bottom minus 10, e.g. bottom 800 gives
        // a start at 795 and a move of -790.
        for (int i = 0; i < 12 && list.getAdapter().getItemCount() == 20; i++) {
            View last = list.getChildAt(list.getChildCount() - 1);
            Steps.drag(list, list.getWidth() / 2f, last.getBottom() - 5, 0, -(last.getBottom() - 10), false);
        }
        AppRun.waitUntil("the second page", () -> list.getAdapter().getItemCount() != 20);
        // Settles before the exact count so a late page load cannot slip in after the check.
        AppRun.settle();
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void aChatSwipedAndDeletedLosesItsMessagesIsFrozenAndLeavesTheList() {
        send("103", "1", "Hi Noa");
        send("101", "1", "See you Friday");
        MainActivity main = Steps.signedIn();
        RecyclerView list = chats(main, 2);
        View tal = row(list, "Tal Ben David");
        View swipe = tal.findViewById(R.id.messageBtnSwipeLayout);
        // Drags leftward from 80% of the swipe layout's width by 60% of that width, which exposes
        // the row's delete button before it is tapped.
        Steps.drag(swipe, swipe.getWidth() * 0.8f, swipe.getHeight() / 2f, -swipe.getWidth() * 0.6f, 0, false);
        tap(tal.findViewById(R.id.messageBtnItemDelete));
        // The delete asks for confirmation in a dialog; btn_exit is the button that confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirm.findViewById(R.id.btn_exit));

        AppRun.waitUntil("one chat left", () -> list.getAdapter().getItemCount() == 1);
        AppRun.runFor("the list reloaded", 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(list, "Dana Mizrahi") != null);
        // The store for the pair 1 and 103 must show the chat frozen and the message still present
        // with its fields in this exact order, marked deleted, so the match depends on the JSON
        // key order.
        String store = AppRun.http("GET", "admin/chat/messages?users=1,103", "");
        assertTrue(store, store.contains("\"is_frozen\":true"));
        assertTrue(store, store.contains("\"message\":\"Hi Noa\",\"data\":\"\",\"custom_type\":\"\",\"created_at\""));
        assertTrue(store, store.contains("\"deleted\":true"));
    }
}
