/*
 * Exercises the photos screens: the album pager under the Fantasy hub, the full-screen slideshow a
 * grid photo opens, and the header search that shows one album alone. Views fill in after backend
 * loads, so each helper polls. albums() waits until the pager has both seeded albums. grid() waits
 * until the grid on the page scrolled into view has children. shownPicture() looks for the slide
 * at the pager's scroll position with a drawable. Activities started by MainActivity or the picker
 * are built from their intents with Robolectric, and the dialog menus are reached through their
 * fragment tags.
 */
package com.renvevik.renvevik.main;

import static com.renvevik.renvevik.AppRun.awaitScreen;
import static com.renvevik.renvevik.AppRun.awaitStarted;
import static com.renvevik.renvevik.AppRun.shown;
import static com.renvevik.renvevik.AppRun.started;
import static com.renvevik.renvevik.AppRun.tap;
import static com.renvevik.renvevik.AppRun.text;
import static com.renvevik.renvevik.main.MainScreens.approved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ortiz.touchview.TouchImageView;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.activities.single_photo_category.SinglePhotoCategoryActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Albums in the tabbed pager, each album's grid, the slideshow, and the album picker. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest extends AppTestBase {

    @Test
    public void aTapOnAnAlbumsPhotoOpensTheSlideshowToShareReportAndSave() {
        MainActivity main = approved();
        ViewPager albums = albums(main);
        // Page titles end with the album name in parentheses; the first page is the album of the
        // techno event, holding three photos.
        assertTrue(albums.getAdapter().getPageTitle(0).toString().endsWith("(Friday Night Techno)"));
        GridView grid = grid(albums);
        assertEquals(3, grid.getAdapter().getCount());

        // Taps the second grid cell (index 1), so the slideshow must open at item 1.
        tap(grid.getChildAt(1).findViewById(R.id.photoGridItemImage));
        FullScreenPictureActivity first = Robolectric.buildActivity(FullScreenPictureActivity.class,
                started(main)).setup().get();
        AppRun.waitUntil("the picture", () -> shownPicture(first.findViewById(R.id.pager)) != null);
        // The phone is turned: the slideshow comes back with the same picture.
        FullScreenPictureActivity slides = AppRun.rotate(first);
        ViewPager pager = slides.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        AppRun.waitUntil("the picture", () -> shownPicture(pager) != null);

        tap(slides, R.id.pictureActShareBtn);
        // Share goes through a chooser: the started intent wraps the ACTION_SEND intent in
        // EXTRA_INTENT, and that intent carries the image as a Uri stream.
        Intent share = awaitStarted(slides).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        // Storage permission is granted before saving so the save can write without a permission
        // prompt; the saved toast text is then awaited.
        shadowOf(slides.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(slides, R.id.reportDialogFragSaveBtn);
        AppRun.waitUntil("the saved toast", () -> "תמונה נשמרה".equals(ShadowToast.getTextOfLatestToast()));

        // Reporting closes the slideshow with a success toast, and the backend's interactions then
        // hold admin_chat_category_id 12.
        menu(slides, R.id.reportDialogFragReportBtn);
        AppRun.waitUntil("the report", slides::isFinishing);
        assertEquals("דיווח נשלח בהצלחה", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.http("GET", "admin/interactions", "").contains("\"admin_chat_category_id\":12"));
    }

    @Test
    public void theHeaderSearchPicksAnAlbumToShowAlone() {
        MainActivity main = approved();
        albums(main);
        assertEquals("PHOTOS", text(main, R.id.headerViewTopTitle));

        tap(main, R.id.headerViewSearchBtn);
        // The album picker is a dialog fragment found by its tag; item 1 of its list is the second
        // seeded album.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("search_dialog_tag");
        ListView names = picker.getView().findViewById(R.id.photosCategoriesFragListView);
        assertEquals("Spring Garden Party", names.getAdapter().getItem(1));
        // performItemClick takes the child view, position and id; position 1 picks the second
        // album and starts SinglePhotoCategoryActivity.
        names.performItemClick(names.getChildAt(1), 1, 1);
        Intent album = awaitStarted(main);
        assertEquals(SinglePhotoCategoryActivity.class.getName(), album.getComponent().getClassName());

        SinglePhotoCategoryActivity single = Robolectric.buildActivity(SinglePhotoCategoryActivity.class, album)
                .setup().get();
        // SinglePhotoCategoryActivity hosts a PhotosFragment under photos_tag; its view and pager
        // adapter arrive later, and the pager holds only the picked album.
        PhotosFragment alone = (PhotosFragment) single.getSupportFragmentManager().findFragmentByTag("photos_tag");
        AppRun.waitUntil("the album", () -> alone.getView() != null);
        ViewPager pages = alone.getView().findViewById(R.id.pager);
        AppRun.waitUntil("its page", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        assertTrue(pages.getAdapter().getPageTitle(0).toString().endsWith("(Spring Garden Party)"));
        // grid() finds the one page in view, and its adapter counts that album's three photos.
        assertEquals(3, grid(pages).getAdapter().getCount());
    }

    /** Taps the Fantasy hub's photos button and waits for the two seeded albums; returns their pager. */
    private static ViewPager albums(MainActivity main) {
        tap(shown(main), R.id.fantasyFragPhotosBtn);
        ViewPager albums = awaitScreen(main, PhotosFragment.class).getView().findViewById(R.id.pager);
        AppRun.waitUntil("the albums", () -> albums.getAdapter() != null && albums.getAdapter().getCount() == 2);
        return albums;
    }

    /** The grid of the album page shown, once its photos are in. */
    private static GridView grid(ViewPager albums) {
        // A one-element array carries the found grid out of the lambda, which cannot assign to a
        // local variable of the enclosing method.
        GridView[] grid = new GridView[1];
        AppRun.waitUntil("the album's grid", () -> {
            for (int i = 0; i < albums.getChildCount(); i++) {
                View page = albums.getChildAt(i);
                GridView g = page.findViewById(R.id.photoGridFragGridView);
                // A page is current when its left edge equals the pager's scroll offset: for page
                // 0 both are 0. The pager also keeps neighbour pages with grids, so without this
                // check another album's grid could be returned.
                if (g != null && g.getAdapter() != null && g.getChildCount() > 0
                        && page.getLeft() == albums.getScrollX()) {
                    grid[0] = g;
                    return true;
                }
            }
            return false;
        });
        return grid[0];
    }

    private static TouchImageView shownPicture(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TouchImageView image = page.findViewById(R.id.singleSlideImageView);
            // The same current-page test as grid(); a current page whose image has no drawable yet
            // yields null, so the caller keeps polling.
            if (page.getLeft() == pager.getScrollX() && image.getDrawable() != null) {
                return image;
            }
        }
        return null;
    }

    /** Opens the slideshow's menu (the report sheet) and taps one of its buttons. */
    private static void menu(FragmentActivity slides, int button) {
        // The more button opens the report sheet as a dialog tagged media_dialog_tag, and
        // tapInDialog presses the given button inside it.
        tap(slides, R.id.pictureActMoreBtn);
        AppRun.tapInDialog(slides, "media_dialog_tag", button);
    }
}
