/*
 * Connects MenuDialogFragment's button fields and click handlers to views in its inflated layout,
 * and undoes both in unbind. The constructor looks up each id in the source view and assigns the
 * four buttons to the fragment's fields. It also keeps a reference to each clickable view and
 * attaches a listener that calls the matching handler. unbind may run only once; it clears the
 * fragment fields and detaches every listener the constructor attached.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class MenuDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the fields and clicks; unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private MenuDialogFragment target;

    /**
     * Each of these view fields keeps a clicked view only so that unbind can detach its listener
     * later.
     */
    private View view7f0901c6;

    private View view7f0901c7;

    private View view7f0901c5;

    private View view7f0901c4;

    private View view7f0901c3;

    @UiThread
    public MenuDialogFragment_ViewBinding(MenuDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description text
        // names the field and method in that error; castView then checks that the view is a
        // Button.
        view = Utils.findRequiredView(source, R.id.menuFragForumBtn, "field 'forumBtn' and method 'onForumClick'");
        target.forumBtn = Utils.castView(view, R.id.menuFragForumBtn, "field 'forumBtn'", Button.class);
        view7f0901c6 = view;
        // DebouncingOnClickListener filters out taps that follow one another too quickly, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForumClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menuFragMyMatchesBtn, "field 'matchesBtn' and method 'onMyMatchesClick'");
        target.matchesBtn = Utils.castView(view, R.id.menuFragMyMatchesBtn, "field 'matchesBtn'", Button.class);
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyMatchesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menuFragEditProfileBtn, "field 'profileBtn' and method 'onEditProfileClick'");
        target.profileBtn = Utils.castView(view, R.id.menuFragEditProfileBtn, "field 'profileBtn'", Button.class);
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menuFragEditPrefsBtn, "field 'prefsBtn' and method 'onEditPreferencesClick'");
        target.prefsBtn = Utils.castView(view, R.id.menuFragEditPrefsBtn, "field 'prefsBtn'", Button.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditPreferencesClick();
            }
        });
        // The close button has no field in the fragment, so it is only looked up and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.menuFragCloseBtn, "method 'onExitClick'");
        view7f0901c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuDialogFragment target = this.target;
        // Clearing target before anything else makes any later call fail here instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forumBtn = null;
        target.matchesBtn = null;
        target.profileBtn = null;
        target.prefsBtn = null;

        // Removing the listeners drops their captured reference to the fragment, so the views no
        // longer hold it.
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f0901c3.setOnClickListener(null);
        view7f0901c3 = null;
    }
}
