/*
 * Links the activity's container field to the FrameLayout with id singlePhotoCategoryContainer,
 * and clears that link on unbind. The one-argument constructor searches the window's decor view.
 * The lookup throws if the view is missing or is not a FrameLayout.
 */
package com.renvevik.renvevik.ui.activities.single_photo_category;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class SinglePhotoCategoryActivity_ViewBinding implements Unbinder {
  private SinglePhotoCategoryActivity target;

  @UiThread
  public SinglePhotoCategoryActivity_ViewBinding(SinglePhotoCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePhotoCategoryActivity_ViewBinding(SinglePhotoCategoryActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.singlePhotoCategoryContainer, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePhotoCategoryActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
