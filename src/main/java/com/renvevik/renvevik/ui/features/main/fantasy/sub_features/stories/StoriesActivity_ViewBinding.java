/*
 * Binds the story screen's progress bar, pager and two touch halves to the activity's fields, and
 * wires the halves' clicks to onLeftClick and onRightClick. The one-argument constructor searches
 * the window's decor view. unbind nulls the fields and detaches both click listeners, and it may
 * run only once.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoriesActivity_ViewBinding implements Unbinder {
  private StoriesActivity target;

  /**
   * The views that received click listeners are kept here, so unbind can detach those listeners
   * after the activity's fields are cleared.
   */
  private View leftClickView;

  private View rightClickView;

  @UiThread
  public StoriesActivity_ViewBinding(StoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoriesActivity_ViewBinding(final StoriesActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.storiesProgress, "field 'progressView'", StoriesProgressView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.storiesActViewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView and then castView let one lookup serve both the field and the click method,
    // and the error message names both.
    view = Utils.findRequiredView(source, R.id.storiesyActLeft, "field 'leftLayout' and method 'onLeftClick'");
    target.leftLayout = Utils.castView(view, R.id.storiesyActLeft, "field 'leftLayout'", FrameLayout.class);
    leftClickView = view;
    // DebouncingOnClickListener drops clicks that come too closely after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.storiesyActRight, "field 'rightLayout' and method 'onRightClick'");
    target.rightLayout = Utils.castView(view, R.id.storiesyActRight, "field 'rightLayout'", FrameLayout.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriesActivity target = this.target;
    // The first call sets target to null, so any later call fails here instead of detaching the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.viewPager = null;
    target.leftLayout = null;
    target.rightLayout = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
