/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper library): the view
 * CropImageActivity shows the image in. It draws the image fitted to the view, darkens what the crop
 * leaves out and outlines the crop window (with its guidelines when they are ON). The crop window is
 * fixed: the centred largest square when the aspect ratio is fixed, else the whole image.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** When the crop window shows its guidelines (lines at the thirds). */
    public enum Guidelines {
        OFF,
        /** Only while the crop window is touched; this window cannot be moved, so never. */
        ON_TOUCH,
        ON
    }

    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guide = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fixAspectRatio;
    private Guidelines guidelines = Guidelines.ON_TOUCH;

    public CropImageView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        shade.setColor(0xAA000000);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * density);
        guide.setStyle(Paint.Style.STROKE);
        guide.setColor(0x99FFFFFF);
        guide.setStrokeWidth(density);
    }

    void setCropOptions(boolean fixAspectRatio, Guidelines guidelines) {
        this.fixAspectRatio = fixAspectRatio;
        this.guidelines = guidelines != null ? guidelines : Guidelines.ON_TOUCH;
        invalidate();
    }

    /** The part of a width x height image that the crop keeps. */
    static Rect cropRect(int width, int height, boolean fixAspectRatio) {
        if (!fixAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        int side = Math.min(width, height);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF crop = new RectF(cropRect(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), fixAspectRatio));
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(crop);
        image.offset(getPaddingLeft(), getPaddingTop());
        crop.offset(getPaddingLeft(), getPaddingTop());

        canvas.drawRect(image.left, image.top, image.right, crop.top, shade);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, shade);
        canvas.drawRect(crop, border);
        if (guidelines == Guidelines.ON) {
            float w = crop.width() / 3;
            float h = crop.height() / 3;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(crop.left + i * w, crop.top, crop.left + i * w, crop.bottom, guide);
                canvas.drawLine(crop.left, crop.top + i * h, crop.right, crop.top + i * h, guide);
            }
        }
    }
}
