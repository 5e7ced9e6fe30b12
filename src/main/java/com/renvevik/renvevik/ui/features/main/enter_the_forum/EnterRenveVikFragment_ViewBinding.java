/*
 * Connects EnterRenveVikFragment's @BindView fields to views in the inflated layout and wires the
 * finish button's click to onFinishButtonClick; unbind reverses all of it. ButterKnife.bind in the
 * fragment creates this object, and unbind may be called only once.
 */
package com.renvevik.renvevik.ui.features.main.enter_the_forum;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.UserImageView;

public class EnterRenveVikFragment_ViewBinding implements Unbinder {
  private EnterRenveVikFragment target;

  private View backBtnView;

  @UiThread
  public EnterRenveVikFragment_ViewBinding(final EnterRenveVikFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.barcode = Utils.findRequiredViewAsType(source, R.id.enterForumFragQRCode, "field 'barcode'", ImageView.class);
    target.backgroundFrame = Utils.findRequiredViewAsType(source, R.id.enterForumFragLayout, "field 'backgroundFrame'", FrameLayout.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.enterForumFragUserImage, "field 'userImageView'", UserImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.enterForumFragNameTextView, "field 'userNameTextView'", TextView.class);
    target.textTimer = Utils.findRequiredViewAsType(source, R.id.enterForumFragTimeTextView, "field 'textTimer'", TextView.class);
    target.myTicketsTitle = Utils.findRequiredViewAsType(source, R.id.enterForumFragMyTicketsTitle, "field 'myTicketsTitle'", TextView.class);
    target.bottomAdLayout = Utils.findRequiredViewAsType(source, R.id.enterForumFragAdLayout, "field 'bottomAdLayout'", FrameLayout.class);
    target.bottomAd = Utils.findRequiredViewAsType(source, R.id.enterForumFragAdImageView, "field 'bottomAd'", ImageView.class);
    // The button is fetched once as a plain View so the same reference serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.enterForumFragFinishBtn, "field 'backBtn' and method 'onFinishButtonClick'");
    target.backBtn = Utils.castView(view, R.id.enterForumFragFinishBtn, "field 'backBtn'", Button.class);
    // Kept here so unbind can remove the listener after the fragment's field has been cleared.
    backBtnView = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterRenveVikFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
    target.backgroundFrame = null;
    target.userImageView = null;
    target.userNameTextView = null;
    target.textTimer = null;
    target.myTicketsTitle = null;
    target.bottomAdLayout = null;
    target.bottomAd = null;
    target.backBtn = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
