/*
 * Shows a title-less dialog built from the upload_picture_dialog layout. Tapping its OK button
 * dismisses the dialog and then notifies the UploadPictureDialogListener that was passed to the
 * setter.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

public class UploadPictureDialog extends Dialog implements View.OnClickListener {

    public interface UploadPictureDialogListener {
        void onOkClick();
    }



    public Activity activity;
    private UploadPictureDialogListener listener;

    @OnClick(R.id.btn_ok)
    void onOkButtonSelect() {
        dismiss();
        // The listener is called without a null check, so setUploadPictureDialogListener must run
        // before the user can tap OK, or this line throws.
        listener.onOkClick();

    }

    public void setUploadPictureDialogListener(UploadPictureDialogListener listener){
        this.listener = listener;
    }

    public UploadPictureDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.upload_picture_dialog);

        // This comes after setContentView so that btn_ok exists when its click handler is
        // attached.
        ButterKnife.bind(this);


    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
