/*
 * Stand-in for com.mindorks.placeholderview.listeners.ItemRemovedListener (PlaceHolderView library):
 * told by a swipe view each time a card has been swiped away.
 */
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {
    /**
     * @param count the number of cards left in the stack (shown and waiting) after the removal
     */
    void onItemRemoved(int count);
}
