/*
 * Finds the fragment's views by id, stores them in its fields and attaches the preferences click
 * handler; unbind reverses all of it. The constructor looks up each view in the given root, and a
 * missing id or a view of the wrong type makes the lookup throw, so the layout must contain all
 * six ids. Once unbind has run, the fragment's view fields are null.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mindorks.placeholderview.SwipeDirectionalView;
import com.renvevik.renvevik.R;

public class TinderFinderFragment_ViewBinding implements Unbinder {
  private TinderFinderFragment target;

  /**
   * Keeps the preferences button so unbind can remove its click listener.
   */
  private View view7f090129;

  @UiThread
  public TinderFinderFragment_ViewBinding(final TinderFinderFragment target, View source) {
    this.target = target;

    View view;
    target.rejectBtn = Utils.findRequiredViewAsType(source, R.id.rejectBtn, "field 'rejectBtn'", ImageView.class);
    target.acceptBtn = Utils.findRequiredViewAsType(source, R.id.acceptBtn, "field 'acceptBtn'", ImageView.class);
    target.emptyListStateView = Utils.findRequiredView(source, R.id.finder_empty_list_state_view, "field 'emptyListStateView'");
    target.notInClubStateView = Utils.findRequiredView(source, R.id.finder_not_in_club_state_view, "field 'notInClubStateView'");
    target.swipeDirectionalView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeDirectionalView'", SwipeDirectionalView.class);
    view = Utils.findRequiredView(source, R.id.finderFragPrefsBtn, "method 'onPrefsBtnClick'");
    view7f090129 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the preferences
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrefsBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinderFinderFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejectBtn = null;
    target.acceptBtn = null;
    target.emptyListStateView = null;
    target.notInClubStateView = null;
    target.swipeDirectionalView = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
