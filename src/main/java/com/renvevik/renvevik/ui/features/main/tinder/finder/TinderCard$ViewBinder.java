/*
 * Binds a TinderCard to a plain, non-swipe view built from the card layout. bindViews fills the
 * card's widget fields, and resolveView then calls onResolved to load the photo, name, age and
 * city into them. No swipe hooks exist here, so swipeView stays unset and the like/nope overlay is
 * never changed. TinderCard$LoadMoreViewBinder extends this class.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.renvevik.renvevik.R;

@Keep
public class TinderCard$ViewBinder extends ViewBinder<TinderCard, View> {

    public TinderCard$ViewBinder(TinderCard resolver) {
        // The layout must be the one whose ids bindViews looks up.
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
        // Clearing happens only when a resolver exists and the binder is nullable. The card's own
        // fields go first, then the binder's references.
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
    protected void bindClick(TinderCard ____resolver, View ____target) {

    }

    @Override
    protected void bindViewPosition(TinderCard ____resolver,
                                    int position) {

    }

    @Override
    protected void bindViews(TinderCard ____resolver, View ____target) {
        // These lookups must happen before resolveView, because loadProfileImage and
        // loadProfileInfo write into these widgets.
        ____resolver.profileImageView = ((ImageView) ____target.findViewById(R.id.profileImageView));
        ____resolver.nameAgeTxt = ((TextView) ____target.findViewById(R.id.nameAgeTxt));
        ____resolver.locationNameTxt = ((TextView) ____target.findViewById(R.id.locationNameTxt));
        ____resolver.cardStateView = ((View) ____target.findViewById(R.id.tinder_card_state_view));
        ____resolver.cardStateImage = ((ImageView) ____target.findViewById(R.id.card_state_view_image));
        ____resolver.cardStateMsg = ((TextView) ____target.findViewById(R.id.card_state_view_msg));
    }

    @Override
    protected void bindLongClick(TinderCard ____resolver, View ____target) {

    }

}
