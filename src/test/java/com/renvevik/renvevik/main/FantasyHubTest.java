/*
 * Exercises the Fantasy hub and the About us screen reached from it. Buttons are checked for
 * server-loaded images and for the web screens they start, whose title and url extras must point
 * at the stub backend. About us is checked for its expandable item list, language switch and
 * contact intents, and for the chats it opens with fixed partner ids.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.shown;
import static com.renvevik.renvevik.AppRun.started;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static com.renvevik.renvevik.main.MainScreens.back;
import static com.renvevik.renvevik.main.MainScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Fantasy hub's buttons and the About us screen. */
@RunWith(RobolectricTestRunner.class)
public class FantasyHubTest extends AppTestBase {

    @Test
    public void theButtonsShowTheServersImagesAndOpenTheSettingsLinks() {
        MainActivity main = approved();
        Fragment fantasy = shown(main);
        int[] buttons = {R.id.fantasyFragExpressBtn, R.id.fantasyFragTicketsBtn, R.id.fantasyFragTablesBtn,
                R.id.fantasyFragHotelsBtn, R.id.fantasyFragPhotosBtn, R.id.fantasyFragAboutUsBtn};
        for (int id : buttons) {
            ImageView image = fantasy.getView().findViewById(id).findViewById(R.id.fantasyBtnImage);
            AppRun.waitUntil("the button image", () -> image.getDrawable() != null);
        }
        // links and linkButtons are parallel: entry i gives the expected title and backend path
        // for button i. The express link carries a phone query parameter.
        String[][] links = {{"EXPRESS", "eventer/express?phone=0500000001"}, {"TABLES", "eventer/tables"},
                {"HOTEL", "eventer/hotels"}};
        int[] linkButtons = {R.id.fantasyFragExpressBtn, R.id.fantasyFragTablesBtn, R.id.fantasyFragHotelsBtn};
        for (int i = 0; i < linkButtons.length; i++) {
            tap(fantasy, linkButtons[i]);
            // Each tap is read back through started(main) before the next button is tapped.
            Intent web = started(main);
            assertEquals(links[i][0], web.getStringExtra("title"));
            assertEquals(AppRun.backend() + links[i][1], web.getStringExtra("url"));
        }
    }

    @Test
    public void aboutUsReadsMoreSwitchesLanguageAndOpensPicturesContactsAndChats() {
        MainActivity main = approved();
        tap(shown(main), R.id.fantasyFragAboutUsBtn);
        AboutFragment about = awaitScreen(main, AboutFragment.class);
        assertEquals("ABOUT US", text(main, R.id.headerViewTopTitle));
        RecyclerView items = about.getView().findViewById(R.id.aboutFragRecyclerView);
        // Collapsed, the list shows two items; read more adds a third and turns the link into the
        // read-less text.
        assertEquals(2, items.getChildCount());
        tap(about, R.id.aboutUsActReadMore);
        assertEquals(3, items.getChildCount());
        assertEquals(about.getString(R.string.read_less_ul), text(main, R.id.aboutUsActReadMore));
        assertTrue(texts(items).get(0).startsWith("הפורום"));
        // The language button switches the items to English in place. get(1) counts text items
        // only.
        tap(main, R.id.headerViewLangBtn);
        assertEquals("Entry for approved members only. Show your barcode at the door.", texts(items).get(1));

        // Child 1 is the item that opens the full-screen picture, so text items and child
        // positions do not line up.
        tap(items.getChildAt(1));
        Intent picture = started(main);
        assertEquals(FullScreenPictureActivity.class.getName(), picture.getComponent().getClassName());

        tap(about, R.id.aboutFragCallPhone);
        // The phone button dials through a tel: URI rather than opening a web screen.
        assertEquals("tel:0500000000", started(main).getDataString());
        for (int id : new int[]{R.id.aboutFragFacebookBtn, R.id.aboutFragInstagramBtn, R.id.aboutFragYoutubeBtn,
                R.id.aboutFragWazeBtn}) {
            tap(about, id);
            assertEquals(Intent.ACTION_VIEW, started(main).getAction());
        }

        tap(about, R.id.aboutFragHotelsChat);
        SingleChatFragment chat = awaitScreen(main, SingleChatFragment.class);
        assertEquals("901", chat.getChatPartnerId());
        assertEquals("Hotels Desk", text(main, R.id.headerViewTopTitle));
        // Back must return to About us, not to the hub.
        back(main);
        awaitScreen(main, AboutFragment.class);
    }

    @Test
    public void aSecondMetadataLoadShowsEachItemOnceAndOpensOneChat() {
        approved();
        // The app opened again in the same process (as from a notification) loads the metadata again.
        MainActivity main = approved();
        tap(shown(main), R.id.fantasyFragAboutUsBtn);
        AboutFragment about = awaitScreen(main, AboutFragment.class);
        tap(about, R.id.aboutUsActReadMore);
        RecyclerView items = about.getView().findViewById(R.id.aboutFragRecyclerView);
        // Three items after read more, the same as after one load, so the second load did not add
        // the items twice.
        assertEquals(3, items.getAdapter().getItemCount());

        tap(about, R.id.aboutFragTablesChat);
        assertEquals("902", awaitScreen(main, SingleChatFragment.class).getChatPartnerId());
        back(main);
        awaitScreen(main, AboutFragment.class);
        // Back from the chat must restore the About us header with its language button.
        assertTrue(visible(main, R.id.headerViewLangBtn));
    }

    /**
     * Collects the text of the list's TextView children in order, skipping other children such as
     * the picture item. Only bound children are seen, so the result depends on what is laid out.
     */
    private static List<String> texts(RecyclerView items) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }
}
