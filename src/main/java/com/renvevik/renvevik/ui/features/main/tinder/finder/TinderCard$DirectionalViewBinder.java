/*
 * Connects a TinderCard to a swipeable card frame and passes each swipe event, including the
 * directional and touch events, to the matching TinderCard method. bindViews fills the card's
 * public widget fields from the frame, and bindSwipeView stores the frame as swipeView.
 * resolveView then calls onResolved, which reads those widget fields without null checks, so the
 * views must be bound first. onSwipeTouch also divides by swipeView's width, so the swipe view
 * must be set before touches arrive. unbind clears the card's fields only when the binder is
 * nullable.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.renvevik.renvevik.R;

@Keep
public class TinderCard$DirectionalViewBinder extends SwipeDirectionalViewBinder<TinderCard, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

    public TinderCard$DirectionalViewBinder(TinderCard resolver) {
        // The layout must match TinderCard's @Layout, because bindViews looks up the card's ids
        // inside the inflated frame.
        super(resolver, R.layout.tinder_card_view, false);
    }

    @Override
    protected void resolveView(TinderCard resolver) {
        resolver.onResolved();
    }

    @Override
    protected void recycleView() {
        final TinderCard ____resolver = this.getResolver();
    }

    @Override
    protected void unbind() {
        final TinderCard ____resolver = this.getResolver();
        final boolean ____isNullable = this.isNullable();
        // A null resolver is skipped. Otherwise every card field is cleared, including the
        // listener, so the card no longer holds on to the frame, its widgets or its listener.
        if ((____resolver != null) && ____isNullable) {
            ____resolver.TAG = null;
            ____resolver.profile = null;
            ____resolver.currentState = null;
            ____resolver.swipeView = null;
            ____resolver.profileImageView = null;
            ____resolver.nameAgeTxt = null;
            ____resolver.locationNameTxt = null;
            ____resolver.cardStateView = null;
            ____resolver.cardStateImage = null;
            ____resolver.cardStateMsg = null;
            ____resolver.listener = null;
            this.setResolver(null);
            this.setAnimationResolver(null);
        }
    }

    @Override
    protected void bindClick(TinderCard ____resolver, SwipePlaceHolderView.FrameView ____target) {

    }

    @Override
    protected void bindViewPosition(TinderCard ____resolver,
                                    int position) {

    }

    @Override
    protected void bindViews(TinderCard ____resolver, SwipePlaceHolderView.FrameView ____target) {
        // If an id is missing from the layout, findViewById returns null and later calls such as
        // cardStateView.getContext() in loadProfileInfo will throw.
        ____resolver.profileImageView = ((ImageView) ____target.findViewById(R.id.profileImageView));
        ____resolver.nameAgeTxt = ((TextView) ____target.findViewById(R.id.nameAgeTxt));
        ____resolver.locationNameTxt = ((TextView) ____target.findViewById(R.id.locationNameTxt));
        ____resolver.cardStateView = ((View) ____target.findViewById(R.id.tinder_card_state_view));
        ____resolver.cardStateImage = ((ImageView) ____target.findViewById(R.id.card_state_view_image));
        ____resolver.cardStateMsg = ((TextView) ____target.findViewById(R.id.card_state_view_msg));
    }

    @Override
    protected void bindLongClick(TinderCard ____resolver, SwipePlaceHolderView.FrameView ____target) {

    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView ____target) {
        // onSwipeTouch uses this frame's width to turn drag distance into overlay alpha.
        this.getResolver().swipeView = ____target;
    }

    @Override
    protected void bindSwipeIn(TinderCard ____resolver) {
        ____resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeOut(TinderCard ____resolver) {
        ____resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeInState() {
        this.getResolver().onSwipeInState();
    }

    @Override
    protected void bindSwipeOutState() {
        this.getResolver().onSwipeOutState();
    }

    @Override
    protected void bindSwipeCancelState() {
        this.getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipeHead(TinderCard ____resolver) {
        ____resolver.onSwipeHead();
    }

    @Override
    protected void bindSwipingDirection(SwipeDirection direction) {
        // TinderCard only logs the direction while the drag is in progress.
        this.getResolver().onSwipingDirection(direction);

    }

    @Override
    protected void bindSwipeInDirectional(SwipeDirection direction) {
        this.getResolver().onSwipeInDirectional(direction);
    }

    @Override
    protected void bindSwipeOutDirectional(SwipeDirection direction) {
        // TinderCard treats the right, right-bottom and right-top directions as a like and every
        // other direction as a nope.
        this.getResolver().onSwipeOutDirectional(direction);
    }

    @Override
    protected void bindSwipeTouch(float xStart,
                                  float yStart,
                                  float xCurrent,
                                  float yCurrent) {
        // The raw start and current coordinates are passed on, and TinderCard derives the overlay
        // alpha and range values from them.
        this.getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);

    }

}
