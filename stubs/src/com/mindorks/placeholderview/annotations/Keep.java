/*
 * Stand-in for com.mindorks.placeholderview.annotations.Keep (PlaceHolderView library): marks the
 * generated binder classes, which the views find by name through reflection, as not to be removed or
 * renamed by a shrinker.
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.FIELD})
public @interface Keep {
}
