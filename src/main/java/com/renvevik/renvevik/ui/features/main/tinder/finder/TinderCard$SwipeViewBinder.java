/*
 * Binds a TinderCard to a swipe frame using only the non-directional swipe events. Views are
 * bound, the frame is stored as swipeView, and onResolved loads the content. The swipe-in and
 * swipe-out events notify the listener and show the like or nope overlay. Because no touch or
 * direction hooks exist here, onSwipeTouch never runs, so the overlay alpha and the listener's
 * range callbacks are not driven by the drag.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.renvevik.renvevik.R;

@Keep
public class TinderCard$SwipeViewBinder extends SwipeViewBinder<TinderCard, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public TinderCard$SwipeViewBinder(TinderCard resolver) {
        // The layout id must match TinderCard's @Layout, because bindViews resolves the card's ids
        // from it.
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
        // A null resolver is skipped. Otherwise all card fields, including the listener, are
        // cleared before the binder drops its own references.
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
        // TinderCard uses each of these fields without null checks, so a missing id fails later,
        // on resolve or on the first state change.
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
        // The frame stored here is what swipeView refers to inside TinderCard.
        this.getResolver().swipeView = ____target;
    }

    @Override
    protected void bindSwipeIn(TinderCard ____resolver) {
        // onSwipeIn tells the listener about a like and sets currentState to SWIPE_IN with the
        // like overlay.
        ____resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeOut(TinderCard ____resolver) {
        // onSwipedOut tells the listener about a nope and sets currentState to SWIPE_OUT with the
        // nope overlay.
        ____resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeInState() {
        // This only shows the overlay and sets currentState. The listener is not notified.
        this.getResolver().onSwipeInState();
    }

    @Override
    protected void bindSwipeOutState() {
        this.getResolver().onSwipeOutState();
    }

    @Override
    protected void bindSwipeCancelState() {
        // Cancelling hides the overlay, resets currentState to NONE and sends 0 to both range
        // callbacks.
        this.getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipeHead(TinderCard ____resolver) {
        // Fades the profile image from half to full opacity.
        ____resolver.onSwipeHead();
    }

}
