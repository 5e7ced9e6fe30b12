/*
 * Binds MatchAnimation's annotated fields to views found by id in a source view, and clears them
 * again in unbind. The one-argument constructor uses the target as its own source, as
 * ButterKnife.bind(this) in MatchAnimation needs. Each lookup fails if the id is absent or the
 * view has a different type, so the layout must contain all six ids with matching classes.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

/**
 * Holds the bound target so unbind can null its fields; target becomes null once unbind runs.
 */
public class MatchAnimation_ViewBinding implements Unbinder {
  private MatchAnimation target;

  @UiThread
  public MatchAnimation_ViewBinding(MatchAnimation target) {
    this(target, target);
  }

  @UiThread
  public MatchAnimation_ViewBinding(MatchAnimation target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.matchAnimationViewTitle, "field 'title'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.matchAnimationViewUserImageView, "field 'userImage'", UserImageView.class);
    target.otherUserImage = Utils.findRequiredViewAsType(source, R.id.matchAnimationViewOtherUser, "field 'otherUserImage'", UserImageView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.matchAnimationViewHeartLayout, "field 'heartLayout'", FrameLayout.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.matchAnimationViewHeart, "field 'heart'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnimation target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userImage = null;
    target.otherUserImage = null;
    target.heartLayout = null;
    target.heart = null;
    target.mainLayout = null;
  }
}
