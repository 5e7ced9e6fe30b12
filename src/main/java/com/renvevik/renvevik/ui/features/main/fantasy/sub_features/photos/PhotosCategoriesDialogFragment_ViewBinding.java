/*
 * Connects the category dialog fragment to its inflated views. The constructor looks up the list
 * view and two clickable views by id, stores the list in the fragment, and routes the clicks to
 * closeDialog and onExitClick. unbind undoes this and may run only once: it clears the fragment
 * field and the listeners and drops the held views.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class PhotosCategoriesDialogFragment_ViewBinding implements Unbinder {
  private PhotosCategoriesDialogFragment target;

  private View view7f090238;

  private View view7f090237;

  @UiThread
  public PhotosCategoriesDialogFragment_ViewBinding(final PhotosCategoriesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: the quoted text names the field or method in the error raised when the id
    // is missing from the layout.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.photosCategoriesFragListView, "field 'categoryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.photosCategoriesFragLayout, "method 'closeDialog'");
    view7f090238 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.photosCategoriesFragCloseBtn, "method 'onExitClick'");
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosCategoriesDialogFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;

    // The views are kept only so their listeners can be removed here.
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
