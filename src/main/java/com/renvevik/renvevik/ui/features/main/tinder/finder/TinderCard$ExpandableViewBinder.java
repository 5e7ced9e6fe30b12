/*
 * Binds a TinderCard to an expandable item that uses the same card layout. Only three hooks do any
 * work: resolving, view lookup and the toggle. The swipe methods are never called through this
 * binder, so the like/nope overlay and the listener's swipe callbacks stay idle. unbind is empty,
 * so the card's fields are never cleared here.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.renvevik.renvevik.R;

@Keep
public class TinderCard$ExpandableViewBinder extends ExpandableViewBinder<TinderCard, View> {

    public TinderCard$ExpandableViewBinder(TinderCard resolver) {
        super(resolver, R.layout.tinder_card_view, false, false, false);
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
    @Deprecated
    protected void bindAnimation(int position, int childPosition, View ____target) {

    }

    @Override
    protected void bindChildPosition(int childPosition) {

    }

    @Override
    protected void bindClick(TinderCard ____resolver, View ____target) {

    }

    @Override
    protected void bindCollapse(TinderCard ____resolver) {

    }

    @Override
    protected void bindExpand(TinderCard ____resolver) {

    }

    @Override
    protected void bindLongClick(TinderCard ____resolver, View ____target) {

    }

    @Override
    protected void bindParentPosition(int parentPosition) {

    }

    @Override
    protected void bindViewPosition(TinderCard ____resolver,
                                    int position) {

    }

    @Override
    protected void bindViews(TinderCard ____resolver, View ____target) {
        // These fields must be set before resolveView, because onResolved loads the image and the
        // text into them.
        ____resolver.profileImageView = ((ImageView) ____target.findViewById(R.id.profileImageView));
        ____resolver.nameAgeTxt = ((TextView) ____target.findViewById(R.id.nameAgeTxt));
        ____resolver.locationNameTxt = ((TextView) ____target.findViewById(R.id.locationNameTxt));
        ____resolver.cardStateView = ((View) ____target.findViewById(R.id.tinder_card_state_view));
        ____resolver.cardStateImage = ((ImageView) ____target.findViewById(R.id.card_state_view_image));
        ____resolver.cardStateMsg = ((TextView) ____target.findViewById(R.id.card_state_view_msg));
    }

    @Override
    protected void bindToggle(TinderCard ____resolver, View ____target) {
        // Taps on profileImageView are consumed by the click listener TinderCard sets on it, so
        // those taps reach onProfileClick instead of this toggle.
        ____target.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // The expanded state is held by the base binder, so each tap switches between the
                // two states.
                if (isExpanded())
                    collapse();
                else
                    expand();
            }

        });
    }

    @Override
    @Deprecated
    protected void unbind() {

    }

}
