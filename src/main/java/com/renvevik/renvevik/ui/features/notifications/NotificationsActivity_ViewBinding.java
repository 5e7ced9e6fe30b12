/*
 * Connects a NotificationsActivity to its layout. The constructor looks up the list, the
 * empty-state text, the progress bar and the back button under a root view and stores them in the
 * activity. unbind undoes all of it. Binding must come after the layout is set, since every lookup
 * is required.
 */
package com.renvevik.renvevik.ui.features.notifications;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  private View backBtnClickView;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.notificationsActList, "field 'listView'", ListView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.notificationsActEmpty, "field 'emptyText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.notificationsActProgressBar, "field 'progressBar'", RenveVikProgressBar.class);
    view = Utils.findRequiredView(source, R.id.notificationsActBackBtn, "method 'onBackBtnClick'");
    backBtnClickView = view;
    // The debouncing listener ignores further clicks until a post to the view reopens it, so a
    // quick double tap reaches onBackBtnClick once.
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
    NotificationsActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyText = null;
    target.progressBar = null;

    // Removing the listener means the button no longer holds the activity through the anonymous
    // class.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
  }
}
