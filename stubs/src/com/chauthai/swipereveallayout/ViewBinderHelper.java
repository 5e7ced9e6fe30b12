// Stand-in for the SwipeRevealLayout library's ViewBinderHelper
// (com.chauthai.swipereveallayout:swipe-reveal-layout, not served by any registry here).
package com.chauthai.swipereveallayout;

/**
 * Keeps the open-only-one setting for the rows bound through it. This app binds no row through
 * the helper (its adapter opens and closes rows itself), so the setting is only kept.
 */
public class ViewBinderHelper {

    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
