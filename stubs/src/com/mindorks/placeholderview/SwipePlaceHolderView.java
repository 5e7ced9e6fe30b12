/*
 * Stand-in for com.mindorks.placeholderview.SwipePlaceHolderView (PlaceHolderView library): a stack of
 * swipeable cards in a FrameLayout.
 *
 * addView(resolver) finds the generated binder "<resolver class>$SwipeViewBinder" (for a
 * SwipeDirectionalView "<resolver class>$DirectionalViewBinder") by reflection, inflates the
 * resolver's @Layout into a FrameView, binds it and puts it under the cards already there. At most the
 * display count of cards are children of this view; the others wait and come in from below as cards
 * leave. The top card follows the finger; a drag that passes the horizontal or vertical threshold
 * puts it in the in state (a RIGHT part) or the out state (otherwise); released further than
 * width / widthSwipeDistFactor or height / heightSwipeDistFactor it is swiped, else it springs back.
 * doSwipe swipes the top card in or out. A swiped card leaves the children at once (it flies off in
 * the view's overlay), the next card becomes the head, and the item-removed listeners get the count
 * left. With undo enabled the last swiped card is kept and undoLastSwipe puts it back on top.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SwipePlaceHolderView extends FrameLayout {

    private static final long SWIPE_ANIMATION_MS = 250;
    private static final long RESET_ANIMATION_MS = 150;
    private static final long STACK_ANIMATION_MS = 150;

    /** The frame each card's layout is inflated into: the view that moves when the card is dragged. */
    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    /** Per-card options type of the swipe binders; this stand-in keeps no per-card options. */
    public static class SwipeOption {
    }

    /** Settings of the view; each setter applies at once and returns the builder for chaining. */
    public static class Builder {
        private final SwipePlaceHolderView view;

        Builder(SwipePlaceHolderView view) {
            this.view = view;
        }

        /** How many cards are shown stacked at a time (at least 1). */
        public Builder setDisplayViewCount(int displayViewCount) {
            view.displayViewCount = Math.max(1, displayViewCount);
            view.syncChildren(false);
            return this;
        }

        /** Pixels a drag must go vertically to count as going up or down. */
        public Builder setSwipeVerticalThreshold(int threshold) {
            view.verticalThreshold = Math.max(0, threshold);
            return this;
        }

        /** Pixels a drag must go horizontally to count as going left or right. */
        public Builder setSwipeHorizontalThreshold(int threshold) {
            view.horizontalThreshold = Math.max(0, threshold);
            return this;
        }

        /** Whether the last swiped card is kept for undoLastSwipe. */
        public Builder setIsUndoEnabled(boolean undoEnabled) {
            view.undoEnabled = undoEnabled;
            if (!undoEnabled) {
                view.dropLastSwiped();
            }
            return this;
        }

        /** A card released after a vertical move of more than height / factor is swiped. */
        public Builder setHeightSwipeDistFactor(float factor) {
            if (factor > 0) {
                view.heightSwipeDistFactor = factor;
            }
            return this;
        }

        /** 1: cards move in any direction; 2: only horizontally; 3: only vertically. */
        public Builder setSwipeType(int swipeType) {
            view.swipeType = swipeType;
            return this;
        }

        public Builder setSwipeDecor(SwipeDecor decor) {
            view.decor = decor != null ? decor : new SwipeDecor();
            view.layoutStack(false);
            return this;
        }
    }

    /** One card: its resolver, the generated binder and the frame it is shown in. */
    private static final class Card {
        final Object resolver;
        final SwipeViewBinder binder;
        final FrameView frame;

        Card(Object resolver, SwipeViewBinder binder, FrameView frame) {
            this.resolver = resolver;
            this.binder = binder;
            this.frame = frame;
        }
    }

    private static final int STATE_NONE = 0;
    private static final int STATE_IN = 1;
    private static final int STATE_OUT = -1;

    private final boolean directional;
    private final int touchSlop;

    private int displayViewCount = 20;
    private int verticalThreshold = Utils.dpToPx(20);
    private int horizontalThreshold = Utils.dpToPx(20);
    private float widthSwipeDistFactor = 3;
    private float heightSwipeDistFactor = 3;
    private boolean undoEnabled;
    private int swipeType = 1;
    private SwipeDecor decor = new SwipeDecor();

    /** The stack, top card first; the first displayViewCount of them are children of this view. */
    private final List<Card> cards = new ArrayList<>();
    private final List<ItemRemovedListener> itemRemovedListeners = new ArrayList<>();
    private Card head;
    private Card lastSwiped;

    private Card dragCard;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTx;
    private float startTy;
    private int dragState = STATE_NONE;
    private SwipeDirection dragDirection;

    public SwipePlaceHolderView(Context context) {
        this(context, null);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr, boolean directional) {
        super(context, attrs, defStyleAttr);
        this.directional = directional;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Builder getBuilder() {
        return new Builder(this);
    }

    public void addItemRemoveListener(ItemRemovedListener listener) {
        itemRemovedListeners.add(listener);
    }

    /** Adds a card for the resolver under the cards already in the stack. */
    public void addView(Object resolver) {
        cards.add(createCard(resolver, cards.size()));
        syncChildren(true);
        updateHead();
    }

    /** The resolvers of every card in the stack, shown or waiting, top first. */
    public List<Object> getAllResolvers() {
        List<Object> resolvers = new ArrayList<>();
        for (Card card : cards) {
            resolvers.add(card.resolver);
        }
        return Collections.unmodifiableList(resolvers);
    }

    /** Swipes the top card in (to the right) or out (to the left), as a finished drag would. */
    public void doSwipe(boolean swipeIn) {
        if (cards.isEmpty()) {
            return;
        }
        Card card = cards.get(0);
        if (card == dragCard) {
            endDrag();
        }
        card.frame.animate().cancel();
        if (swipeIn) {
            card.binder.bindSwipeInState();
        } else {
            card.binder.bindSwipeOutState();
        }
        swipe(card, swipeIn, swipeIn ? SwipeDirection.RIGHT : SwipeDirection.LEFT, swipeIn ? 1 : -1, 0);
    }

    /** Puts the last swiped card back on top of the stack, if undo is enabled and there is one. */
    public void undoLastSwipe() {
        if (!undoEnabled || lastSwiped == null) {
            return;
        }
        Card card = lastSwiped;
        lastSwiped = null;
        if (dragCard != null) {
            springBack(dragCard);
            endDrag();
        }
        FrameView frame = card.frame;
        frame.animate().cancel();
        ViewParent parent = frame.getParent();
        if (parent != null) {
            getOverlay().remove(frame);
        }
        frame.setTranslationX(0);
        frame.setTranslationY(0);
        frame.setScaleX(1);
        frame.setScaleY(1);
        cards.add(0, card);
        syncChildren(true);
        card.binder.bindSwipeCancelState();
        updateHead();
    }

    /** Drops every card, shown, waiting and kept for undo. */
    @Override
    public void removeAllViews() {
        endDrag();
        for (Card card : cards) {
            card.frame.animate().cancel();
            card.binder.unbind();
        }
        cards.clear();
        dropLastSwiped();
        head = null;
        super.removeAllViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragCard != null && !dragging && pastSlop(ev)) {
                    beginDrag();
                    dragTo(ev);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    dragCard = null;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackDown(ev);
                return dragCard != null;
            case MotionEvent.ACTION_MOVE:
                if (dragCard == null) {
                    return false;
                }
                if (!dragging && pastSlop(ev)) {
                    beginDrag();
                }
                if (dragging) {
                    dragTo(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragCard == null) {
                    return false;
                }
                if (dragging) {
                    release(dragCard);
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragCard != null && dragging) {
                    springBack(dragCard);
                }
                endDrag();
                return true;
            default:
                return dragCard != null;
        }
    }

    private Card createCard(Object resolver, int position) {
        if (resolver == null) {
            throw new IllegalArgumentException("resolver is null");
        }
        String binderName = resolver.getClass().getName() + (directional ? "$DirectionalViewBinder" : "$SwipeViewBinder");
        SwipeViewBinder binder;
        try {
            Class<?> binderClass = Class.forName(binderName, true, resolver.getClass().getClassLoader());
            Constructor<?> constructor = null;
            for (Constructor<?> c : binderClass.getDeclaredConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 1 && params[0].isAssignableFrom(resolver.getClass())) {
                    constructor = c;
                    break;
                }
            }
            if (constructor == null) {
                throw new IllegalStateException(binderName + " has no constructor taking " + resolver.getClass().getName());
            }
            constructor.setAccessible(true);
            binder = (SwipeViewBinder) constructor.newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + binderName, e);
        }
        FrameView frame = new FrameView(getContext());
        LayoutInflater.from(getContext()).inflate(binder.getLayoutId(), frame, true);
        binder.bindView(frame, position);
        return new Card(resolver, binder, frame);
    }

    /**
     * Makes the first displayViewCount cards children in stack order (top card last, so drawn on
     * top), detaches the rest and lays the stack out.
     */
    private void syncChildren(boolean animate) {
        int shown = Math.min(displayViewCount, cards.size());
        for (int i = shown; i < cards.size(); i++) {
            FrameView frame = cards.get(i).frame;
            if (frame.getParent() == this) {
                removeView(frame);
            }
        }
        for (int i = shown - 1; i >= 0; i--) {
            Card card = cards.get(i);
            if (card.frame.getParent() != this) {
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, decor.getViewGravity());
                // the cards below it are already children, at indices 0 .. shown - 2 - i
                addView(card.frame, shown - 1 - i, params);
                placeCard(card, i, false);
            }
        }
        layoutStack(animate);
    }

    /** Moves and scales each shown card for its depth in the stack, as the decor says. */
    private void layoutStack(boolean animate) {
        int shown = Math.min(displayViewCount, cards.size());
        for (int i = 0; i < shown; i++) {
            Card card = cards.get(i);
            if (card == dragCard && dragging) {
                continue;
            }
            LayoutParams params = (LayoutParams) card.frame.getLayoutParams();
            if (params != null && params.gravity != decor.getViewGravity()) {
                params.gravity = decor.getViewGravity();
                card.frame.setLayoutParams(params);
            }
            placeCard(card, i, animate && decor.isAnimateScale());
        }
    }

    private void placeCard(Card card, int depth, boolean animate) {
        float scale = Math.max(0f, 1f - depth * decor.getRelativeScale());
        float translationY = depth * decor.getPaddingTop();
        if (animate) {
            card.frame.animate().translationX(0).translationY(translationY).scaleX(scale).scaleY(scale)
                    .setDuration(STACK_ANIMATION_MS).start();
        } else {
            card.frame.setTranslationX(0);
            card.frame.setTranslationY(translationY);
            card.frame.setScaleX(scale);
            card.frame.setScaleY(scale);
        }
    }

    /** Tells the card that has become the top one. */
    private void updateHead() {
        Card top = cards.isEmpty() ? null : cards.get(0);
        if (top != head) {
            head = top;
            if (top != null) {
                top.binder.bindSwipeHead(top.resolver);
            }
        }
    }

    /**
     * Takes the card off the stack, tells its binder, brings the next card up and tells the
     * item-removed listeners. (vx, vy) is the way the card flies off.
     */
    private void swipe(Card card, boolean swipeIn, SwipeDirection direction, float vx, float vy) {
        cards.remove(card);
        removeView(card.frame);
        if (undoEnabled) {
            dropLastSwiped();
            lastSwiped = card;
        }
        flyOff(card.frame, vx, vy);
        if (directional) {
            SwipeDirectionalViewBinder binder = (SwipeDirectionalViewBinder) card.binder;
            if (swipeIn) {
                binder.bindSwipeInDirectional(direction);
            } else {
                binder.bindSwipeOutDirectional(direction);
            }
        } else {
            if (swipeIn) {
                card.binder.bindSwipeIn(card.resolver);
            } else {
                card.binder.bindSwipeOut(card.resolver);
            }
        }
        if (!undoEnabled) {
            card.binder.unbind();
        }
        syncChildren(true);
        updateHead();
        int left = cards.size();
        for (ItemRemovedListener listener : new ArrayList<>(itemRemovedListeners)) {
            listener.onItemRemoved(left);
        }
    }

    /** Animates a removed card's frame off the view in the overlay (nothing to show when detached). */
    private void flyOff(final FrameView frame, float vx, float vy) {
        if (!isAttachedToWindow()) {
            return;
        }
        float length = (float) Math.hypot(vx, vy);
        if (length == 0) {
            return;
        }
        float distance = Math.max(getWidth(), getHeight()) + Math.max(frame.getWidth(), frame.getHeight());
        getOverlay().add(frame);
        frame.animate()
                .translationX(frame.getTranslationX() + vx / length * distance)
                .translationY(frame.getTranslationY() + vy / length * distance)
                .setDuration(SWIPE_ANIMATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        getOverlay().remove(frame);
                    }
                })
                .start();
    }

    private void dropLastSwiped() {
        if (lastSwiped != null) {
            Card card = lastSwiped;
            lastSwiped = null;
            card.frame.animate().cancel();
            if (card.frame.getParent() != null) {
                getOverlay().remove(card.frame);
            }
            card.binder.unbind();
        }
    }

    private void trackDown(MotionEvent ev) {
        endDrag();
        if (head == null || head.frame.getParent() != this) {
            return;
        }
        Rect hit = new Rect();
        head.frame.getHitRect(hit);
        if (!hit.contains((int) ev.getX(), (int) ev.getY())) {
            return;
        }
        dragCard = head;
        downX = ev.getX();
        downY = ev.getY();
    }

    private boolean pastSlop(MotionEvent ev) {
        return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
    }

    private void beginDrag() {
        dragging = true;
        dragCard.frame.animate().cancel();
        startTx = dragCard.frame.getTranslationX();
        startTy = dragCard.frame.getTranslationY();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void dragTo(MotionEvent ev) {
        float x = swipeType == 3 ? downX : ev.getX();
        float y = swipeType == 2 ? downY : ev.getY();
        Card card = dragCard;
        float tx = startTx + x - downX;
        float ty = startTy + y - downY;
        card.frame.setTranslationX(tx);
        card.frame.setTranslationY(ty);

        SwipeDirection direction = directionOf(tx, ty);
        int state = direction == null ? STATE_NONE : (isIn(direction) ? STATE_IN : STATE_OUT);
        if (state != dragState) {
            dragState = state;
            if (state == STATE_IN) {
                card.binder.bindSwipeInState();
            } else if (state == STATE_OUT) {
                card.binder.bindSwipeOutState();
            } else {
                card.binder.bindSwipeCancelState();
            }
        }
        if (directional) {
            SwipeDirectionalViewBinder binder = (SwipeDirectionalViewBinder) card.binder;
            if (direction != null && direction != dragDirection) {
                binder.bindSwipingDirection(direction);
            }
            binder.bindSwipeTouch(downX, downY, x, y);
        }
        dragDirection = direction;
    }

    /** The finger is up: swipe the card if it went far enough, else put it back. */
    private void release(Card card) {
        float tx = card.frame.getTranslationX();
        float ty = card.frame.getTranslationY();
        SwipeDirection direction = directionOf(tx, ty);
        boolean farX = Math.abs(tx) >= getWidth() / widthSwipeDistFactor;
        boolean farY = Math.abs(ty) >= getHeight() / heightSwipeDistFactor;
        if (direction != null && (farX || farY)) {
            boolean swipeIn = isIn(direction);
            if (dragState != (swipeIn ? STATE_IN : STATE_OUT)) {
                if (swipeIn) {
                    card.binder.bindSwipeInState();
                } else {
                    card.binder.bindSwipeOutState();
                }
            }
            endDrag();
            swipe(card, swipeIn, direction, tx, ty);
        } else {
            springBack(card);
        }
    }

    private void springBack(Card card) {
        if (dragState != STATE_NONE) {
            dragState = STATE_NONE;
            card.binder.bindSwipeCancelState();
        }
        card.frame.animate().translationX(0).translationY(0).setDuration(RESET_ANIMATION_MS).start();
    }

    private void endDrag() {
        dragCard = null;
        dragging = false;
        dragState = STATE_NONE;
        dragDirection = null;
    }

    private SwipeDirection directionOf(float tx, float ty) {
        boolean horizontal = Math.abs(tx) >= horizontalThreshold && tx != 0;
        boolean vertical = Math.abs(ty) >= verticalThreshold && ty != 0;
        if (horizontal && vertical) {
            if (tx > 0) {
                return ty > 0 ? SwipeDirection.RIGHT_BOTTOM : SwipeDirection.RIGHT_TOP;
            }
            return ty > 0 ? SwipeDirection.LEFT_BOTTOM : SwipeDirection.LEFT_TOP;
        }
        if (horizontal) {
            return tx > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT;
        }
        if (vertical) {
            return ty > 0 ? SwipeDirection.BOTTOM : SwipeDirection.TOP;
        }
        return null;
    }

    private static boolean isIn(SwipeDirection direction) {
        return direction == SwipeDirection.RIGHT || direction == SwipeDirection.RIGHT_TOP
                || direction == SwipeDirection.RIGHT_BOTTOM;
    }
}
