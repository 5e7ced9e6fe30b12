/*
 * Attaches click handlers to the delete dialog's two buttons, routing them to onExitSelect and
 * onBackSelect, and detaches them on unbind. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class DeleteChatDialog_ViewBinding implements Unbinder {
  private DeleteChatDialog target;

  private View view7f090095;

  private View view7f090094;

  @UiThread
  public DeleteChatDialog_ViewBinding(DeleteChatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteChatDialog_ViewBinding(final DeleteChatDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the target method in the error.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onExitSelect'");
    view7f090095 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread posts
    // again.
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
    // Only listeners are cleared here because the dialog has no bound fields; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
