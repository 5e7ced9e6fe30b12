/*
 * Connects VerificationFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's field, and attaches a click listener that calls the matching
 * fragment method. The views that got listeners are also kept here, so unbind can detach those
 * listeners and clear the fragment's fields. The constructor runs on the UI thread with the
 * fragment's root view, and unbind may be called only once.
 */
package com.renvevik.renvevik.ui.features.welcome.verification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.NumPadView;

public class VerificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private VerificationFragment target;

  /**
   * Each stored view below is one that got a click listener, and it is kept only so unbind can
   * remove that listener.
   */
  private View view2131296949;

  private View view2131296950;

  private View view2131296951;

  private View view2131296952;

  private View view2131296779;

  private View view2131296948;

  private View view2131297107;

  @UiThread
  public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. A layout lacking any of these
    // views therefore fails at bind time, not later through a null field.
    view = Utils.findRequiredView(source, R.id.smsVerifActNum1, "field 'smsVerifActNum1' and method 'openCustomKeyboard'");
    target.smsVerifActNum1 = Utils.castView(view, R.id.smsVerifActNum1, "field 'smsVerifActNum1'", TextView.class);
    view2131296949 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap toggles the
    // pad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCustomKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.smsVerifActNum2, "field 'smsVerifActNum2' and method 'openCustomKeyboard'");
    target.smsVerifActNum2 = Utils.castView(view, R.id.smsVerifActNum2, "field 'smsVerifActNum2'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCustomKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.smsVerifActNum3, "field 'smsVerifActNum3' and method 'openCustomKeyboard'");
    target.smsVerifActNum3 = Utils.castView(view, R.id.smsVerifActNum3, "field 'smsVerifActNum3'", TextView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCustomKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.smsVerifActNum4, "field 'smsVerifActNum4' and method 'openCustomKeyboard'");
    target.smsVerifActNum4 = Utils.castView(view, R.id.smsVerifActNum4, "field 'smsVerifActNum4'", TextView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCustomKeyboard();
      }
    });
    // The pad itself gets the same toggle handler as the four digit boxes.
    view = Utils.findRequiredView(source, R.id.numpad, "field 'numPadView' and method 'openCustomKeyboard'");
    target.numPadView = Utils.castView(view, R.id.numpad, "field 'numPadView'", NumPadView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCustomKeyboard();
      }
    });
    // The prompt text view has no click handler, so it is not kept for unbind.
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.smsVerifActPhoneNum, "field 'phoneNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.smsVerifActNextBtn, "field 'smsVerifActNextBtn' and method 'onNextBtnClick'");
    target.smsVerifActNextBtn = Utils.castView(view, R.id.smsVerifActNextBtn, "field 'smsVerifActNextBtn'", Button.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    // This view is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.verificationFragSMSFailed, "method 'onSmsFail'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmsFail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its references to the views of a destroyed
    // layout.
    target.smsVerifActNum1 = null;
    target.smsVerifActNum2 = null;
    target.smsVerifActNum3 = null;
    target.smsVerifActNum4 = null;
    target.numPadView = null;
    target.phoneNumberTextView = null;
    target.smsVerifActNextBtn = null;

    // Removing the listeners ends their hold on the fragment through target.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
  }
}
