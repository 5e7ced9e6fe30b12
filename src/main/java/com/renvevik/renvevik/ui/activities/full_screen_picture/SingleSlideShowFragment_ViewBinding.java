/*
 * Finds the TouchImageView with id singleSlideImageView under the given root and assigns it to the
 * fragment's image field, throwing if it is missing or of another type. unbind clears the field
 * and throws IllegalStateException when called a second time.
 */
package com.renvevik.renvevik.ui.activities.full_screen_picture;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ortiz.touchview.TouchImageView;
import com.renvevik.renvevik.R;

public class SingleSlideShowFragment_ViewBinding implements Unbinder {
    private SingleSlideShowFragment target;

    @UiThread
    public SingleSlideShowFragment_ViewBinding(SingleSlideShowFragment target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.singleSlideImageView, "field 'image'", TouchImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSlideShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
