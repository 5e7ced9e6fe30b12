/*
 * Stand-in for com.mindorks.placeholderview.annotations.Layout (PlaceHolderView library): names the
 * layout a resolver class is shown with. Kept at run time: the swipe views read it when they inflate
 * a card.
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    /** The layout resource id. */
    int value();
}
