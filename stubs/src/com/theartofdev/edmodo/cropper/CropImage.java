/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android Image Cropper library): the builder
 * that starts CropImageActivity for a result, the request and error codes of that result and the
 * reader of its data.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /** The request code start(activity) uses; the result comes back to the activity with it. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** The result code of a crop that failed; getActivityResult(data).getError() says why. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_FIX_ASPECT_RATIO = "com.theartofdev.edmodo.cropper.FIX_ASPECT_RATIO";
    static final String EXTRA_GUIDELINES = "com.theartofdev.edmodo.cropper.GUIDELINES";
    static final String EXTRA_ERROR = "com.theartofdev.edmodo.cropper.ERROR";

    private CropImage() {
    }

    /** A builder for a crop of an image the user picks in the crop activity. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Reads the crop activity's result data; null when there is none (the crop was cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private boolean fixAspectRatio;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

        ActivityBuilder() {
        }

        /** Whether the crop keeps the aspect ratio (1:1); otherwise the whole image is kept. */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** Whether the crop window shows its guidelines. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** Starts CropImageActivity for a result with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            intent.putExtra(EXTRA_GUIDELINES, guidelines);
            return intent;
        }
    }

    /** The outcome of a crop: the cropped image's Uri, or the error it failed with. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** A file Uri of the cropped JPEG in the app's cache dir; null when the crop failed. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
