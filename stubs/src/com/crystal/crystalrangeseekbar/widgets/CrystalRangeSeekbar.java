// Stand-in for the CrystalRangeSeekbar library's CrystalRangeSeekbar widget
// (com.crystal:crystalrangeseekbar, not served by any registry here).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * A two-thumb range control: a track with a highlighted part between two thumbs that are dragged
 * by touch. Whole-number values; the bounds are 0..100 unless the layout sets the attributes
 * min_value / max_value (and min_start_value / max_start_value), which are read by name.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin;
    private float selectedMax;
    private float minStartValue;
    private float maxStartValue;
    private int draggedThumb = 0; // 0 none, 1 min, 2 max
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Only min_value, max_value and the two start values are read, by name, as plain numbers;
        // the library's steps, gap, corner radius and colour attributes are ignored here.
        minValue = readFloat(attrs, "min_value", minValue);
        maxValue = readFloat(attrs, "max_value", maxValue);
        minStartValue = readFloat(attrs, "min_start_value", minValue);
        maxStartValue = readFloat(attrs, "max_start_value", maxValue);
        // The colours are fixed here (grey track, pink range and thumbs), whatever the layout
        // sets.
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        applyStartValues();
    }

    private static float readFloat(AttributeSet attrs, String name, float fallback) {
        if (attrs == null) return fallback;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                try {
                    return Float.parseFloat(attrs.getAttributeValue(i));
                } catch (RuntimeException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    /** Tells the listener the current range at once, then on every change. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    /** The selected minimum to use at the next {@link #apply()}. */
    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    /** The selected maximum to use at the next {@link #apply()}. */
    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    /** Selects the start values (clamped to the bounds), redraws and tells the listener. */
    public void apply() {
        applyStartValues();
        invalidate();
        notifyListener();
    }

    private void applyStartValues() {
        // Start values are rounded to whole numbers, so a decimal start value loses its fraction
        // here.
        selectedMin = clamp(Math.round(minStartValue), minValue, maxValue);
        selectedMax = clamp(Math.round(maxStartValue), selectedMin, maxValue);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private void notifyListener() {
        if (listener != null) {
            // The values are sent as rounded Integers, whereas the library sends the Number type
            // its data_type attribute picks.
            listener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
        }
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float valueToX(float value) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float span = maxValue - minValue;
        return left + (span <= 0 ? 0 : (value - minValue) / span * width);
    }

    private float xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        if (width <= 0) return minValue;
        return Math.round(minValue + clamp((x - left) / width, 0f, 1f) * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (2 * thumbRadius() + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(valueToX(minValue), cy, valueToX(maxValue), cy, trackPaint);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        canvas.drawCircle(minX, cy, thumbRadius(), thumbPaint);
        canvas.drawCircle(maxX, cy, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(x - valueToX(selectedMin));
                float dMax = Math.abs(x - valueToX(selectedMax));
                // When the thumbs overlap, the side of the touch decides which one moves.
                draggedThumb = dMin < dMax || (dMin == dMax && x < valueToX(selectedMin)) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                draggedThumb = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (draggedThumb == 0) return;
        float value = xToValue(x);
        float oldMin = selectedMin;
        float oldMax = selectedMax;
        if (draggedThumb == 1) {
            selectedMin = clamp(value, minValue, selectedMax);
        } else {
            selectedMax = clamp(value, selectedMin, maxValue);
        }
        if (oldMin != selectedMin || oldMax != selectedMax) {
            invalidate();
            notifyListener();
        }
    }
}
