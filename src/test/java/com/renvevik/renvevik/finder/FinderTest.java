/*
 * Drives the finder tab through the Steps helpers and checks both the screen and member 1's record
 * on the stub backend, read as JSON text by user1(). The leads tests rely on the seed order of the
 * deck, 101, 102, 104 and then 105, and on 103 already being liked before any test acts. Failures
 * are injected with the backend's admin/fail endpoint, match notifications are delivered through
 * Pushes, and one test calls the finder's presenter directly to simulate a late server answer.
 */
package com.renvevik.renvevik.finder;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.shown;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.finder.Steps.press;
import static com.renvevik.renvevik.finder.Steps.swipeTopCard;
import static com.renvevik.renvevik.finder.Steps.topCard;
import static com.renvevik.renvevik.finder.Steps.user1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.push.Pushes;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderMVP;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/** The finder: the first-time tutorial, swiping leads, a match, the not-in-club and refused cases. */
@RunWith(RobolectricTestRunner.class)
public class FinderTest extends AppTestBase {

    @Test
    public void firstVisitRunsTheTutorialThroughPhotosAndPreferencesToTheFinder() {
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        awaitScreen(main, TinderTutorialFragment.class);
        // The title puts the member's first name before a fixed welcome text.
        assertEquals("Noa, ברוכים הבאים ל-Find Me", text(main, R.id.tinderTutorialFragTitle));

        // A first start only visits the pictures screen; going back shows the tutorial again, so
        // the tutorial is not finished by that visit.
        tap(main, R.id.tinderTutorialFragStartBtn);
        awaitScreen(main, ProfilePicturesFragment.class);
        tap(main, R.id.headerViewBackBtn);
        awaitScreen(main, TinderTutorialFragment.class);

        tap(main, R.id.tinderTutorialFragStartBtn);
        awaitScreen(main, ProfilePicturesFragment.class);
        // Waits for the saved description before typing, since a value loaded after setText could
        // replace the typed text.
        AppRun.waitUntil("the saved description", () -> text(main, R.id.profilePictureFragDescription).length() > 0);
        ((EditText) main.findViewById(R.id.profilePictureFragDescription)).setText("Sunrise sets only.");
        tap(main, R.id.profileFragNextBtn);
        awaitScreen(main, MatchingPrefsFragment.class);
        // The centre of the three preference buttons is saved as interested_in_gender female, as
        // the check on the member record below shows.
        tap(main, R.id.threePrefBtnCenter);
        tap(main, R.id.tinderPrefsFragFinishBtn);

        awaitScreen(main, TinderFinderFragment.class);
        ViewGroup deck = main.findViewById(R.id.swipeView);
        // The deck is treated as loaded once it holds two child views.
        AppRun.waitUntil("the leads", () -> deck.getChildCount() == 2);
        String me = user1();
        assertTrue(me, me.contains("\"description\":\"Sunrise sets only.\""));
        assertTrue(me, me.contains("\"interested_in_gender\":\"female\""));

        // Leaving and coming back lands on the finder directly, so the tutorial is not shown again
        // once finished.
        tap(main, R.id.bottomBarFantasyTab);
        tap(main, R.id.bottomBarFinderTab);
        awaitScreen(main, TinderFinderFragment.class);
    }

    @Test
    public void leadsAreSwipedByDragAndButtonsEachPostedAndNoLeadsLeftShowsTheEmptyView() {
        MainActivity main = Steps.finderWithLeads();
        View dana = topCard(main);
        assertTrue(text(dana, R.id.nameAgeTxt).startsWith("Dana, "));
        assertEquals("Tel Aviv", text(dana, R.id.locationNameTxt));

        // A leftward swipe of 60% of the width passes the lead, and the card shows the pass label
        // before it goes.
        swipeTopCard(main, -0.6f, 0);
        assertEquals(View.VISIBLE, dana.findViewById(R.id.tinder_card_state_view).getVisibility());
        assertEquals("לא בשבילי", text(dana, R.id.card_state_view_msg));
        AppRun.waitUntil("Dana passed", () -> user1().contains("\"passed\":[101]"));
        assertTrue(text(topCard(main), R.id.nameAgeTxt).startsWith("Yoni, "));

        // Passes by button, by an upward swipe of 1.1 card heights and by drag all land in the
        // same passed list, so the list grows 101, then 101,102, then 101,102,104 in that order.
        press(main.findViewById(R.id.rejectBtn));
        AppRun.waitUntil("Yoni passed", () -> user1().contains("\"passed\":[101,102]"));
        swipeTopCard(main, 0, -1.1f);
        AppRun.waitUntil("Shira passed", () -> user1().contains("\"passed\":[101,102,104]"));
        press(main.findViewById(R.id.acceptBtn));
        // The accept button likes 105, which joins 103 in the liked list.
        AppRun.waitUntil("Amit liked", () -> user1().contains("\"liked\":[103,105]"));
        TinderFinderFragment finder = (TinderFinderFragment) shown(main);
        // The test expects the like to bring up the match dialog in the finder's child fragment
        // manager, and closes it with its back button.
        AppRun.tapInDialog(finder.getChildFragmentManager(), "match_dialog_tag", R.id.matchDialogBackBtn);

        tap(main, R.id.bottomBarFantasyTab);
        tap(main, R.id.bottomBarFinderTab);
        // With all leads used, returning to the tab shows the empty view and hides the deck.
        AppRun.waitUntil("the empty finder", () -> main.findViewById(R.id.finder_empty_list_state_view).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.swipeView).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void likingAMemberWhoLikedBackShowsTheMatchAndOpensTheChat() {
        MainActivity main = Steps.finderWithLeads();
        View dana = topCard(main);
        // The last argument keeps the finger down, so the mid-drag state can be checked: the like
        // label shows and the accept button is scaled above 1.5.
        Steps.dragTopCard(main, 0.6f, 0, true);
        assertEquals("אהבתי", text(dana, R.id.card_state_view_msg));
        assertTrue(main.findViewById(R.id.acceptBtn).getScaleX() > 1.5f);
        // Releasing the held drag completes the like, which matches with 101 and adds it after 103
        // in matches.
        Steps.lift(main.findViewById(R.id.swipeView));

        TinderFinderFragment finder = (TinderFinderFragment) shown(main);
        AppRun.waitUntil("the match", () -> finder.getChildFragmentManager().findFragmentByTag("match_dialog_tag") != null);
        assertTrue(user1().contains("\"matches\":[103,101]"));
        DialogFragment match = (DialogFragment) finder.getChildFragmentManager().findFragmentByTag("match_dialog_tag");
        View dialog = match.getDialog().getWindow().getDecorView();
        // Finds the confetti by the simple name of a child's class in the dialog's main layout, so
        // a renamed view class would make this wait time out.
        AppRun.waitUntil("the confetti", () -> {
            ViewGroup stage = dialog.findViewById(R.id.mainLayout);
            for (int i = 0; i < stage.getChildCount(); i++) {
                if (stage.getChildAt(i).getClass().getSimpleName().equals("ConfettiView")) return true;
            }
            return false;
        });
        // The back button's text is drawn on another colour, so it can be read over the confetti stage.
        AppRun.settle();
        Button back = dialog.findViewById(R.id.matchDialogBackBtn);
        // Needs the NATIVE graphics mode on this test so drawing produces real pixels.
        Bitmap shot = Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888);
        dialog.draw(new Canvas(shot));
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // Samples one column 1 px inside the button's left edge every 4 px from top to bottom; no
        // sample may equal the text colour exactly.
        for (int y = at[1]; y < at[1] + back.getHeight(); y += 4) {
            assertNotEquals(back.getCurrentTextColor(), shot.getPixel(at[0] + 1, y));
        }
        tap(dialog.findViewById(R.id.matchDialogNextBtn));
        SingleChatFragment chat = awaitScreen(main, SingleChatFragment.class);
        assertEquals("101", chat.getChatPartnerId());
    }

    @Test
    public void aMatchPushShowsTheMatchWhoseMessageButtonOpensTheChat() {
        MainActivity main = Steps.signedIn();
        // The push data is given as key/value pairs: a finder_match action for member 101, which
        // should show the match dialog tagged welcome_dialog_tag on the activity.
        Pushes.deliver("message", "You and Dana like each other", "client_action", "finder_match", "linkable_id", "101");
        AppRun.waitUntil("the match", () -> main.getSupportFragmentManager().findFragmentByTag("welcome_dialog_tag") != null);
        // The phone is turned while the match shows: it comes back as it was.
        MainActivity turned = AppRun.rotate(main);
        AppRun.tapInDialog(turned, "welcome_dialog_tag", R.id.matchDialogNextBtn);
        SingleChatFragment chat = awaitScreen(turned, SingleChatFragment.class);
        assertEquals("101", chat.getChatPartnerId());
        assertEquals("Dana", text(turned, R.id.headerViewTopTitle));
    }

    @Test
    public void aMatchAnsweredAfterTheFinderIsLeftShowsNoDialogThere() {
        MainActivity main = Steps.finderWithLeads();
        TinderFinderFragment finder = (TinderFinderFragment) shown(main);
        tap(main, R.id.bottomBarFantasyTab);
        awaitScreen(main, FantasyFragment.class);
        // The like sent as the finder was left is answered now: Dana liked back.
        TinderFinderMVP.Presenter presenter = ReflectionHelpers.getField(finder, "presenter");
        presenter.onLeadsInteraction(new Gson().fromJson("{\"user_id\":101,\"first_name\":\"Dana\"}", FinderProfile.class), true);
        AppRun.waitUntil("the match", () -> user1().contains("\"matches\":[103,101]"));
        AppRun.runFor("the answer", 500);
        awaitScreen(main, FantasyFragment.class);
    }

    @Test
    public void aLikeTheServerRefusesBringsTheCardBack() {
        // Makes the stub backend answer the interaction POST for 101 with status 500, so the like
        // is refused.
        AppRun.http("POST", "admin/fail", "method=POST&path=users/101/finder/interaction&status=500");
        MainActivity main = Steps.finderWithLeads();
        View dana = topCard(main);
        swipeTopCard(main, 0.6f, 0);
        // The same card view must return to the top with its state label hidden, and liked must
        // still hold only 103.
        AppRun.waitUntil("Dana back on top", () -> topCard(main) == dana);
        assertEquals(View.GONE, dana.findViewById(R.id.tinder_card_state_view).getVisibility());
        assertTrue(user1().contains("\"liked\":[103]"));

        // Swiping again is expected to go through, adding 101 after 103 in liked.
        swipeTopCard(main, 0.6f, 0);
        AppRun.waitUntil("Dana liked", () -> user1().contains("\"liked\":[103,101]"));
    }

    @Test
    public void aMemberOutOfTheClubSeesTheNotInClubView() {
        // Member 1 leaves the club and the tutorial is marked done, so the finder opens directly
        // and shows only the not-in-club view.
        AppRun.http("POST", "admin/users/1/leave_club", "");
        Steps.tutorialDone();
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        awaitScreen(main, TinderFinderFragment.class);
        AppRun.waitUntil("the not-in-club view", () -> main.findViewById(R.id.finder_not_in_club_state_view).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.swipeView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.finder_empty_list_state_view).getVisibility());
    }

    @Test
    public void theFinderReachedBeforeTheTutorialShowsTheTooltipAndEndsTheTutorial() {
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        awaitScreen(main, TinderTutorialFragment.class);
        tap(main, R.id.headerViewMenuBtn);
        // The menu's forum button reaches the finder without finishing the tutorial, which then
        // shows a tooltip popup whose text begins with the expected prefix.
        AppRun.tapInDialog(main, "menu_dialog_tag", R.id.menuFragForumBtn);
        awaitScreen(main, TinderFinderFragment.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppRun.waitUntil("the tooltip", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        View tip = app.getLatestPopupWindow().getContentView();
        assertTrue(text(tip, R.id.tooltTipText).startsWith("ב-Find Me תוכלו למצוא התאמות"));

        // After the tooltip, the tutorial counts as done, so returning to the tab lands on the
        // finder.
        tap(main, R.id.bottomBarChatsTab);
        tap(main, R.id.bottomBarFinderTab);
        awaitScreen(main, TinderFinderFragment.class);
    }
}
