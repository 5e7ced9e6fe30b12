/*
 * Scale animation that can be frozen and continued: while paused, each frame moves the start time
 * forward so the elapsed time the parent computes stays fixed, and resume simply stops moving it.
 */
package com.renvevik.renvevik.ui.customviews.abs;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public class ProgressBarAnimation extends ScaleAnimation {
    private long mElapsedAtPause = 0;
    private boolean mPaused = false;

    ProgressBarAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        // Zero marks the elapsed time as not yet captured; the first paused frame records it, e.g.
        // start 1000 and frame 1400 give 400.
        if (mPaused && mElapsedAtPause == 0) {
            mElapsedAtPause = currentTime - getStartTime();
        }
        if (mPaused) {
            // At frame 2000 the start becomes 1600, so the parent still sees 400 ms elapsed.
            setStartTime(currentTime - mElapsedAtPause);
        }
        return super.getTransformation(currentTime, outTransformation, scale);
    }

    void pause() {
        if (mPaused)
            return;
        // Reset so the next frame captures a fresh elapsed time.
        mElapsedAtPause = 0;
        mPaused = true;
    }

    void resume() {
        mPaused = false;
    }
}
