/*
 * Binds the ad dialog's close button, image and progress bar into its fields and routes
 * close-button clicks to onClose. It takes the inflated view as its search root, and unbind clears
 * the fields and the click listener once.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class FullScreenAdDialog_ViewBinding implements Unbinder {
  private FullScreenAdDialog target;

  private View view7f090139;

  @UiThread
  public FullScreenAdDialog_ViewBinding(final FullScreenAdDialog target, View source) {
    this.target = target;

    View view;
    // The close button is looked up once and serves both the field and the click method; castView
    // then checks its type, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.fullScreenAdCloseBtn, "field 'closeBtn' and method 'onClose'");
    target.closeBtn = Utils.castView(view, R.id.fullScreenAdCloseBtn, "field 'closeBtn'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fullScreenAdImage, "field 'imageView'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.fullScreenAdPb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenAdDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.imageView = null;
    target.pb = null;

    view7f090139.setOnClickListener(null);
    view7f090139 = null;
  }
}
