/*
 * Connects a ThreeWayPrefencesBtnView to its inflated layout. The constructor looks up the right,
 * centre and left buttons by id and assigns them to the view's fields. It also attaches a click
 * listener to each button that forwards the tapped view to onThreeWayPrefClick. The three view
 * fields keep those buttons so unbind can detach the listeners and null out the view's fields. The
 * one-argument constructor binds against the view itself as the source of the lookups.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class ThreeWayPrefencesBtnView_ViewBinding implements Unbinder {
  private ThreeWayPrefencesBtnView target;

  /**
   * Kept only so unbind can remove the right button's listener; the other two fields do the same
   * for the centre and left buttons.
   */
  private View view7f090311;

  private View view7f09030f;

  private View view7f090310;

  @UiThread
  public ThreeWayPrefencesBtnView_ViewBinding(ThreeWayPrefencesBtnView target) {
    this(target, target);
  }

  @UiThread
  public ThreeWayPrefencesBtnView_ViewBinding(final ThreeWayPrefencesBtnView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so a missing button
    // fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.threePrefBtnRight, "field 'threePrefBtnRight' and method 'onThreeWayPrefClick'");
    target.threePrefBtnRight = Utils.castView(view, R.id.threePrefBtnRight, "field 'threePrefBtnRight'", Button.class);
    view7f090311 = view;
    // A debouncing listener drops quick repeat clicks before they reach onThreeWayPrefClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeWayPrefClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threePrefBtnCenter, "field 'threePrefBtnCenter' and method 'onThreeWayPrefClick'");
    target.threePrefBtnCenter = Utils.castView(view, R.id.threePrefBtnCenter, "field 'threePrefBtnCenter'", Button.class);
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeWayPrefClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threePrefBtnLeft, "field 'threePrefBtnLeft' and method 'onThreeWayPrefClick'");
    target.threePrefBtnLeft = Utils.castView(view, R.id.threePrefBtnLeft, "field 'threePrefBtnLeft'", Button.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeWayPrefClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeWayPrefencesBtnView target = this.target;
    // A second unbind call throws instead of passing silently, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.threePrefBtnRight = null;
    target.threePrefBtnCenter = null;
    target.threePrefBtnLeft = null;

    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
