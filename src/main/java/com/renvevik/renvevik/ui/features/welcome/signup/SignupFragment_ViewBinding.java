/*
 * Connects SignupFragment's layout to its fields and click methods. The constructor looks up each
 * view by id, casts it to the field's type, and throws if a required view is missing. Views with
 * click methods get a debouncing listener that calls the fragment and are kept in fields. unbind
 * clears the fragment's view fields and removes those listeners; a second call throws.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;
import com.renvevik.renvevik.ui.customviews.UserImageView;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SignupFragment target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View smsCbClickView;

  private View policyCbClickView;

  private View nextBtnClickView;

  private View userImageClickView;

  private View cardClickView;

  private View tosClickView;

  private View bDayClickView;

  private View cityClickView;

  @UiThread
  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is missing or of
    // the wrong type.
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.signupFragImageBtn, "field 'imgBtn'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.signupFragNameInput, "field 'name'", FloatingLabelEditTextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.signupFragLastNameInput, "field 'lastName'", FloatingLabelEditTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.signupFragPhoneInput, "field 'phone'", FloatingLabelEditTextView.class);
    target.bDay = Utils.findRequiredViewAsType(source, R.id.signupFragBdayInput, "field 'bDay'", FloatingLabelEditTextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.signupFragCityInput, "field 'city'", FloatingLabelEditTextView.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.signupFragSMSCb, "field 'smsCb' and method 'onSmsCbClick'");
    target.smsCb = Utils.castView(view, R.id.signupFragSMSCb, "field 'smsCb'", CheckBox.class);
    smsCbClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a handled click, so a fast double tap calls onSmsCbClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmsCbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signupFragPrivacyPolicyCb, "field 'policyCb' and method 'onPolicyCbClick'");
    target.policyCb = Utils.castView(view, R.id.signupFragPrivacyPolicyCb, "field 'policyCb'", CheckBox.class);
    policyCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyCbClick();
      }
    });
    target.imageText = Utils.findRequiredViewAsType(source, R.id.signupFragImageTextView, "field 'imageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signupFragNextBtn, "field 'finishBtn' and method 'onNextBtnClick'");
    target.finishBtn = Utils.castView(view, R.id.signupFragNextBtn, "field 'finishBtn'", Button.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.signupFragSubTitle, "field 'subTitle'", TextView.class);
    // The picture view and the empty card below both lead to the upload dialog, through different
    // fragment methods.
    view = Utils.findRequiredView(source, R.id.signupFragUserImageView, "field 'userImageView' and method 'onUserImageViewClick'");
    target.userImageView = Utils.castView(view, R.id.signupFragUserImageView, "field 'userImageView'", UserImageView.class);
    userImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signupFragCardView, "field 'cardView' and method 'onUploadBtnClick'");
    target.cardView = Utils.castView(view, R.id.signupFragCardView, "field 'cardView'", CardView.class);
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signupFragTOSTitle, "field 'agreeTOSLink' and method 'onPolicyTitleClick'");
    target.agreeTOSLink = Utils.castView(view, R.id.signupFragTOSTitle, "field 'agreeTOSLink'", TextView.class);
    tosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyTitleClick();
      }
    });
    // The birthday and city layouts have click methods but no fields, so only their views are
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.signupFragBdayLayout, "method 'onBDayClick'");
    bDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signupFragCityLayout, "method 'onCityClick'");
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a second unbind fails at the check above.
    this.target = null;

    target.imgBtn = null;
    target.name = null;
    target.lastName = null;
    target.phone = null;
    target.bDay = null;
    target.city = null;
    target.smsCb = null;
    target.policyCb = null;
    target.imageText = null;
    target.finishBtn = null;
    target.subTitle = null;
    target.userImageView = null;
    target.cardView = null;
    target.agreeTOSLink = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    smsCbClickView.setOnClickListener(null);
    smsCbClickView = null;
    policyCbClickView.setOnClickListener(null);
    policyCbClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
    userImageClickView.setOnClickListener(null);
    userImageClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    tosClickView.setOnClickListener(null);
    tosClickView = null;
    bDayClickView.setOnClickListener(null);
    bDayClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
  }
}
