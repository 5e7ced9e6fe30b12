/*
 * Binds MessageItem's five annotated fields to views found by id in a source view and clears them
 * in unbind. The one-argument form searches the item itself, as ButterKnife.bind(this) in
 * MessageItem needs. Each lookup fails when the id is missing or its view has a different type.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class MessageItem_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is what lets unbind detect that it
   * has already run.
   */
  private MessageItem target;

  @UiThread
  public MessageItem_ViewBinding(MessageItem target) {
    this(target, target);
  }

  @UiThread
  public MessageItem_ViewBinding(MessageItem target, View source) {
    this.target = target;

    target.sender = Utils.findRequiredViewAsType(source, R.id.messageItemMessageSender, "field 'sender'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageItemMessagePreview, "field 'messageText'", TextView.class);
    target.badgeCounter = Utils.findRequiredViewAsType(source, R.id.messageItemBadgeCounter, "field 'badgeCounter'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.messageItemUserImageView, "field 'userImageView'", UserImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.messageItemMessageDate, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItem target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sender = null;
    target.messageText = null;
    target.badgeCounter = null;
    target.userImageView = null;
    target.date = null;
  }
}
