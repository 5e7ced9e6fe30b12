// Stand-in for the StoriesProgressView library's StoriesProgressView
// (jp.shts.android:storiesprogressview, not served by any registry here).
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of progress segments, one a story. The current segment fills over its story's duration
 * (timed by a Handler on the main looper); when it is full the listener's onNext is called and the
 * next segment starts, or onComplete after the last. skip() and reverse() jump a segment forward
 * or back (reverse on the first segment restarts it); pause() and resume() hold the current one.
 */
public class StoriesProgressView extends LinearLayout {

    /** Told as the stories advance. */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final long DEFAULT_DURATION = 2000;

    private final List<Segment> segments = new ArrayList<>();
    private long[] durations = new long[0];
    private int current = -1;
    private boolean complete;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer;
    private StoriesListener listener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One segment a story, each lasting a default 2 s. */
    public void setStoriesCount(int storiesCount) {
        long[] d = new long[storiesCount];
        Arrays.fill(d, DEFAULT_DURATION);
        setStoriesCountWithDurations(d);
    }

    /** One segment a duration (ms), in story order. */
    public void setStoriesCountWithDurations(long[] durations) {
        stopTimer();
        this.durations = durations.clone();
        removeAllViews();
        segments.clear();
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < durations.length; i++) {
            Segment segment = new Segment(getContext());
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(i == 0 ? 0 : gap, 0, i == durations.length - 1 ? 0 : gap, 0);
            addView(segment, lp);
            segments.add(segment);
        }
        current = -1;
        complete = false;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /** Starts the first segment. */
    public void startStories() {
        if (segments.isEmpty()) return;
        complete = false;
        start(0);
    }

    public void pause() {
        if (timer != null) timer.pause();
    }

    public void resume() {
        if (timer != null) timer.resume();
    }

    /** Fills the current segment and goes on to the next (or completes). */
    public void skip() {
        if (current < 0 || complete) return;
        stopTimer();
        segments.get(current).setFraction(1f);
        next();
    }

    /** Goes back one segment; on the first one, restarts it. */
    public void reverse() {
        if (current < 0 || complete) return;
        stopTimer();
        segments.get(current).setFraction(0f);
        if (current > 0) {
            int previous = current - 1;
            if (listener != null) listener.onPrev();
            start(previous);
        } else {
            start(0);
        }
    }

    /** Stops the timing for good; no more callbacks. */
    public void destroy() {
        stopTimer();
        complete = true;
    }

    private void next() {
        if (current + 1 < segments.size()) {
            int following = current + 1;
            if (listener != null) listener.onNext();
            if (!complete) start(following);
        } else {
            complete = true;
            if (listener != null) listener.onComplete();
        }
    }

    private void start(int index) {
        stopTimer();
        current = index;
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).setFraction(i < index ? 1f : 0f);
        }
        timer = new Timer(segments.get(index), durations[index]);
        timer.resume();
    }

    private void stopTimer() {
        if (timer != null) timer.pause();
        timer = null;
    }

    /**
     * Fills one segment over its duration in ticks on the main looper; time spent paused does not
     * count. When full, the view moves on to the next segment.
     */
    private class Timer implements Runnable {
        private static final long TICK_MS = 16;
        private final Segment segment;
        private final long duration;
        private long elapsed;
        private long lastTick = -1;

        Timer(Segment segment, long duration) {
            this.segment = segment;
            this.duration = duration;
        }

        void pause() {
            if (lastTick < 0) return;
            elapsed += SystemClock.uptimeMillis() - lastTick;
            lastTick = -1;
            handler.removeCallbacks(this);
        }

        void resume() {
            if (lastTick >= 0) return;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(this, Math.min(TICK_MS, Math.max(0, duration - elapsed)));
        }

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            elapsed += now - lastTick;
            lastTick = now;
            if (elapsed >= duration) {
                lastTick = -1;
                timer = null;
                segment.setFraction(1f);
                next();
                return;
            }
            segment.setFraction(duration <= 0 ? 1f : (float) elapsed / duration);
            handler.postDelayed(this, Math.min(TICK_MS, duration - elapsed));
        }
    }

    /** One bar: a faint track and a white fill of the given fraction. */
    private static class Segment extends View {
        private final Paint trackPaint = new Paint();
        private final Paint fillPaint = new Paint();
        private float fraction;

        Segment(Context context) {
            super(context);
            trackPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
            fillPaint.setColor(Color.WHITE);
        }

        void setFraction(float fraction) {
            this.fraction = fraction;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
            canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), fillPaint);
        }
    }
}
