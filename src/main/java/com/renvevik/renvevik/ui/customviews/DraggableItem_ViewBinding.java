/*
 * Binds DraggableItem's fields to the views with matching ids inside it, and sends clicks on xBtn
 * to onXBtnClick. The one-argument constructor passes the item as its own source, so the lookups
 * search the item's own view hierarchy and must run after its content is inflated. unbind nulls
 * every bound field and detaches the click listener, and can run only once.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class DraggableItem_ViewBinding implements Unbinder {
  private DraggableItem target;

  private View viewXBtn;

  @UiThread
  public DraggableItem_ViewBinding(DraggableItem target) {
    this(target, target);
  }

  @UiThread
  public DraggableItem_ViewBinding(final DraggableItem target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.draggableItemLayout, "field 'layout'", FrameLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.draggableItemMainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bkg = Utils.findRequiredViewAsType(source, R.id.bkg, "field 'bkg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.cam = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cam'", ImageView.class);
    // xBtn is both a field and a click target, so the view is found once, cast for the field and
    // kept in viewXBtn for unbind.
    view = Utils.findRequiredView(source, R.id.xBtn, "field 'xBtn' and method 'onXBtnClick'");
    // castView throws if the view with this id is not an ImageView.
    target.xBtn = Utils.castView(view, R.id.xBtn, "field 'xBtn'", ImageView.class);
    viewXBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXBtnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DraggableItem target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mainLayout = null;
    target.img = null;
    target.bkg = null;
    target.number = null;
    target.cam = null;
    target.xBtn = null;

    // Detaching the listener drops its hold on the item, which the anonymous listener keeps
    // through target.
    viewXBtn.setOnClickListener(null);
    viewXBtn = null;
  }
}
