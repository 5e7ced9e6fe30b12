// Stand-in for the SwipeRevealLayout library's SwipeRevealLayout
// (com.chauthai.swipereveallayout:swipe-reveal-layout, not served by any registry here).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row of two children: child 0 is the secondary view (e.g. a delete button), child 1 the main
 * view laid over it. A horizontal drag slides the main view aside to reveal the secondary one;
 * released past half way it opens, otherwise it closes. The secondary view sits at the right edge
 * (the main view slides left) unless the layout sets the attribute dragEdge to "left" (or 1),
 * read by name.
 */
public class SwipeRevealLayout extends ViewGroup {

    private final int touchSlop;
    private final boolean dragFromLeft;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        String edge = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("dragEdge".equals(attrs.getAttributeName(i))) edge = attrs.getAttributeValue(i);
            }
        }
        // Only "left" or "1" selects the left edge and every other value gives the right edge,
        // whereas the library also takes top and bottom edges and then drags vertically; its mode
        // attribute is not read here either.
        dragFromLeft = "left".equals(edge) || "1".equals(edge);
    }

    /** Shows the secondary view. */
    public void open(boolean animation) {
        opened = true;
        moveMainTo(openTranslation(), animation);
    }

    /** Covers the secondary view again. */
    public void close(boolean animation) {
        opened = false;
        moveMainTo(0, animation);
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private float openTranslation() {
        View secondary = secondaryView();
        int w = secondary == null ? 0 : secondary.getMeasuredWidth();
        return dragFromLeft ? w : -w;
    }

    private void moveMainTo(float translation, boolean animation) {
        View main = mainView();
        if (main == null) return;
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(translation).setDuration(200).start();
        } else {
            main.setTranslationX(translation);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        View secondary = secondaryView();
        if (main == null) {
            if (getChildCount() == 1) measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
            int h = getChildCount() == 1 ? getChildAt(0).getMeasuredHeight() : 0;
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
            return;
        }
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        // The main view fills the row; the secondary view gets the row's height.
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        measureChild(secondary, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View main = mainView();
        View secondary = secondaryView();
        if (main == null) {
            if (getChildCount() == 1) getChildAt(0).layout(0, 0, width, height);
            return;
        }
        main.layout(0, 0, width, height);
        int sw = secondary.getMeasuredWidth();
        if (dragFromLeft) {
            secondary.layout(0, 0, sw, height);
        } else {
            secondary.layout(width - sw, 0, width, height);
        }
        // open()/close() before the first layout knew no width: place the main view now.
        if (changed && !dragging) main.setTranslationX(opened ? openTranslation() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        View main = mainView();
        downTranslation = main == null ? 0 : main.getTranslationX();
        dragging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    float open = openTranslation();
                    float t = downTranslation + ev.getX() - downX;
                    main.animate().cancel();
                    main.setTranslationX(Math.max(Math.min(0, open), Math.min(Math.max(0, open), t)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float open = openTranslation();
                    // Release is decided by position only, past half the secondary view's width;
                    // the library also opens or closes on a fast fling.
                    if (open != 0 && main.getTranslationX() / open > 0.5f) {
                        open(true);
                    } else {
                        close(true);
                    }
                }
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
