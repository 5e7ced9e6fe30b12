/*
 * Connects the notification dialog's on and off buttons to onOnClick and onOffClick and removes
 * both listeners on unbind. The one-argument constructor searches the window's decor view, which
 * is ready because the dialog sets its layout before binding.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class NotificationOffDialog_ViewBinding implements Unbinder {
  private NotificationOffDialog target;

  private View view7f090093;

  private View view7f090092;

  @UiThread
  public NotificationOffDialog_ViewBinding(NotificationOffDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationOffDialog_ViewBinding(final NotificationOffDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted method name is part of that error.
    view = Utils.findRequiredView(source, R.id.btnOn, "method 'onOnClick'");
    view7f090093 = view;
    // The debouncing wrapper drops a second tap that comes before the main thread posts again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOff, "method 'onOffClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only listeners are held, so unbind removes them; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
