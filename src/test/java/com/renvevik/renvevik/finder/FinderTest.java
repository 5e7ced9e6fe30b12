package com.renvevik.renvevik.finder;

import static com.renvevik.renvevik.finder.Steps.press;
import static com.renvevik.renvevik.finder.Steps.screen;
import static com.renvevik.renvevik.finder.Steps.swipeTopCard;
import static com.renvevik.renvevik.finder.Steps.tap;
import static com.renvevik.renvevik.finder.Steps.text;
import static com.renvevik.renvevik.finder.Steps.topCard;
import static com.renvevik.renvevik.finder.Steps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.Map;

/** The finder: the first-time tutorial, swiping leads, a match, the not-in-club and refused cases. */
@RunWith(RobolectricTestRunner.class)
public class FinderTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Before
    public void reset() {
        AppRun.resetBackend();
    }

    @After
    public void disconnect() {
        Steps.disconnectChat();
    }

    private static String user1() {
        return AppRun.http("GET", "admin/users/1", "");
    }

    @Test
    public void firstVisitRunsTheTutorialThroughPhotosAndPreferencesToTheFinder() {
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        waitForScreen(main, TinderTutorialFragment.class);
        assertEquals("Noa, ברוכים הבאים ל-Find Me", text(main, R.id.tinderTutorialFragTitle));

        tap(main, R.id.tinderTutorialFragStartBtn);
        waitForScreen(main, ProfilePicturesFragment.class);
        tap(main, R.id.headerViewBackBtn);
        waitForScreen(main, TinderTutorialFragment.class);

        tap(main, R.id.tinderTutorialFragStartBtn);
        waitForScreen(main, ProfilePicturesFragment.class);
        AppRun.waitUntil("the saved description", () -> text(main, R.id.profilePictureFragDescription).length() > 0);
        ((EditText) main.findViewById(R.id.profilePictureFragDescription)).setText("Sunrise sets only.");
        tap(main, R.id.profileFragNextBtn);
        waitForScreen(main, MatchingPrefsFragment.class);
        tap(main, R.id.threePrefBtnCenter);
        tap(main, R.id.tinderPrefsFragFinishBtn);

        waitForScreen(main, TinderFinderFragment.class);
        ViewGroup deck = main.findViewById(R.id.swipeView);
        AppRun.waitUntil("the leads", () -> deck.getChildCount() == 2);
        String me = user1();
        assertTrue(me, me.contains("\"description\":\"Sunrise sets only.\""));
        assertTrue(me, me.contains("\"interested_in_gender\":\"female\""));

        tap(main, R.id.bottomBarFantasyTab);
        tap(main, R.id.bottomBarFinderTab);
        waitForScreen(main, TinderFinderFragment.class);
    }

    @Test
    public void leadsAreSwipedByDragAndButtonsEachPostedAndNoLeadsLeftShowsTheEmptyView() {
        MainActivity main = openFinder();
        View dana = topCard(main);
        assertTrue(text(dana, R.id.nameAgeTxt).startsWith("Dana, "));
        assertEquals("Tel Aviv", text(dana, R.id.locationNameTxt));

        swipeTopCard(main, -0.6f, 0);
        assertEquals(View.VISIBLE, dana.findViewById(R.id.tinder_card_state_view).getVisibility());
        assertEquals("לא בשבילי", text(dana, R.id.card_state_view_msg));
        AppRun.waitUntil("Dana passed", () -> user1().contains("\"passed\":[101]"));
        assertTrue(text(topCard(main), R.id.nameAgeTxt).startsWith("Yoni, "));

        press(main.findViewById(R.id.rejectBtn));
        AppRun.waitUntil("Yoni passed", () -> user1().contains("\"passed\":[101,102]"));
        swipeTopCard(main, 0, -1.1f);
        AppRun.waitUntil("Shira passed", () -> user1().contains("\"passed\":[101,102,104]"));
        press(main.findViewById(R.id.acceptBtn));
        AppRun.waitUntil("Amit liked", () -> user1().contains("\"liked\":[103,105]"));
        TinderFinderFragment finder = (TinderFinderFragment) screen(main);
        Steps.tapInDialog(finder.getChildFragmentManager(), "match_dialog_tag", R.id.matchDialogBackBtn);

        tap(main, R.id.bottomBarFantasyTab);
        tap(main, R.id.bottomBarFinderTab);
        AppRun.waitUntil("the empty finder", () -> main.findViewById(R.id.finder_empty_list_state_view).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.swipeView).getVisibility());
    }

    @Test
    public void likingAMemberWhoLikedBackShowsTheMatchAndOpensTheChat() {
        MainActivity main = openFinder();
        View dana = topCard(main);
        Steps.dragTopCard(main, 0.6f, 0, true);
        assertEquals("אהבתי", text(dana, R.id.card_state_view_msg));
        assertTrue(main.findViewById(R.id.acceptBtn).getScaleX() > 1.5f);
        Steps.lift(main.findViewById(R.id.swipeView));

        TinderFinderFragment finder = (TinderFinderFragment) screen(main);
        AppRun.waitUntil("the match", () -> finder.getChildFragmentManager().findFragmentByTag("match_dialog_tag") != null);
        assertTrue(user1().contains("\"matches\":[103,101]"));
        DialogFragment match = (DialogFragment) finder.getChildFragmentManager().findFragmentByTag("match_dialog_tag");
        View dialog = match.getDialog().getWindow().getDecorView();
        AppRun.waitUntil("the confetti", () -> {
            ViewGroup stage = dialog.findViewById(R.id.mainLayout);
            for (int i = 0; i < stage.getChildCount(); i++) {
                if (stage.getChildAt(i).getClass().getSimpleName().equals("ConfettiView")) return true;
            }
            return false;
        });
        tap(dialog.findViewById(R.id.matchDialogNextBtn));
        SingleChatFragment chat = waitForScreen(main, SingleChatFragment.class);
        assertEquals("101", chat.getChatPartnerId());
    }

    @Test
    public void aMatchPushShowsTheMatchWhoseMessageButtonOpensTheChat() {
        MainActivity main = Steps.signedIn();
        Map<String, String> push = new HashMap<>();
        push.put("message", "You and Dana like each other");
        push.put("client_action", "finder_match");
        push.put("linkable_id", "101");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Steps.tapInDialog(main, "welcome_dialog_tag", R.id.matchDialogNextBtn);
        SingleChatFragment chat = waitForScreen(main, SingleChatFragment.class);
        assertEquals("101", chat.getChatPartnerId());
        assertEquals("Dana", text(main, R.id.headerViewTopTitle));
    }

    @Test
    public void aLikeTheServerRefusesBringsTheCardBack() {
        AppRun.http("POST", "admin/fail", "method=POST&path=users/101/finder/interaction&status=500");
        MainActivity main = openFinder();
        View dana = topCard(main);
        swipeTopCard(main, 0.6f, 0);
        AppRun.waitUntil("Dana back on top", () -> topCard(main) == dana);
        assertEquals(View.GONE, dana.findViewById(R.id.tinder_card_state_view).getVisibility());
        assertTrue(user1().contains("\"liked\":[103]"));

        swipeTopCard(main, 0.6f, 0);
        AppRun.waitUntil("Dana liked", () -> user1().contains("\"liked\":[103,101]"));
    }

    @Test
    public void aMemberOutOfTheClubSeesTheNotInClubView() {
        AppRun.http("POST", "admin/users/1/leave_club", "");
        Steps.tutorialDone();
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        waitForScreen(main, TinderFinderFragment.class);
        AppRun.waitUntil("the not-in-club view", () -> main.findViewById(R.id.finder_not_in_club_state_view).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.swipeView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.finder_empty_list_state_view).getVisibility());
    }

    @Test
    public void theFinderReachedBeforeTheTutorialShowsTheTooltipAndEndsTheTutorial() {
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        waitForScreen(main, TinderTutorialFragment.class);
        tap(main, R.id.headerViewMenuBtn);
        Steps.tapInDialog(main, "menu_dialog_tag", R.id.menuFragForumBtn);
        waitForScreen(main, TinderFinderFragment.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppRun.waitUntil("the tooltip", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        View tip = app.getLatestPopupWindow().getContentView();
        assertTrue(text(tip, R.id.tooltTipText).startsWith("ב-Find Me תוכלו למצוא התאמות"));

        tap(main, R.id.bottomBarChatsTab);
        tap(main, R.id.bottomBarFinderTab);
        waitForScreen(main, TinderFinderFragment.class);
    }

    private static MainActivity openFinder() {
        Steps.tutorialDone();
        MainActivity main = Steps.signedIn();
        tap(main, R.id.bottomBarFinderTab);
        waitForScreen(main, TinderFinderFragment.class);
        ViewGroup deck = main.findViewById(R.id.swipeView);
        AppRun.waitUntil("the leads", () -> deck.getChildCount() == 3);
        return main;
    }
}
