/*
 * Binds the fragment's views by id, wires click listeners to its three annotated handlers, and
 * undoes all of it in unbind. findRequiredView throws if an id is missing from the layout. The
 * clicked views are kept in fields so unbind can detach their listeners later. unbind may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.renvevik.renvevik.ui.features.main.authorization;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class PendingApprovalFragment_ViewBinding implements Unbinder {
  private PendingApprovalFragment target;

  private View view2131296920;

  private View view2131296921;

  private View view2131296922;

  @UiThread
  public PendingApprovalFragment_ViewBinding(final PendingApprovalFragment target, View source) {
    this.target = target;

    View view;
    target.callUs = Utils.findRequiredViewAsType(source, R.id.signUpCompleteActCallUs, "field 'callUs'", TextView.class);
    // The phone view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.signUpCompleteActCallUsPhone, "field 'callUsPhone' and method 'openDialer'");
    target.callUsPhone = Utils.castView(view, R.id.signUpCompleteActCallUsPhone, "field 'callUsPhone'", TextView.class);
    view2131296920 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap doesn't open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialer();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpCompleteActEnterForumBtn, "method 'onEnterForumClick'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterForumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpCompleteActExpressBtn, "method 'onExpressClick'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at once. Nulling the fields and listeners
    // stops the views and the fragment from keeping references to each other.
    this.target = null;

    target.callUs = null;
    target.callUsPhone = null;

    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
