// Stand-in for the BubbleLayout library's BubbleLayout (com.daasuu:BubbleLayout, not served by any
// registry here).
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a speech bubble: a rounded white box with a small arrow on one side.
 * The arrow position is the distance (px) along that side from the bubble's left (top for LEFT or
 * RIGHT arrows) to the arrow's middle. The children are padded to clear the arrow.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float cornerRadius;
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bubble attributes set in XML are ignored here: attrs only reach FrameLayout, and the
        // arrow size, corner radius, colours and starting position are fixed from the screen
        // density. The BubbleLayout library instead reads its bl_ attributes from the layout.
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        cornerRadius = 8 * density;
        arrowPosition = 12 * density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.LTGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        setWillNotDraw(false);
        applyArrowPadding();
    }

    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyArrowPadding();
        invalidate();
        return this;
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    private int basePadding() {
        return (int) cornerRadius;
    }

    private void applyArrowPadding() {
        int p = basePadding();
        int a = (int) arrowSize;
        setPadding(p + (arrowDirection == ArrowDirection.LEFT ? a : 0),
                p + (arrowDirection == ArrowDirection.TOP ? a : 0),
                p + (arrowDirection == ArrowDirection.RIGHT ? a : 0),
                p + (arrowDirection == ArrowDirection.BOTTOM ? a : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF box = new RectF(arrowDirection == ArrowDirection.LEFT ? arrowSize : 0,
                arrowDirection == ArrowDirection.TOP ? arrowSize : 0,
                w - (arrowDirection == ArrowDirection.RIGHT ? arrowSize : 0),
                h - (arrowDirection == ArrowDirection.BOTTOM ? arrowSize : 0));
        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        boolean horizontal = arrowDirection == ArrowDirection.TOP || arrowDirection == ArrowDirection.BOTTOM;
        float lo = (horizontal ? box.left : box.top) + cornerRadius + arrowSize;
        float hi = (horizontal ? box.right : box.bottom) - cornerRadius - arrowSize;
        float at = hi < lo ? (lo + hi) / 2 : Math.max(lo, Math.min(hi, arrowPosition));
        Path arrow = new Path();
        switch (arrowDirection) {
            case TOP:
                arrow.moveTo(at - arrowSize, box.top); arrow.lineTo(at, 0); arrow.lineTo(at + arrowSize, box.top);
                break;
            case BOTTOM:
                arrow.moveTo(at - arrowSize, box.bottom); arrow.lineTo(at, h); arrow.lineTo(at + arrowSize, box.bottom);
                break;
            case LEFT:
                arrow.moveTo(box.left, at - arrowSize); arrow.lineTo(0, at); arrow.lineTo(box.left, at + arrowSize);
                break;
            default:
                arrow.moveTo(box.right, at - arrowSize); arrow.lineTo(w, at); arrow.lineTo(box.right, at + arrowSize);
                break;
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        super.onDraw(canvas);
    }
}
