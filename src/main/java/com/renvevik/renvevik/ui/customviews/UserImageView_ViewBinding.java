/*
 * Wires a UserImageView's four child views into its fields by id and clears them again on unbind.
 * The one-argument constructor searches the view's own hierarchy, and unbind may run only once,
 * after which the fields are null.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class UserImageView_ViewBinding implements Unbinder {
  private UserImageView target;

  @UiThread
  public UserImageView_ViewBinding(UserImageView target) {
    // The view is its own search root, since the child ids are looked up inside it.
    this(target, target);
  }

  @UiThread
  public UserImageView_ViewBinding(UserImageView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'image'", ImageView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.userImageBadge, "field 'badge'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.enterForumActCardViewImage, "field 'cardView'", CardView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.userImageFrameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserImageView target = this.target;
    // Clearing target first makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.badge = null;
    target.cardView = null;
    target.frameLayout = null;
  }
}
