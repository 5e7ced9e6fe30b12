/*
 * Connects a GenrePickerFragment to its inflated layout. The constructor looks up the grid and the
 * finish button in the source view and sends clicks on that button to onFinishClick. unbind clears
 * the grid field and removes the listener. A binding can be unbound only once.
 */
package com.renvevik.renvevik.ui.features.welcome.genre_picker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class GenrePickerFragment_ViewBinding implements Unbinder {
  private GenrePickerFragment target;

  /**
   * Kept only so unbind can remove the click listener from the finish button.
   */
  private View view7f0a0096;

  @UiThread
  public GenrePickerFragment_ViewBinding(final GenrePickerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is of another type. The quoted
    // text names the field in that error.
    target.genreGrid = Utils.findRequiredViewAsType(source, R.id.genreFragGridView, "field 'genreGrid'", GridViewWithHeaderAndFooter.class);
    view = Utils.findRequiredView(source, R.id.genreFragFinishBtn, "method 'onFinishClick'");
    view7f0a0096 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, which
    // limits repeated onFinishClick calls from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenrePickerFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genreGrid = null;

    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
