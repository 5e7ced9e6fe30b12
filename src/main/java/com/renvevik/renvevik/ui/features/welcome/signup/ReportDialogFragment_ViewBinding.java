/*
 * Binds ReportDialogFragment's report, cancel and save buttons to their fields and to
 * onReportClick, onCancelClick and onSaveClick, and undoes that in unbind. The save button's view
 * is stored in the sendButton field, so field names and ids do not match one to one here.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  private ReportDialogFragment target;

  private View reportBtnView;
  private View cancelBtnView;
  private View saveBtnView;

  @UiThread
  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    // Looked up by id and then cast to Button. Either step fails if the layout lacks the id or
    // uses another view type, and the quoted text names the member in the error.
    view = Utils.findRequiredView(source, R.id.reportDialogFragReportBtn, "field 'reportButton' and method 'onReportClick'");
    target.reportButton = Utils.castView(view, R.id.reportDialogFragReportBtn, "field 'reportButton'", Button.class);
    reportBtnView = view;
    // Debounced so a quick second tap does not reach the handler, which would otherwise notify the
    // listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDialogFragCancelButton, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.reportDialogFragCancelButton, "field 'cancelButton'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The save button's view goes into sendButton, the field that onCreateView shows or hides by
    // type.
    view = Utils.findRequiredView(source, R.id.reportDialogFragSaveBtn, "field 'sendButton' and method 'onSaveClick'");
    target.sendButton = Utils.castView(view, R.id.reportDialogFragSaveBtn, "field 'sendButton'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialogFragment target = this.target;
    // A second call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportButton = null;
    target.cancelButton = null;
    target.sendButton = null;

    // Detaching the listeners stops clicks from reaching a fragment whose button fields were just
    // set to null.
    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
