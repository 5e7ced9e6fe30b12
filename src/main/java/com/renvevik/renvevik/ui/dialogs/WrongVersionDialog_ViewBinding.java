/*
 * Hooks the update_ok and cancel_ok views of a WrongVersionDialog to onUpdateClick and
 * onCancelClick with debounced listeners. It keeps each view in a field so that unbind can detach
 * it.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class WrongVersionDialog_ViewBinding implements Unbinder {
  private WrongVersionDialog target;

  private View view7f0a0521;

  private View view7f0a00d4;

  @UiThread
  public WrongVersionDialog_ViewBinding(WrongVersionDialog target) {
    // Lookups run against the decor view, so this constructor should be called only after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongVersionDialog_ViewBinding(final WrongVersionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_ok, "method 'onUpdateClick'");
    view7f0a0521 = view;
    // Update does not dismiss the dialog, so this debounce is what keeps a fast double tap from
    // reaching the listener twice before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_ok, "method 'onCancelClick'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice is an error. The first call clears the target and detaches both listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0521.setOnClickListener(null);
    view7f0a0521 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
  }
}
