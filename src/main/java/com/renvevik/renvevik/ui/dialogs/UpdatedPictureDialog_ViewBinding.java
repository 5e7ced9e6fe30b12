/*
 * Ties the btn_ok view of an UpdatedPictureDialog to its onOkButtonSelect method through a
 * debounced click listener, and unbind detaches it again.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class UpdatedPictureDialog_ViewBinding implements Unbinder {
  private UpdatedPictureDialog target;

  private View view7f0a00cb;

  @UiThread
  public UpdatedPictureDialog_ViewBinding(UpdatedPictureDialog target) {
    // Uses the decor view of the dialog's window as the root for the btn_ok search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatedPictureDialog_ViewBinding(final UpdatedPictureDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with onOkButtonSelect named in the message, if the current
    // layout has no btn_ok.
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
    // Unbind may run only once; this check turns a repeat call into a clear error before the view
    // field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
  }
}
