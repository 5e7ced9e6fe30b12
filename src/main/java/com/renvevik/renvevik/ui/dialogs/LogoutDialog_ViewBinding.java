/*
 * Connects the logout dialog's exit and back buttons to onExitSelect and onBackSelect and
 * disconnects them on unbind. The one-argument constructor looks in the dialog window's decor
 * view, so the content view must be set first.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View view7f090095;

  private View view7f090094;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onExitSelect'");
    view7f090095 = view;
    // Debouncing drops a repeat click that arrives before the main thread posts again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackSelect'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fields are bound on the dialog, so unbind only removes listeners; calling it twice
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
