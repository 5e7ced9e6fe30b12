// Stand-in for the BubbleLayout library's ArrowDirection (com.daasuu:BubbleLayout, not served by any
// registry here).
package com.daasuu.bl;

/** The side of a {@link BubbleLayout} its arrow points out of. */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
