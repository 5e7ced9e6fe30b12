/*
 * Attaches a debounced click listener to btn_ok that calls UploadPictureDialog.onOkButtonSelect,
 * so taps arriving before the main thread re-enables clicks are dropped. Unbind removes that
 * listener.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class UploadPictureDialog_ViewBinding implements Unbinder {
  private UploadPictureDialog target;

  private View view7f0a00cb;

  @UiThread
  public UploadPictureDialog_ViewBinding(UploadPictureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPictureDialog_ViewBinding(final UploadPictureDialog target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException when the layout lacks btn_ok, naming the handler method in
    // the message.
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
    // Clearing the target and the view reference releases the dialog, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
  }
}
