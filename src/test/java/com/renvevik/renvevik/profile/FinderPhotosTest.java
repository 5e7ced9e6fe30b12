/*
 * Drives the finder photo screen reached from settings. The tests tap empty slots to add cropped
 * pictures, drag one slot onto another with synthetic touch events, edit the description and save.
 * They then read member 1's stored finder profile back through AppRun to check the description and
 * the photo order. openPhotos waits until the saved description has loaded, so both tests start
 * from the server's state. Photos are compared as a comma-joined list in which uploaded files show
 * as new.
 */
package com.renvevik.renvevik.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The finder photos and description, opened from settings (member 1 has photos 1 and 2). */
@RunWith(RobolectricTestRunner.class)
public class FinderPhotosTest extends AppTestBase {

    /**
     * Slot views by position; addPhoto and drag take indexes into this array, and the saved photo
     * order follows these positions.
     */
    private static final int[] SLOTS = {R.id.draggableViewMainLayout1, R.id.draggableViewMainLayout2,
            R.id.draggableViewMainLayout3, R.id.draggableViewMainLayout4, R.id.draggableViewMainLayout5};

    private static MainActivity openPhotos() {
        MainActivity main = ProfileRun.openSettings();
        AppRun.tap(main, R.id.settingsFragEditFInderProfile);
        EditText description = main.findViewById(R.id.profilePictureFragDescription);
        // The description is filled from the server, so non-empty text means the screen has loaded
        // the member's profile.
        AppRun.waitUntil("the saved description", () -> description.getText().length() > 0);
        return main;
    }

    private static void touch(View slot, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the given x and y are used as they are; drag
        // passes screen positions here, hence the raw names.
        MotionEvent e = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        slot.dispatchTouchEvent(e);
        // Events come from a pool, so each one is recycled once it has been dispatched.
        e.recycle();
    }

    /** A quick tap on a slot, then the cropper with the given picture. */
    private static void addPhoto(MainActivity main, int slot, String picture) {
        View view = main.findViewById(SLOTS[slot]);
        // Down and up sent back to back, with no pause, make a tap; drag pauses between them to
        // make a hold instead.
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        // Answers the picker the tap opened with the named test picture, through the cropper.
        AppRun.crop(main, AppRun.picture(main, picture));
    }

    /**
     * Holds a slot, then drops it where the finger is over the target slot. The gallery tests the
     * drop point in screen pixels as sitting 23 dp right of and 140 dp below its own corner.
     */
    private static void drag(MainActivity main, int from, int onto) throws InterruptedException {
        float dp = main.getResources().getDisplayMetrics().density;
        Rect target = new Rect();
        main.findViewById(SLOTS[onto]).getHitRect(target);
        // Adds the same 23 dp and 140 dp the gallery takes off the drop point; at density 2 a
        // target centre of (100, 50) gives a drop at (146, 330).
        float x = target.centerX() + 23 * dp;
        float y = target.centerY() + 140 * dp;
        View dragged = main.findViewById(SLOTS[from]);
        touch(dragged, MotionEvent.ACTION_DOWN, 5, 5);
        // The pause turns the down into a hold, which starts the drag; without it the down and up
        // would be a tap.
        Thread.sleep(150);
        touch(dragged, MotionEvent.ACTION_MOVE, x, y);
        touch(dragged, MotionEvent.ACTION_UP, x, y);
        // The condition is true at once; the call is kept for the work waitUntil lets run while it
        // checks, before the test reads the result.
        AppRun.waitUntil("the drop", () -> true);
    }

    private static String photos(JsonObject profile) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : profile.getAsJsonArray("photos")) {
            String uri = e.getAsJsonObject().get("uri").getAsString();
            out.append(out.length() == 0 ? "" : ",")
                    .append(uri.contains("/finder_profiles/") ? "new" : uri.substring(uri.lastIndexOf('/') + 1));
        }
        return out.toString();
    }

    @Test
    public void saveUploadsTheAddedPhotoInTheDraggedOrderAndPostsTheDescription() throws Exception {
        MainActivity main = openPhotos();
        EditText description = main.findViewById(R.id.profilePictureFragDescription);
        TextView left = main.findViewById(R.id.profilePictureFragTextLength);
        assertEquals("Here for the music.", description.getText().toString());
        // The counter shows what is left of 500 characters; the seeded description is 19
        // characters long, giving 481.
        assertEquals(String.valueOf(500 - 19), left.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(SLOTS[2]).findViewById(R.id.camera).getVisibility());

        addPhoto(main, 2, "member_104.png");
        assertEquals(View.VISIBLE, main.findViewById(SLOTS[2]).findViewById(R.id.xBtn).getVisibility());
        // Dropping slot 1 onto slot 0 swaps the two seeded photos, which is why b comes before a
        // in the saved list.
        drag(main, 1, 0);
        description.setText("Dancing till dawn");
        // Dancing till dawn is 17 characters, so the counter falls to 483 as soon as the text
        // changes, before any save.
        assertEquals(String.valueOf(500 - 17), left.getText().toString());

        AppRun.tap(main, R.id.profileFragNextBtn);
        // Saving returns to settings at once, while the upload and the profile post finish later,
        // hence the waits below.
        assertTrue(main.getFragmentByTag("settings_tag").isVisible());
        AppRun.waitUntil("the saved profile", () -> AppRun.member(1).getAsJsonObject("finder_profile")
                .get("description").getAsString().equals("Dancing till dawn"));
        AppRun.waitUntil("the saved photos", () -> photos(AppRun.member(1).getAsJsonObject("finder_profile"))
                .equals("user_1_finder_b.png,user_1_finder_a.png,new"));
    }

    @Test
    public void aRemovedPhotoIsDroppedAndEveryNewPhotoOfTheBatchIsKept() {
        MainActivity main = openPhotos();
        // Removing slot 0 puts the camera icon back in it and leaves only photo b of the seeded
        // pair.
        AppRun.tap(main.findViewById(SLOTS[0]).findViewById(R.id.xBtn));
        assertEquals(View.VISIBLE, main.findViewById(SLOTS[0]).findViewById(R.id.camera).getVisibility());
        addPhoto(main, 2, "member_103.png");
        addPhoto(main, 3, "member_104.png");
        addPhoto(main, 4, "member_105.png");

        AppRun.tap(main, R.id.profileFragNextBtn);
        // Waits until any uploaded photo appears, then checks that b is followed by all three
        // photos added in this batch.
        AppRun.waitUntil("the saved photos", () -> AppRun.member(1).toString().contains("/finder_profiles/"));
        assertEquals("user_1_finder_b.png,new,new,new", photos(AppRun.member(1).getAsJsonObject("finder_profile")));
    }
}
