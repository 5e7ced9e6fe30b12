/*
 * Covers a single chat: the helper seeds one message from partner 103, opens the chats tab, taps
 * the only row and waits for the single message bubble, leaving the test inside the chat. Tests
 * then type into the input, send, attach a cropped picture, report the partner from the header
 * avatar, or open the admin chat from the about screen. Each result is checked on screen and in
 * the stub backend's message store for the pair 1 and 103, whose JSON is matched as substrings.
 */
package com.renvevik.renvevik.chat;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.chat.ChatsTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.finder.Steps;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One chat: its messages, sending text and a picture, the partner's messages and profile. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatTest extends AppTestBase {

    /** The chat with Tal (103), who wrote first, opened from the chats tab. */
    private static RecyclerView chatWithTal(MainActivity main) {
        // This is the only chat seeded, so the list must hold exactly one row and child 0 is that
        // chat.
        send("103", "1", "Hi Noa");
        tap(main, R.id.bottomBarChatsTab);
        awaitScreen(main, MyChatsFragment.class);
        RecyclerView chats = main.findViewById(R.id.messagesFragRecyclerView);
        AppRun.waitUntil("the chat", () -> chats.getChildCount() == 1);
        tap(chats.getChildAt(0).findViewById(R.id.messageBtnItem));
        awaitScreen(main, SingleChatFragment.class);
        RecyclerView messages = main.findViewById(R.id.singleChatFragRecyclerView);
        AppRun.waitUntil("the messages", () -> messages.getChildCount() == 1);
        return messages;
    }

    /**
     * position is a child index, not an adapter position, so it matches the message order only
     * while every message fits on screen.
     */
    private static String shown(RecyclerView messages, int position) {
        return text(messages.getChildAt(position), R.id.singleChatMsgText);
    }

    /**
     * Re-read on each call, so checks see messages stored after the previous read.
     */
    private static String store() {
        return AppRun.http("GET", "admin/chat/messages?users=1,103", "");
    }

    /**
     * Sets the text directly and then taps send, without simulating any keystrokes.
     */
    private static void type(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.singleChatFragEditText)).setText(text);
        tap(main, R.id.singleChatFragSendBtn);
    }

    @Test
    public void theChatShowsEarlierMessagesSendsTextAndReceivesThePartnersMessages() {
        MainActivity main = Steps.signedIn();
        RecyclerView messages = chatWithTal(main);
        assertEquals("Hi Noa", shown(messages, 0));

        type(main, "Hello Tal");
        AppRun.waitUntil("my message", () -> messages.getChildCount() == 2);
        assertEquals("Hello Tal", shown(messages, 1));
        // After sending, the input field must be cleared.
        assertEquals("", text(main, R.id.singleChatFragEditText));
        // The stored message must carry member 1's id and nickname as its sender, in this key
        // order.
        assertTrue(store(), store().contains("\"user_id\":\"1\",\"nickname\":\"Noa Levi\""));
        assertTrue(store(), store().contains("\"message\":\"Hello Tal\""));

        // A message from the partner that arrives while the chat is open must appear as the third
        // bubble without reopening the chat.
        send("103", "1", "How are you");
        AppRun.waitUntil("Tal's answer", () -> messages.getChildCount() == 3);
        assertEquals("How are you", shown(messages, 2));
    }

    @Test
    public void aCroppedPictureIsSentIntoTheChat() throws Exception {
        MainActivity main = Steps.signedIn();
        RecyclerView messages = chatWithTal(main);
        tap(main, R.id.singleChatFragAttachBtn);
        CropImageActivity crop = Steps.opened(main, CropImageActivity.class);

        // The cropped picture comes back to main, and the chat is expected to send it as a second
        // message whose image view is visible and whose stored type is file.
        AppRun.cropIn(crop, AppRun.picture(crop, "member_101.png"));
        Steps.returnTo(main, crop);

        AppRun.waitUntil("the picture", () -> messages.getChildCount() == 2);
        assertEquals(View.VISIBLE, messages.getChildAt(1).findViewById(R.id.singleChatMsgImage).getVisibility());
        assertTrue(store(), store().contains("\"type\":\"file\""));
    }

    @Test
    public void reportingThePartnerFromTheHeaderAvatarHidesTheChat() {
        MainActivity main = Steps.signedIn();
        chatWithTal(main);
        // The header avatar opens the partner's profile activity; on a profile opened this way the
        // match layout stays hidden.
        tap(main, R.id.hederViewUserImageView);
        TinderProfileActivity tal = Steps.opened(main, TinderProfileActivity.class);
        assertTrue(text(tal, R.id.profile_user_name).startsWith("Tal, "));
        assertEquals(View.GONE, tal.findViewById(R.id.tinderProfileActMatchLayout).getVisibility());
        tap(tal.findViewById(R.id.tinderProfileActOptionsBtn));
        // The options button shows a dialog tagged report_dialog_tag, and its report button leads
        // back to main, which then shows the report screen.
        AppRun.tapInDialog(tal, "report_dialog_tag", R.id.reportDialogFragReportBtn);
        Steps.returnTo(main, tal);

        awaitScreen(main, TinderReportFragment.class);
        ((EditText) main.findViewById(R.id.reportProfileFragEditText)).setText("Spam");
        tap(main, R.id.reportProfileFragNextBtn);
        awaitScreen(main, TinderFinderFragment.class);
        // Polled because the hide reaches the store asynchronously; the exact object marks the
        // partner unhidden and member 1 hidden_prevent_auto_unhide, in this key order.
        AppRun.waitUntil("the chat hidden", () -> store().contains("\"hidden_states\":{\"103\":\"unhidden\",\"1\":\"hidden_prevent_auto_unhide\"}"));
        // Reporting also empties member 1's matches, so no chat is left and the chats tab shows
        // its empty view.
        assertTrue(Steps.user1().contains("\"matches\":[]"));

        tap(main, R.id.bottomBarChatsTab);
        awaitScreen(main, MyChatsFragment.class);
        AppRun.waitUntil("no chats", () -> main.findViewById(R.id.messagesFragNoMsgs).isShown());
    }

    @Test
    public void anAdminChatOpensFromAboutUsAndSendsToTheDesk() {
        MainActivity main = Steps.signedIn();
        tap(main, R.id.fantasyFragAboutUsBtn);
        awaitScreen(main, AboutFragment.class);
        tap(main, R.id.aboutFragHotelsChat);
        SingleChatFragment chat = awaitScreen(main, SingleChatFragment.class);
        assertEquals("901", chat.getChatPartnerId());
        assertEquals("Hotels Desk", text(main, R.id.headerViewTopTitle));
        AppRun.waitUntil("the empty chat", () -> main.findViewById(R.id.singleChatFragNoMsgs).isShown());

        type(main, "Need a room");
        RecyclerView messages = main.findViewById(R.id.singleChatFragRecyclerView);
        AppRun.waitUntil("my message", () -> messages.getChildCount() == 1);
        String desk = AppRun.http("GET", "admin/chat/messages?users=1,901", "");
        assertTrue(desk, desk.contains("\"data\":\"1\",\"custom_type\":\"admin_chat\""));
        AppRun.waitUntil("the interaction", () -> AppRun.http("GET", "admin/interactions", "").contains("\"admin_chat_category_id\":1,\"user_id\":1"));

        // Back from this chat returns to the about screen, not to the chats tab.
        tap(main, R.id.headerViewBackBtn);
        awaitScreen(main, AboutFragment.class);
    }
}
