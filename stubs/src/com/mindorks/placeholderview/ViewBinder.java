/*
 * Stand-in for com.mindorks.placeholderview.ViewBinder (PlaceHolderView library): the base of the
 * generated <Resolver>$ViewBinder classes. It holds the resolver (the object whose fields the binder
 * fills) and the layout it is shown with; a view that shows the resolver inflates that layout and
 * calls bindView, which runs the generated bind steps in order.
 */
package com.mindorks.placeholderview;

import android.view.View;

import com.mindorks.placeholderview.annotations.Layout;

public abstract class ViewBinder<T, V extends View> {

    private T resolver;
    /** The resolver whose animations the view would run; cleared with the resolver by unbind. */
    private T animationResolver;
    private final int layoutId;
    private final boolean nullable;

    /**
     * @param resolver the object this binder fills and calls back
     * @param layoutId the layout the resolver is shown with
     * @param nullable whether unbind clears the resolver's view fields
     */
    protected ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.animationResolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    protected T getResolver() {
        return resolver;
    }

    protected void setResolver(T resolver) {
        this.resolver = resolver;
    }

    protected void setAnimationResolver(T animationResolver) {
        this.animationResolver = animationResolver;
    }

    protected boolean isNullable() {
        return nullable;
    }

    /** Loads the resolver's content into the views filled by bindViews. */
    protected abstract void resolveView(T resolver);

    /** Called when the view is about to be reused for another item. */
    protected abstract void recycleView();

    /** Called once the view is gone for good. */
    protected abstract void unbind();

    protected abstract void bindClick(T resolver, V target);

    protected abstract void bindViewPosition(T resolver, int position);

    /** Fills the resolver's view fields from the inflated target. */
    protected abstract void bindViews(T resolver, V target);

    protected abstract void bindLongClick(T resolver, V target);

    /** The layout to inflate: the resolver class' @Layout, else the one given to the constructor. */
    int getLayoutId() {
        Layout layout = resolver != null ? resolver.getClass().getAnnotation(Layout.class) : null;
        return layout != null ? layout.value() : layoutId;
    }

    /** Binds a freshly inflated target at the given position and then resolves the content. */
    void bindView(V target, int position) {
        T r = resolver;
        bindViews(r, target);
        bindViewPosition(r, position);
        bindClick(r, target);
        bindLongClick(r, target);
        bindMore(r, target);
        resolveView(r);
    }

    /** Extra bind steps of the subclasses, run after the views are filled and before resolveView. */
    void bindMore(T resolver, V target) {
    }
}
