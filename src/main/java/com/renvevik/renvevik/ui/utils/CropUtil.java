/*
 * Loads an image file, applies its EXIF rotation and shrinks it so its longer side is at most
 * MAX_IMAGE_SIZE pixels. It can then encode the result as JPEG bytes. getScaledAndRotatedData()
 * builds on getScaledAndRotatedBitmap(), and both return null when the file cannot be decoded.
 */
package com.renvevik.renvevik.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CropUtil {
    public static final float MAX_IMAGE_SIZE = 1024.0f;


    @Nullable
    public static Bitmap getScaledAndRotatedBitmap(String path) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        // If the EXIF data cannot be read, the error is printed and orientation stays normal, so
        // the image is only scaled.
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix matrix = new Matrix();
        // Only the three pure rotations are handled; flipped or transposed orientations fall
        // through with no rotation.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }

        Bitmap bm = BitmapFactory.decodeFile(path);

        if (bm == null) {
            return null;
        }

        float scale = 1.0f;
        if (bm.getWidth() > MAX_IMAGE_SIZE || bm.getHeight() > MAX_IMAGE_SIZE) {
            // For example, a 4000x3000 image gives scale 1024/4000 = 0.256, which produces
            // 1024x768. Images with both sides within 1024 keep scale 1 and are never enlarged.
            scale = MAX_IMAGE_SIZE / (Math.max(bm.getWidth(), bm.getHeight()));
        }

        // The scale is uniform, so applying it after the rotation gives the same size. For
        // example, a 90-degree turn of 4000x3000 ends as 768x1024.
        matrix.postScale(scale, scale);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);


        // createBitmap may hand back the source itself when nothing changed
        if (resizedBitmap != bm) {
            bm.recycle();
        }

        return resizedBitmap;
    }

    @Nullable
    public static byte[] getScaledAndRotatedData(String path) {
        Bitmap bm = getScaledAndRotatedBitmap(path);
        if (bm == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes at quality 90 out of 100; the bitmap is recycled afterwards, so only the bytes
        // remain.
        bm.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        bm.recycle();

        return byteArray;
    }
}
