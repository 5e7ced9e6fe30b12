/*
 * Connects the btn_unlike and btn_back views of a TinderUnlikeDialog to its onUnlikeSelect and
 * onBackSelect methods, and unbind undoes that link. ButterKnife.bind in the dialog's onCreate
 * creates it.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class TinderUnlikeDialog_ViewBinding implements Unbinder {
  private TinderUnlikeDialog target;

  private View view7f0a00d1;

  private View view7f0a00cc;

  @UiThread
  public TinderUnlikeDialog_ViewBinding(TinderUnlikeDialog target) {
    // Searches the dialog's decor view, so the content layout must already be set, or the required
    // lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinderUnlikeDialog_ViewBinding(final TinderUnlikeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_unlike, "method 'onUnlikeSelect'");
    view7f0a00d1 = view;
    // DebouncingOnClickListener drops a second tap that arrives before its pending re-enable has
    // run on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlikeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackSelect'");
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and both listeners lets the dialog and its views be released, and the
    // check above makes a second unbind throw.
    target = null;

    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
