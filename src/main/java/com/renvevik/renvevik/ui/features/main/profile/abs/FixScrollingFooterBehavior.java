/*
 * Extends the app bar scrolling behavior so that, each time the app bar moves, the dependent
 * scrolling child also gets its bottom padding reset to the app bar's total scroll range plus its
 * current top offset. The base class positions the child first, and this class then adjusts only
 * the bottom padding.
 */
package com.renvevik.renvevik.ui.features.main.profile.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Cached from the first dependency change and reused for every later padding calculation.
     */
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The cast relies on the base behavior depending only on an AppBarLayout.
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean superChanged = super.onDependentViewChanged(parent, child, dependency);

        // For example, a scroll range of 200 with the bar's top at -50 gives 150, and a fully
        // collapsed bar with its top at -200 gives 0.
        int expectedPaddingBottom = calculateBottomPadding(appBarLayout);
        int actualPaddingBottom = child.getPaddingBottom();
        boolean bottomPaddingChanged = expectedPaddingBottom != actualPaddingBottom;
        if (bottomPaddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), expectedPaddingBottom);
            // A padding change affects measurement, so a new layout pass is needed for it to show.
            child.requestLayout();
        }

        // Returning true tells CoordinatorLayout that the child changed, whether from the base
        // repositioning or the new padding.
        return superChanged || bottomPaddingChanged;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
