/*
 * Adds the load-more callback to the plain TinderCard$ViewBinder. bindLoadMore is empty, so that
 * hook does nothing for a card, and all other binding comes from the parent class.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class TinderCard$LoadMoreViewBinder extends TinderCard$ViewBinder implements LoadMoreCallbackBinder<TinderCard> {

    public TinderCard$LoadMoreViewBinder(TinderCard resolver) {
        super(resolver);
    }

    @Override
    public void bindLoadMore(TinderCard ____resolver) {
    }

}
