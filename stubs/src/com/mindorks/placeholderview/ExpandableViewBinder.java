/*
 * Stand-in for com.mindorks.placeholderview.ExpandableViewBinder (PlaceHolderView library): the base
 * of the generated <Resolver>$ExpandableViewBinder classes, a binder whose item expands and collapses.
 */
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {

    private final boolean parent;
    private final boolean singleTop;
    private boolean expanded;

    /**
     * @param parent    whether this item heads a group of children
     * @param singleTop whether opening this item should close the other open ones
     */
    protected ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean parent, boolean singleTop) {
        super(resolver, layoutId, nullable);
        this.parent = parent;
        this.singleTop = singleTop;
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected void expand() {
        if (!expanded) {
            expanded = true;
            bindExpand(getResolver());
        }
    }

    protected void collapse() {
        if (expanded) {
            expanded = false;
            bindCollapse(getResolver());
        }
    }

    boolean isParent() {
        return parent;
    }

    boolean isSingleTop() {
        return singleTop;
    }

    @Deprecated
    protected abstract void bindAnimation(int position, int childPosition, V target);

    protected abstract void bindChildPosition(int childPosition);

    protected abstract void bindCollapse(T resolver);

    protected abstract void bindExpand(T resolver);

    protected abstract void bindParentPosition(int parentPosition);

    /** Wires the target so that it expands and collapses the item. */
    protected abstract void bindToggle(T resolver, V target);

    @Override
    void bindMore(T resolver, V target) {
        bindToggle(resolver, target);
    }
}
