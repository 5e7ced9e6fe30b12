package com.renvevik.renvevik.welcome;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;

/** What the welcome tests do as the user does: the screen shown, typing, the number pad. */
final class Screens {
    private Screens() {
    }

    /** The fragment the welcome container shows. */
    static Fragment shown(WelcomeActivity welcome) {
        return welcome.getSupportFragmentManager().findFragmentById(R.id.welcomeContainer);
    }

    /** Waits until the welcome container shows a fragment of the given class, and returns it. */
    static <T extends Fragment> T await(WelcomeActivity welcome, Class<T> screen) {
        AppRun.waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown(welcome))
                && shown(welcome).getView() != null);
        return screen.cast(shown(welcome));
    }

    /** Types into a form field (FloatingLabelEditTextView) of the given screen. */
    static void type(Fragment screen, int field, String text) {
        EditText input = screen.getView().findViewById(field).findViewById(R.id.floatingLabelInput);
        input.setText(text);
    }

    static void click(Fragment screen, int id) {
        View v = screen.getView().findViewById(id);
        v.performClick();
        AppRun.waitUntil("the click to settle", () -> true);
    }

    /** Presses the number pad's digit buttons of the verification screen. */
    static void pad(Fragment verification, String digits) {
        int[] buttons = {R.id.numpad_btn_0, R.id.numpad_btn_1, R.id.numpad_btn_2, R.id.numpad_btn_3,
                R.id.numpad_btn_4, R.id.numpad_btn_5, R.id.numpad_btn_6, R.id.numpad_btn_7,
                R.id.numpad_btn_8, R.id.numpad_btn_9};
        for (char c : digits.toCharArray()) {
            verification.getView().findViewById(buttons[c - '0']).performClick();
        }
        AppRun.waitUntil("the pad to settle", () -> true);
    }
}
