/*
 * Binds a GenderPickerFragment's layout views to its fields and the Next button's clicks to
 * onNextClick, and undoes both in unbind. The constructor looks up each view by id, failing if one
 * is missing or has the wrong type. unbind clears the fields and the listener, and may run only
 * once.
 */
package com.renvevik.renvevik.ui.features.welcome.gender_picker;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.GenderBtnView;

public class GenderPickerFragment_ViewBinding implements Unbinder {
  private GenderPickerFragment target;

  /**
   * Kept so that unbind can remove the button's click listener.
   */
  private View view2131296435;

  @UiThread
  public GenderPickerFragment_ViewBinding(final GenderPickerFragment target, View source) {
    this.target = target;

    View view;
    target.femaleGenderBtn = Utils.findRequiredViewAsType(source, R.id.femaleGenderBtn, "field 'femaleGenderBtn'", GenderBtnView.class);
    target.maleGenderBtn = Utils.findRequiredViewAsType(source, R.id.maleGenderBtn, "field 'maleGenderBtn'", GenderBtnView.class);
    target.unisexGenderBtn = Utils.findRequiredViewAsType(source, R.id.unisexGenderBtn, "field 'unisexGenderBtn'", GenderBtnView.class);
    // The Next button is both a field and a click target, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.chooseGenderActNextBtn, "field 'chooseGenderActNextBtn' and method 'onNextClick'");
    target.chooseGenderActNextBtn = Utils.castView(view, R.id.chooseGenderActNextBtn, "field 'chooseGenderActNextBtn'", Button.class);
    view2131296435 = view;
    // A debouncing listener, so that quick repeated taps do not each call onNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderPickerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.femaleGenderBtn = null;
    target.maleGenderBtn = null;
    target.unisexGenderBtn = null;
    target.chooseGenderActNextBtn = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
