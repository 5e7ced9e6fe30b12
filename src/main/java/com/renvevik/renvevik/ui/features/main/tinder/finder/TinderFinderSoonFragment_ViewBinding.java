/*
 * Connects TinderFinderSoonFragment's layout field to the view with id finderSoonDialogLayout,
 * failing if that view is missing or of another type; unbind later clears the field.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class TinderFinderSoonFragment_ViewBinding implements Unbinder {
  private TinderFinderSoonFragment target;

  @UiThread
  public TinderFinderSoonFragment_ViewBinding(TinderFinderSoonFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.finderSoonDialogLayout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinderFinderSoonFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
