// Stand-in for the CrystalRangeSeekbar library's OnRangeSeekbarChangeListener
// (com.crystal:crystalrangeseekbar, not served by any registry here).
package com.crystal.crystalrangeseekbar.interfaces;

/** Told of the selected range whenever it changes. */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
