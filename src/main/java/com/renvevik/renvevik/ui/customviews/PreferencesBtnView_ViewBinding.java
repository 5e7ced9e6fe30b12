/*
 * Binds the left and right buttons of a PreferencesBtnView through ButterKnife and sends clicks on
 * either to its onPrefClick, which tells them apart by view id. Each view is cast to Button and
 * fails with an error naming the field if the id refers to another view type. The raw views are
 * kept so unbind can remove exactly the listeners it installed before nulling the target's fields.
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

public class PreferencesBtnView_ViewBinding implements Unbinder {
  private PreferencesBtnView target;

  private View prefBtnLeftView;
  private View prefBtnRightView;

  @UiThread
  public PreferencesBtnView_ViewBinding(PreferencesBtnView target) {
    this(target, target);
  }

  @UiThread
  public PreferencesBtnView_ViewBinding(final PreferencesBtnView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.prefBtnLeft, "field 'prefBtnLeft' and method 'onPrefClick'");
    target.prefBtnLeft = Utils.castView(view, R.id.prefBtnLeft, "field 'prefBtnLeft'", Button.class);
    prefBtnLeftView = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // run onPrefClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrefClick(p0);
      }
    });
    // The right button gets the same handler as the left; onPrefClick alone decides which side was
    // chosen.
    view = Utils.findRequiredView(source, R.id.prefBtnRight, "field 'prefBtnRight' and method 'onPrefClick'");
    target.prefBtnRight = Utils.castView(view, R.id.prefBtnRight, "field 'prefBtnRight'", Button.class);
    prefBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrefClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PreferencesBtnView target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefBtnLeft = null;
    target.prefBtnRight = null;

    prefBtnLeftView.setOnClickListener(null);
    prefBtnLeftView = null;
    prefBtnRightView.setOnClickListener(null);
    prefBtnRightView = null;
  }
}
