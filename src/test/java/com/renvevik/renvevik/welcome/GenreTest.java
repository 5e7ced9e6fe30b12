/*
 * Covers what follows login in the welcome flow. Member 0500000001 reaches the genre grid, where
 * tapping a tile selects it and plays a sample through MusicManager, and tapping it again
 * deselects it and stops playback. Finishing with Hip Hop and Rock selected opens MainActivity on
 * the fantasy screen and stores those genres, with their codes, on member 1. Member 0500000002
 * leaves through the header's skip button and lands, pending, on the pending-approval screen while
 * WelcomeActivity finishes. Playback is judged by whether the player's position moves as the main
 * looper's clock is advanced.
 */
package com.renvevik.renvevik.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.MusicManager;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The genre picker after login, and entering the app from it: approved or pending. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenreTest extends AppTestBase {

    /**
     * Robolectric's MediaPlayer shadow gives every data source this info: a 30000 ms duration and
     * no preparation delay, so any sample can be prepared and played at once.
     */
    @Before
    public void samplesDecode() {
        // The device can decode the samples: each lasts 30 s.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @Test
    public void anApprovedMemberPicksGenresHearsASampleAndEntersTheFantasyScreen() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        GenrePickerFragment genres = Screens.logIn(welcome, "0500000001");
        View grid = genres.getView().findViewById(R.id.genreFragGridView);

        Screens.tap(grid, "Techno");
        assertTrue(tile(grid, "Techno").isSelected());
        // The position is read before and after one second of looper time, and a larger value
        // afterwards shows the sample is playing.
        int start = MusicManager.getInstance().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MusicManager.getInstance().getCurrentPosition() > start);
        Screens.tap(grid, "Techno");
        assertFalse(tile(grid, "Techno").isSelected());
        // After the second tap, the position must hold still over another second, which shows
        // playback stopped and not only that the tile was deselected.
        int stopped = MusicManager.getInstance().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(stopped, MusicManager.getInstance().getCurrentPosition());

        // Techno is deselected by now, so only these two are expected in the record, Hip Hop with
        // code 0 followed by Rock with code 3.
        Screens.tap(grid, "Hip Hop");
        Screens.tap(grid, "Rock");
        AppRun.tap(genres, R.id.genreFragFinishBtn);
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        assertFalse(main.getIntent().getBooleanExtra("isPending", false));
        AppRun.awaitScreen(main, FantasyFragment.class);
        assertEquals("[{\"code\":0,\"name\":\"Hip Hop\"},{\"code\":3,\"name\":\"Rock\"}]",
                AppRun.member(1).get("genres").toString());
    }

    @Test
    public void aPendingMemberSkipsGenresAndSeesThePendingApprovalScreen() {
        WelcomeActivity welcome = AppRun.launch(WelcomeActivity.class);
        Screens.logIn(welcome, "0500000002");
        AppRun.tap(welcome, R.id.headerViewSkipBtn);
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("isPending", false));
        AppRun.awaitScreen(main, PendingApprovalFragment.class);
        // Skipping is expected to finish WelcomeActivity as MainActivity opens.
        assertTrue(welcome.isFinishing());
    }

    /** The tile's picture, which is shown selected while its genre is chosen. */
    private static View tile(View grid, String genre) {
        // Finds the label with the genre's text, goes up to its tile and takes that tile's
        // musicBtnImage, the view whose selected state the test reads.
        return ((View) Screens.withText(grid, genre).getParent()).findViewById(R.id.musicBtnImage);
    }
}
