/*
 * Stand-in for com.mindorks.placeholderview.Utils (PlaceHolderView library): the unit conversion
 * the swipe view's callers use for its thresholds.
 */
package com.mindorks.placeholderview;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /** Density-independent pixels to pixels, rounded, with the device's display density. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
