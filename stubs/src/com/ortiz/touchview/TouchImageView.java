// Stand-in for the TouchImageView library's TouchImageView (com.github.MikeOrtiz:TouchImageView,
// not served by any registry here).
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image in the centre and zooms it: the zoom (1 = fitted, up to 5)
 * scales the image matrix about the view's centre, set by {@link #setZoom(float)} or by pinching.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 5f;

    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Sets the zoom, 1 showing the whole image fitted in the view; kept within 1..5. */
    public void setZoom(float scale) {
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        // Also reached from the super constructor (android:src), before this class is set up.
        if (d == null || scaleDetector == null) return;
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (vw <= 0 || vh <= 0 || dw <= 0 || dh <= 0) return;
        float fit = Math.min((float) vw / dw, (float) vh / dh) * zoom;
        Matrix m = new Matrix();
        m.setScale(fit, fit);
        m.postTranslate((vw - dw * fit) / 2f, (vh - dh * fit) / 2f);
        setImageMatrix(m);
    }
}
