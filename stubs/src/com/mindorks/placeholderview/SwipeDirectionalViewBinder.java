/*
 * Stand-in for com.mindorks.placeholderview.SwipeDirectionalViewBinder (PlaceHolderView library): the
 * base of the generated <Resolver>$DirectionalViewBinder classes, which a SwipeDirectionalView finds
 * by name. Besides the states of a SwipeViewBinder it is told the direction of each drag and swipe
 * and every touch position while the card is dragged.
 */
package com.mindorks.placeholderview;

public abstract class SwipeDirectionalViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        O extends SwipeDirectionalView.SwipeDirectionalOption, D extends SwipeDecor> extends SwipeViewBinder<T, V, O, D> {

    protected SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /** The direction of the drag changed while the card is being dragged. */
    protected abstract void bindSwipingDirection(SwipeDirection direction);

    /** The card was swiped in (a direction with a RIGHT part). */
    protected abstract void bindSwipeInDirectional(SwipeDirection direction);

    /** The card was swiped out (LEFT, a direction with a LEFT part, TOP or BOTTOM). */
    protected abstract void bindSwipeOutDirectional(SwipeDirection direction);

    /** Where the finger went down and where it is now, in the swipe view's coordinates. */
    protected abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);
}
