package com.renvevik.renvevik.finder;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void backend() { AppRun.backend(); }

    @Before
    public void reset() { AppRun.resetBackend(); }

    static String shown(MainActivity m) {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) sb.append(f.getClass().getSimpleName()).append('[').append(f.getTag()).append("] ");
        return sb.toString();
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() {
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.waitUntil("main", () -> main.getFragmentByTag("fantasy_tag") != null);
        System.out.println("A " + shown(main));
        main.findViewById(R.id.bottomBarFinderTab).performClick();
        AppRun.waitUntil("x", () -> true);
        System.out.println("B " + shown(main));
        main.findViewById(R.id.tinderTutorialFragStartBtn).performClick();
        AppRun.waitUntil("x", () -> true);
        System.out.println("C " + shown(main));
        main.findViewById(R.id.profileFragNextBtn).performClick();
        AppRun.waitUntil("x", () -> true);
        System.out.println("D " + shown(main));
        dump(main.findViewById(R.id.mainContainer), "");
        main.findViewById(R.id.threePrefBtnLeft).performClick();
        AppRun.waitUntil("x", () -> true);
        main.findViewById(R.id.tinderPrefsFragFinishBtn).performClick();
        AppRun.waitUntil("finder", () -> main.getFragmentByTag("tinder_finder_tag") != null);
        AppRun.waitUntil("cards", () -> ((ViewGroup) main.findViewById(R.id.swipeView)).getChildCount() > 0);
        System.out.println("E " + shown(main));
        dump(main.findViewById(R.id.mainContainer), "");
        System.out.println(AppRun.http("GET", "admin/users/1", ""));
    }
}
