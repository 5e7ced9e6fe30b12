/*
 * Binds ChooseCityActivity's list, search box and empty text by view id and sends clicks on the
 * back button to onBackBtnClick; unbind clears those fields and that listener. The one-argument
 * constructor looks the views up in the activity window's decor view, so it must run after
 * setContentView.
 */
package com.renvevik.renvevik.ui.activities.choose_city;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View backBtnClickView;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.chooseCityActList, "field 'listView'", ListView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.chooseCityActSearch, "field 'searchInput'", EditText.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.chooseCityActEmpty, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseCityActBackBtn, "method 'onBackBtnClick'");
    backBtnClickView = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap calls onBackBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchInput = null;
    target.emptyText = null;

    // Removing the listener drops its hold on the activity.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
  }
}
