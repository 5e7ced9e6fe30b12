/*
 * Connects a NotificationItemView to its child views using ButterKnife. The constructor looks up
 * the container, text, logo and date views by id, writes them into the target's fields, and sends
 * clicks on the container to the target's onNotificationClick. unbind reverses this and may run
 * only once; afterwards the target's view fields are null.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class NotificationItemView_ViewBinding implements Unbinder {
  private NotificationItemView target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View notificationLayoutView;

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target) {
    // Uses the target itself as the root to search, for when the item view holds its own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public NotificationItemView_ViewBinding(final NotificationItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is missing from source, so
    // a layout change shows up here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout' and method 'onNotificationClick'");
    target.notificationLayout = Utils.castView(view, R.id.notificationLayout, "field 'notificationLayout'", FrameLayout.class);
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'text'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.notification_logo, "field 'logo'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.notificationDate, "field 'date'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NotificationItemView target = this.target;
    // A second unbind fails fast because the fields were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationLayout = null;
    target.text = null;
    target.logo = null;
    target.date = null;

    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
  }
}
