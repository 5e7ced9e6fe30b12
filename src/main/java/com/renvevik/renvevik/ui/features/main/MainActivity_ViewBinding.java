/*
 * Looks up MainActivity's header view, bottom bar and progress bar by id and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.renvevik.renvevik.ui.features.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.BottomBar;
import com.renvevik.renvevik.ui.customviews.HeaderView;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is missing or the view has a
    // different type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.mainActHeaderView, "field 'headerView'", HeaderView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.mainActFooterView, "field 'bottomBar'", BottomBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.mainActProgressBar, "field 'progressBar'", RenveVikProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled on the first call, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.bottomBar = null;
    target.progressBar = null;
  }
}
