/*
 * Wires a TinderMatchListItem to its inflated layout by finding seven views by id and assigning
 * them to the item's fields. The row, the message button and the nope button get click listeners
 * that call onMatchClick, onMessageClick and onNopeClick; the other four views are only assigned.
 * References to the three clickable views are kept so unbind can clear their listeners along with
 * the item's fields.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class TinderMatchListItem_ViewBinding implements Unbinder {
  private TinderMatchListItem target;

  private View view7f090316;

  private View view7f090319;

  private View view7f09031a;

  @UiThread
  public TinderMatchListItem_ViewBinding(TinderMatchListItem target) {
    this(target, target);
  }

  @UiThread
  public TinderMatchListItem_ViewBinding(final TinderMatchListItem target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, naming the field in the message so the
    // failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.tinderMatchItem, "field 'match' and method 'onMatchClick'");
    target.match = Utils.castView(view, R.id.tinderMatchItem, "field 'match'", LinearLayout.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchClick();
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that need no listener.
    target.enterProfileBtn = Utils.findRequiredViewAsType(source, R.id.tinderMatchItemEnterBtn, "field 'enterProfileBtn'", ImageView.class);
    target.nameAndAge = Utils.findRequiredViewAsType(source, R.id.tinderMatchItemTitle, "field 'nameAndAge'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.tinderMatchItemLocation, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tinderMatchItemMsgBtn, "field 'msgBtn' and method 'onMessageClick'");
    target.msgBtn = Utils.castView(view, R.id.tinderMatchItemMsgBtn, "field 'msgBtn'", ImageView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tinderMatchItemNopeBtn, "field 'unmatchBtn' and method 'onNopeClick'");
    target.unmatchBtn = Utils.castView(view, R.id.tinderMatchItemNopeBtn, "field 'unmatchBtn'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the tapped view is dropped; the profile and position come
        // from what init stored.
        target.onNopeClick();
      }
    });
    // The profile picture is a UserImageView, so its own constructor has already inflated and
    // bound its layout by the time it is found here.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.tinderMatchItemUserImageView, "field 'profilePic'", UserImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinderMatchListItem target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.match = null;
    target.enterProfileBtn = null;
    target.nameAndAge = null;
    target.city = null;
    target.msgBtn = null;
    target.unmatchBtn = null;
    target.profilePic = null;

    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
