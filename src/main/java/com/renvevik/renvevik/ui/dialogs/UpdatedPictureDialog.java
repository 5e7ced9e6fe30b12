/*
 * Builds a title-less dialog from its layout in onCreate, then lets ButterKnife wire the OK button
 * to dismiss.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

/**
 * Tells the user that the new profile picture was received; btn_ok closes it.
 */
public class UpdatedPictureDialog extends Dialog {

    @OnClick(R.id.btn_ok)
    void onOkButtonSelect() {
        dismiss();
    }

    public UpdatedPictureDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.updated_picture_dialog);

        // Binds after the layout is set, so btn_ok exists for the click handler.
        ButterKnife.bind(this);
    }
}
