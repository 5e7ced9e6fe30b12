/*
 * Shows a title-less dialog built from the wrong_version_dialog layout and forwards its update and
 * cancel buttons to the WrongVersionDialogListener given in the constructor. The update path
 * leaves the dialog open. Cancel notifies the listener first and then dismisses the dialog.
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

public class WrongVersionDialog extends Dialog {

    public interface WrongVersionDialogListener {
        void onUpdateClick();
        void onCancelClick();
    }

    /**
     * May be null. Both click handlers check it before use.
     */
    private WrongVersionDialogListener listener;

    @OnClick(R.id.update_ok)
    void onUpdateClick() {
        // With a null listener, the update button does nothing at all, and the dialog stays open.
        if(listener != null) {
            listener.onUpdateClick();
        }
    }

    @OnClick(R.id.cancel_ok)
    void onCancelClick() {
        if(listener != null) {
            listener.onCancelClick();
        }
        // This runs even when there is no listener, so cancel always closes the dialog once the
        // callback, if any, has returned.
        dismiss();
    }


    public WrongVersionDialog(@NonNull Context context, WrongVersionDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wrong_version_dialog);

        ButterKnife.bind(this);

    }
}
