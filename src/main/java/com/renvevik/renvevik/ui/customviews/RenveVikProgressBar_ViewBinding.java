/*
 * Looks up the loader image and its surrounding frame by id in the source view and assigns them to
 * a RenveVikProgressBar's fields. It fails at once if either view is missing or of the wrong type.
 * unbind nulls both fields and may be called only once.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class RenveVikProgressBar_ViewBinding implements Unbinder {
  private RenveVikProgressBar target;

  @UiThread
  public RenveVikProgressBar_ViewBinding(RenveVikProgressBar target) {
    this(target, target);
  }

  @UiThread
  public RenveVikProgressBar_ViewBinding(RenveVikProgressBar target, View source) {
    this.target = target;

    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ImageView.class);
    target.loaderFrame = Utils.findRequiredViewAsType(source, R.id.loaderFrameLayout, "field 'loaderFrame'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RenveVikProgressBar target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.loaderFrame = null;
  }
}
