/*
 * Stand-in for com.mindorks.placeholderview.SwipeDirectionalView (PlaceHolderView library): the card
 * stack of SwipePlaceHolderView whose cards are bound by the generated
 * "<resolver class>$DirectionalViewBinder" classes. While a card is dragged its binder gets every
 * touch position and each change of direction; a finished swipe is reported with its direction
 * (bindSwipeInDirectional for a direction with a RIGHT part, bindSwipeOutDirectional otherwise)
 * instead of bindSwipeIn / bindSwipeOut.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeDirectionalView extends SwipePlaceHolderView {

    /** Per-card options type of the directional binders; this stand-in keeps no per-card options. */
    public static class SwipeDirectionalOption extends SwipeOption {
    }

    public SwipeDirectionalView(Context context) {
        this(context, null);
    }

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDirectionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, true);
    }
}
