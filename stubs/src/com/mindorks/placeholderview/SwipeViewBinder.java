/*
 * Stand-in for com.mindorks.placeholderview.SwipeViewBinder (PlaceHolderView library): the base of
 * the generated <Resolver>$SwipeViewBinder classes, which a SwipePlaceHolderView finds by name and
 * calls back as its card is dragged and swiped.
 */
package com.mindorks.placeholderview;

public abstract class SwipeViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        O extends SwipePlaceHolderView.SwipeOption, D extends SwipeDecor> extends ViewBinder<T, V> {

    protected SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /** Hands the resolver the card's frame, the view that moves when the card is dragged. */
    protected abstract void bindSwipeView(V target);

    /** The card was swiped in (to the right) by a SwipePlaceHolderView. */
    protected abstract void bindSwipeIn(T resolver);

    /** The card was swiped out by a SwipePlaceHolderView. */
    protected abstract void bindSwipeOut(T resolver);

    /** A drag has moved the card far enough towards swiping in. */
    protected abstract void bindSwipeInState();

    /** A drag has moved the card far enough towards swiping out. */
    protected abstract void bindSwipeOutState();

    /** The card is back out of the in or out state (dragged back, released short, or undone). */
    protected abstract void bindSwipeCancelState();

    /** The card has become the top card of the stack. */
    protected abstract void bindSwipeHead(T resolver);

    @Override
    void bindMore(T resolver, V target) {
        bindSwipeView(target);
    }
}
