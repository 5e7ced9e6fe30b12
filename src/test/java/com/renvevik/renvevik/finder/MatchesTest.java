/*
 * Checks the finder header's menu dialog and the matches list against the stub backend. Each test
 * signs in past the tutorial on the finder tab and opens screens through menu. Profiles opened
 * from a match row go through Steps.opened and Steps.returnTo, so the main screen pauses and
 * resumes around them. Member 1's state is read back from the stub's admin view, and admin/fail
 * injects a server error.
 */
package com.renvevik.renvevik.finder;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.tapInDialog;
import static com.renvevik.renvevik.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The finder's header menu and the member's matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest extends AppTestBase {

    /**
     * Taps the header's menu button, then the entry with the given view id inside the dialog
     * tagged menu_dialog_tag.
     */
    private static void menu(MainActivity main, int entry) {
        tap(main, R.id.headerViewMenuBtn);
        tapInDialog(main, "menu_dialog_tag", entry);
    }

    /**
     * Opens the matches screen and waits until the list is on screen with at least one row bound,
     * since rows arrive after the screen itself. Callers read rows straight from the returned
     * list.
     */
    private static RecyclerView matchesList(MainActivity main) {
        menu(main, R.id.menuFragMyMatchesBtn);
        awaitScreen(main, TinderMatchesFragment.class);
        RecyclerView list = main.findViewById(R.id.tinderMatchesFragListView);
        AppRun.waitUntil("the matches", () -> list.isShown() && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theHeaderMenuOpensMatchesProfilePreferencesAndTheFinder() {
        MainActivity main = Steps.finder();
        menu(main, R.id.menuFragMyMatchesBtn);
        awaitScreen(main, TinderMatchesFragment.class);
        menu(main, R.id.menuFragEditProfileBtn);
        awaitScreen(main, ProfilePicturesFragment.class);
        // Reached from the menu, the profile pictures screen's next button carries this label.
        assertEquals("שמירה", text(main, R.id.profileFragNextBtn));
        tap(main, R.id.headerViewBackBtn);
        awaitScreen(main, TinderFinderFragment.class);
        menu(main, R.id.menuFragEditPrefsBtn);
        awaitScreen(main, MatchingPrefsFragment.class);
        tap(main, R.id.headerViewBackBtn);
        awaitScreen(main, TinderFinderFragment.class);
        menu(main, R.id.menuFragMyMatchesBtn);
        awaitScreen(main, TinderMatchesFragment.class);
        // The forum entry lands back on the finder screen.
        menu(main, R.id.menuFragForumBtn);
        awaitScreen(main, TinderFinderFragment.class);
    }

    @Test
    public void aMatchRowOpensTheProfileWhoseMessageButtonOpensTheChat() {
        MainActivity main = Steps.finder();
        RecyclerView list = matchesList(main);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertTrue(text(row, R.id.tinderMatchItemTitle).startsWith("Tal, "));
        assertEquals("Haifa", text(row, R.id.tinderMatchItemLocation));

        // The seeded match is member 103, as the chat partner id below shows.
        tap(row.findViewById(R.id.tinderMatchItem));
        TinderProfileActivity profile = Steps.opened(main, TinderProfileActivity.class);
        assertTrue(text(profile, R.id.profile_user_name).startsWith("Tal, "));
        assertEquals("House music and good company.", text(profile, R.id.profile_user_description));
        // Like on a match's profile opens the chat with that member once the profile's result
        // reaches the main screen.
        tap(profile.findViewById(R.id.tinderProfileActLikeBtn));
        Steps.returnTo(main, profile);

        SingleChatFragment chat = awaitScreen(main, SingleChatFragment.class);
        assertEquals("103", chat.getChatPartnerId());
        tap(main, R.id.headerViewBackBtn);
        awaitScreen(main, TinderMatchesFragment.class);
        // The list is looked up again after coming back, rather than reusing the reference from
        // matchesList.
        RecyclerView again = main.findViewById(R.id.tinderMatchesFragListView);
        AppRun.waitUntil("the matches", () -> again.getChildCount() > 0);
        tap(again.getChildAt(0).findViewById(R.id.tinderMatchItemMsgBtn));
        awaitScreen(main, SingleChatFragment.class);
    }

    @Test
    public void aRefusedUnmatchPutsTheRowBackOnceAndUnmatchFromTheProfileDeletesIt() {
        MainActivity main = Steps.finder();
        RecyclerView list = matchesList(main);
        // Makes the stub answer the row's unmatch request, a DELETE of member 103's finder
        // interaction, with status 500.
        AppRun.http("POST", "admin/fail", "method=DELETE&path=users/103/finder/interaction&status=500");
        tap(list.getChildAt(0).findViewById(R.id.tinderMatchItemNopeBtn));
        AppRun.waitUntil("the row back", () -> list.getAdapter().getItemCount() > 0);
        // Together the two waits and the count check require exactly one row, both in the adapter
        // and on screen. So the row taken out and put back after the error is not shown twice, and
        // the stub still holds the match.
        AppRun.waitUntil("one row shown", () -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Steps.user1().contains("\"matches\":[103]"));

        tap(list.getChildAt(0).findViewById(R.id.tinderMatchItem));
        TinderProfileActivity tal = Steps.opened(main, TinderProfileActivity.class);
        tap(tal.findViewById(R.id.tinderProfileActNopeBtn));
        Steps.returnTo(main, tal);
        // A nope from the match's profile deletes the match on the stub and leaves the list empty.
        AppRun.waitUntil("the match deleted", () -> Steps.user1().contains("\"matches\":[]"));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
