/*
 * Connects CouponsFragment's lv field to the ListView with id couponsFragListView in an inflated
 * view. unbind() clears that field and its own target, so a second unbind() throws.
 */
package com.renvevik.renvevik.ui.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class CouponsFragment_ViewBinding implements Unbinder {
  private CouponsFragment target;

  @UiThread
  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ListView; the quoted string names the field in
    // that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.couponsFragListView, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
