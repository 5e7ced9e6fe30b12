/*
 * Assigns the four views TinderMatchesFragment uses from its inflated layout and clears them in
 * unbind. The lookup fails if an id is missing or, for the list and both progress bars, if the
 * view has the wrong type.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class TinderMatchesFragment_ViewBinding implements Unbinder {
    private TinderMatchesFragment target;

    @UiThread
    public TinderMatchesFragment_ViewBinding(TinderMatchesFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tinderMatchesFragListView, "field 'recyclerView'", RecyclerView.class);
        // The empty state is kept as a plain View, so any view type is accepted for it.
        target.matchesEmptyState = Utils.findRequiredView(source, R.id.matches_empty_state, "field 'matchesEmptyState'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.tinder_matches_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressBarInCenter = Utils.findRequiredViewAsType(source, R.id.tinder_matches_progress_bar_two, "field 'progressBarInCenter'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TinderMatchesFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.matchesEmptyState = null;
        target.progressBar = null;
        target.progressBarInCenter = null;
    }
}
