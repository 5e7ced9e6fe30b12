/*
 * Routes clicks on btn_ok to YouAreInDialog.onOkButtonSelect through a debounced listener, and
 * clears that wiring on unbind.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class YouAreInDialog_ViewBinding implements Unbinder {
  private YouAreInDialog target;

  private View view7f0a00cb;

  @UiThread
  public YouAreInDialog_ViewBinding(YouAreInDialog target) {
    // Searches the window's decor view, so the dialog's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouAreInDialog_ViewBinding(final YouAreInDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if btn_ok is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkButtonSelect'");
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed per binding; a null target marks it as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
  }
}
