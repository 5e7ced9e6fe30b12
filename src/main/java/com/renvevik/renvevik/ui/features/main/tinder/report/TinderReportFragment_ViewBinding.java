/*
 * ButterKnife binding for TinderReportFragment. The constructor finds the report text field and
 * the next button in the inflated layout, failing if either is absent, and sends button taps to
 * onReportClick. unbind clears the field, removes the click listener and drops its references. A
 * second unbind throws.
 */
package com.renvevik.renvevik.ui.features.main.tinder.report;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class TinderReportFragment_ViewBinding implements Unbinder {
  private TinderReportFragment target;

  private View view7f090264;

  @UiThread
  public TinderReportFragment_ViewBinding(final TinderReportFragment target, View source) {
    this.target = target;

    View view;
    target.reportEditText = Utils.findRequiredViewAsType(source, R.id.reportProfileFragEditText, "field 'reportEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reportProfileFragNextBtn, "method 'onReportClick'");
    // Kept so that unbind can remove the listener from this exact view.
    view7f090264 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap triggers
    // onReportClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinderReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportEditText = null;

    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
