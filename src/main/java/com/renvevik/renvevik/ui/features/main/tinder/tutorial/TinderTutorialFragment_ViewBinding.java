/*
 * Finds the tutorial's title in the layout and routes the start button's clicks to
 * onStartBtnClick; unbind clears the field and the listener. unbind may run only once, because the
 * second call finds target null and throws.
 */
package com.renvevik.renvevik.ui.features.main.tinder.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class TinderTutorialFragment_ViewBinding implements Unbinder {
  private TinderTutorialFragment target;

  private View startBtnClickView;

  @UiThread
  public TinderTutorialFragment_ViewBinding(final TinderTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tinderTutorialFragTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tinderTutorialFragStartBtn, "method 'onStartBtnClick'");
    // The button is kept only so unbind can remove its listener.
    startBtnClickView = view;
    // A second tap that arrives before the first has been handled is ignored, so the profile
    // pictures screen opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinderTutorialFragment target = this.target;
    // A repeated unbind throws instead of clearing the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    startBtnClickView.setOnClickListener(null);
    startBtnClickView = null;
  }
}
