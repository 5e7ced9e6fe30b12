/*
 * Routes clicks on the dialog's OK button to onOkClick and removes that listener on unbind. The
 * one-argument constructor searches the window's decor view, which already holds the layout
 * because the dialog sets it in its constructor.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class NoConnectionDialog_ViewBinding implements Unbinder {
  private NoConnectionDialog target;

  private View view7f090096;

  @UiThread
  public NoConnectionDialog_ViewBinding(NoConnectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoConnectionDialog_ViewBinding(final NoConnectionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the debouncing listener below then drops quick repeat taps.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
