/*
 * Logout confirmation dialog: its exit button notifies an optional listener, and its back button
 * just closes it.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

public class LogoutDialog extends Dialog implements View.OnClickListener {

    private ExitDialogListener listener;

    @OnClick(R.id.btn_exit)
    void onExitSelect() {
        // Unlike back, this does not dismiss the dialog; with no listener the tap does nothing.
        if (listener != null)
            listener.onExitClick();
    }

    @OnClick(R.id.btn_back)
    void onBackSelect() {
        dismiss();
    }

    public LogoutDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the dialog so the listener can be set in the same expression as construction.
     */
    public LogoutDialog setExitListener(ExitDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature request must come before setContentView, and binding after it so the
        // buttons can be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_exit_dialog);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface ExitDialogListener {
        void onExitClick();
    }
}
