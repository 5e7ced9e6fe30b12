/*
 * Stand-in for com.mindorks.placeholderview.SwipeDecor (PlaceHolderView library): how a swipe view
 * lays out its stack of cards.
 */
package com.mindorks.placeholderview;

import android.view.Gravity;

public class SwipeDecor {

    private int viewGravity = Gravity.CENTER;
    private int paddingTop;
    private float relativeScale;
    private boolean animateScale;

    public SwipeDecor() {
    }

    /** Where each card sits in the view (a Gravity value); centred by default. */
    public SwipeDecor setViewGravity(int viewGravity) {
        this.viewGravity = viewGravity;
        return this;
    }

    /**
     * Vertical offset in pixels between one card of the stack and the card above it: the card at
     * depth i (0 is the top card) is moved by i * paddingTop; a negative value lets the cards below
     * show above the top one.
     */
    public SwipeDecor setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    /** Scale step between stacked cards: the card at depth i is drawn at 1 - i * relativeScale. */
    public SwipeDecor setRelativeScale(float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }

    /** Whether cards move to their new place and scale with an animation when the stack changes. */
    public SwipeDecor setAnimateScale(boolean animateScale) {
        this.animateScale = animateScale;
        return this;
    }

    int getViewGravity() {
        return viewGravity;
    }

    int getPaddingTop() {
        return paddingTop;
    }

    float getRelativeScale() {
        return relativeScale;
    }

    boolean isAnimateScale() {
        return animateScale;
    }
}
