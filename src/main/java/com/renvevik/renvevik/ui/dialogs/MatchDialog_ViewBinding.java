/*
 * Binds the match dialog's animation view, middle text and two buttons into its fields by id, and
 * clears them on unbind. There is no click wiring here; the dialog sets its button listeners
 * itself in onCreateView.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.MatchAnimation;

public class MatchDialog_ViewBinding implements Unbinder {
  private MatchDialog target;

  @UiThread
  public MatchDialog_ViewBinding(MatchDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so the dialog fields are
    // non-null once binding succeeds.
    target.matchAnimation = Utils.findRequiredViewAsType(source, R.id.matchDialogMatchAnimation, "field 'matchAnimation'", MatchAnimation.class);
    target.middleText = Utils.findRequiredViewAsType(source, R.id.matchDialogMiddleText, "field 'middleText'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.matchDialogNextBtn, "field 'nextBtn'", Button.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.matchDialogBackBtn, "field 'backBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchAnimation = null;
    target.middleText = null;
    target.nextBtn = null;
    target.backBtn = null;
  }
}
