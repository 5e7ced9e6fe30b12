/*
 * Stand-in for com.mindorks.placeholderview.LoadMoreCallbackBinder (PlaceHolderView library): a
 * binder that is also told when its list should load more items.
 */
package com.mindorks.placeholderview;

public interface LoadMoreCallbackBinder<T> {
    void bindLoadMore(T resolver);
}
