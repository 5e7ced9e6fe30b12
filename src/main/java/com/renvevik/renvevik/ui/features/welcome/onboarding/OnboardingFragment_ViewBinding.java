/*
 * Connects OnboardingFragment's layout views to its fields and its two buttons to onSignUpBtn and
 * onLoginBtn, and undoes all of it in unbind. The stored target reference doubles as the bound
 * flag, so construction and unbind form a one-time pair.
 */
package com.renvevik.renvevik.ui.features.welcome.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  private View signUpBtnView;
  private View loginBtnView;

  @UiThread
  public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from source or the view has another type. The quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.onboardingFragViewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.onboardingFragIndicator, "field 'indicator'", CircleIndicator.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.onboardingFragTextView, "field 'pagerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onboardingFragSignUpBtn, "method 'onSignUpBtn'");
    // The button views are kept only so unbind can detach their listeners, since the fragment has
    // no fields for them.
    signUpBtnView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so a
    // double tap triggers a single navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboardingFragLoginBtn, "method 'onLoginBtn'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.pagerTitle = null;

    // Removing the listeners drops their references to the fragment, so the buttons no longer hold
    // it.
    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
