/*
 * Finds the fragment's grid and progress bar in the inflated layout and stores them in its fields.
 * unbind clears them again. findRequiredViewAsType fails when a view is missing or has another
 * type, so the layout must contain both ids with those classes.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class PhotosGridFragment_ViewBinding implements Unbinder {
  private PhotosGridFragment target;

  @UiThread
  public PhotosGridFragment_ViewBinding(PhotosGridFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.photoGridFragGridView, "field 'gridView'", GridView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.photoGridFragPb, "field 'pb'", RenveVikProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosGridFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.pb = null;
  }
}
