/*
 * Stand-in for com.mindorks.placeholderview.SwipeDirection (PlaceHolderView library): the direction a
 * card of a SwipeDirectionalView is dragged or swiped in. A drag counts on an axis once it passes that
 * axis' threshold (see SwipePlaceHolderView.Builder); both axes together give a diagonal.
 */
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT(1),
    RIGHT(2),
    TOP(3),
    BOTTOM(4),
    LEFT_TOP(5),
    RIGHT_TOP(6),
    LEFT_BOTTOM(7),
    RIGHT_BOTTOM(8);

    private final int direction;

    SwipeDirection(int direction) {
        this.direction = direction;
    }

    /** A number unique to each direction. */
    public int getDirection() {
        return direction;
    }
}
