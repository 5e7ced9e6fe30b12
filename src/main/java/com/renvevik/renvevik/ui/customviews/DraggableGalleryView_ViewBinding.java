/*
 * Finds each of the five DraggableItem children by id in a source view and assigns them to the
 * gallery's fields, then clears those fields on unbind.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class DraggableGalleryView_ViewBinding implements Unbinder {
  private DraggableGalleryView target;

  @UiThread
  public DraggableGalleryView_ViewBinding(DraggableGalleryView target) {
    // Uses the gallery itself as the source, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public DraggableGalleryView_ViewBinding(DraggableGalleryView target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view is of
    // another type.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.draggableViewMainLayout1, "field 'layout1'", DraggableItem.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.draggableViewMainLayout2, "field 'layout2'", DraggableItem.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.draggableViewMainLayout3, "field 'layout3'", DraggableItem.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.draggableViewMainLayout4, "field 'layout4'", DraggableItem.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.draggableViewMainLayout5, "field 'layout5'", DraggableItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraggableGalleryView target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
  }
}
