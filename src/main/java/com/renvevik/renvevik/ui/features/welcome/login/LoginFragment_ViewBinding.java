/*
 * Binds five LoginFragment fields to views in the inflated layout. Two of them also get click
 * listeners: the login button calls onLoginBtnClick, and the terms text calls onTOSClick. unbind
 * sets all five fields to null, removes both listeners, and may run only once.
 */
package com.renvevik.renvevik.ui.features.welcome.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These two references exist only so unbind can remove the click listeners.
   */
  private View view7f0a00a4;
  private View view7f0a00a6;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.warning = Utils.findRequiredViewAsType(source, R.id.loginFragWarning, "field 'warning'", TextView.class);
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.loginFragLoginBtn, "field 'loginButton' and method 'onLoginBtnClick'");
    target.loginButton = Utils.castView(view, R.id.loginFragLoginBtn, "field 'loginButton'", Button.class);
    view7f0a00a4 = view;
    // Debouncing ignores a second tap that comes too soon, which limits duplicate login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginBtnClick();
      }
    });
    // Any missing id or wrong view type throws here, at binding time, instead of later when the
    // field is used.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.loginFragPhoneInput, "field 'phoneInput'", FloatingLabelEditTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.loginFragCheckBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.loginFragTOS, "field 'agreeTOSLink' and method 'onTOSClick'");
    target.agreeTOSLink = Utils.castView(view, R.id.loginFragTOS, "field 'agreeTOSLink'", TextView.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTOSClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Throws on a repeated call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warning = null;
    target.loginButton = null;
    target.phoneInput = null;
    target.checkBox = null;
    target.agreeTOSLink = null;

    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
  }
}
