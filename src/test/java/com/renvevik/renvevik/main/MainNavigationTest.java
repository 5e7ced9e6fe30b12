/*
 * Drives MainActivity under Robolectric through its bottom bar, a message push and the Back key.
 * It checks the header texts and buttons each screen sets, and which tab is selected. Every test
 * starts from approved(), so each begins on FantasyFragment with the full-screen ad already
 * tagged. Screen changes arrive later than the tap that causes them. So each tap or back is
 * followed by awaitScreen on the expected fragment class before the header is read, because an
 * earlier read would still see the previous screen's values.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.shown;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static com.renvevik.renvevik.main.MainScreens.back;
import static com.renvevik.renvevik.main.MainScreens.push;
import static com.renvevik.renvevik.main.MainScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The bottom bar, the header each screen sets, the chats counter and MainActivity's Back rules. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest extends AppTestBase {

    @Test
    public void theBottomBarOpensEachTabWithItsHeader() {
        // The fantasy tab is the starting tab: its header pairs a greeting title with the FANTASY
        // subtitle and shows both the story and the notifications buttons.
        MainActivity main = approved();
        assertEquals("Welcome to our", text(main, R.id.headerViewTopTitle));
        assertEquals("FANTASY", text(main, R.id.headerViewSubTitle));
        // visible() uses isShown, so each button and every ancestor up to the window must be
        // visible for the check to pass.
        assertTrue(visible(main, R.id.headerViewStoryBtn) && visible(main, R.id.headerViewNotifications));
        assertTrue(main.findViewById(R.id.bottomBarFantasyTab).isSelected());

        // The finder tab opens TinderTutorialFragment here, so awaitScreen names that class; the
        // header then shows the menu button.
        tap(main, R.id.bottomBarFinderTab);
        awaitScreen(main, TinderTutorialFragment.class);
        assertEquals("FIND ME", text(main, R.id.headerViewTopTitle));
        assertTrue(visible(main, R.id.headerViewMenuBtn));
        assertTrue(main.findViewById(R.id.bottomBarFinderTab).isSelected());

        tap(main, R.id.bottomBarChatsTab);
        awaitScreen(main, MyChatsFragment.class);
        assertEquals("CHATS", text(main, R.id.headerViewTopTitle));

        tap(main, R.id.bottomBarProfileTab);
        awaitScreen(main, ProfileFragment.class);
        // The profile tab titles the header with the seeded member's name rather than a fixed
        // label, and adds the settings button.
        assertEquals("Noa Levi", text(main, R.id.headerViewTopTitle));
        assertTrue(visible(main, R.id.headerViewSettingsBtn));

        // The entry-pass tab hides the whole header view; switching back to fantasy below checks
        // that the header is restored.
        tap(main, R.id.bottomBarEnterForumTab);
        awaitScreen(main, EnterRenveVikFragment.class);
        assertFalse(visible(main, R.id.mainActHeaderView));
        assertTrue(main.findViewById(R.id.bottomBarEnterForumTab).isSelected());

        tap(main, R.id.bottomBarFantasyTab);
        awaitScreen(main, FantasyFragment.class);
        assertTrue(visible(main, R.id.mainActHeaderView));
    }

    /**
     * The bell counter is read before the push so the expected value is derived rather than fixed:
     * with a bell of "2", the push must raise it to "3".
     */
    @Test
    public void aMessagePushCountsOnTheChatsTabUntilTheChatsAreOpened() {
        MainActivity main = approved();
        String bell = text(main, R.id.headerViewNotificationsCounter);
        // push() copies each entry into an intent extra for the messaging service; the
        // finder_message action with linkable_id 103 is what should raise the chats counter here.
        Map<String, String> message = new HashMap<>();
        message.put("message", "Tal sent you a message");
        message.put("client_action", "finder_message");
        message.put("linkable_id", "103");
        push(message);
        // The counter's appearance is polled rather than asserted at once, because the view can
        // update after the service call returns.
        AppRun.waitUntil("the chats counter", () -> visible(main, R.id.bottomBarChatsCounter));
        assertEquals("1", text(main, R.id.bottomBarChatsCounter));
        assertEquals(String.valueOf(Integer.parseInt(bell) + 1), text(main, R.id.headerViewNotificationsCounter));

        // Opening the chats tab clears its counter, so the counter is hidden once MyChatsFragment
        // is shown.
        tap(main, R.id.bottomBarChatsTab);
        awaitScreen(main, MyChatsFragment.class);
        assertFalse(visible(main, R.id.bottomBarChatsCounter));
    }

    /**
     * Back on the first screen must neither change the fragment nor finish the activity; Back from
     * the entry pass returns to fantasy.
     */
    @Test
    public void backFromTheFantasyScreensAndTheEntryPassReturnsToFantasy() {
        MainActivity main = approved();
        back(main);
        assertTrue("Back on the first screen stays", shown(main) instanceof FantasyFragment);
        assertFalse(main.isFinishing());

        // buttons and screens are parallel arrays: index i pairs a hub button with the fragment it
        // opens, so i = 1 taps the tickets button and expects TicketsFragment.
        int[] buttons = {R.id.fantasyFragPhotosBtn, R.id.fantasyFragTicketsBtn, R.id.fantasyFragAboutUsBtn};
        Class<?>[] screens = {PhotosFragment.class, TicketsFragment.class, AboutFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // tap targets shown(main), the current fragment, because the hub buttons live in
            // FantasyFragment's view; the instance check that follows has no wait.
            tap(shown(main), buttons[i]);
            assertTrue(screens[i].isInstance(shown(main)));
            // The header's back button, not the system Back key, leaves each sub-screen, and
            // FantasyFragment must be back before the next index taps its button.
            tap(main, R.id.headerViewBackBtn);
            awaitScreen(main, FantasyFragment.class);
        }
        tap(main, R.id.bottomBarEnterForumTab);
        back(main);
        awaitScreen(main, FantasyFragment.class);
    }

    /**
     * The tutorial's start button opens ProfilePicturesFragment; the header's back button must
     * return to the tutorial with the finder tab still selected.
     */
    @Test
    public void backFromThePicturesTheTutorialOpenedReturnsToTheTutorial() {
        MainActivity main = approved();
        tap(main, R.id.bottomBarFinderTab);
        tap(awaitScreen(main, TinderTutorialFragment.class), R.id.tinderTutorialFragStartBtn);
        awaitScreen(main, ProfilePicturesFragment.class);

        tap(main, R.id.headerViewBackBtn);
        awaitScreen(main, TinderTutorialFragment.class);
        assertTrue(main.findViewById(R.id.bottomBarFinderTab).isSelected());
    }
}
