/*
 * Confirmation dialog for deleting a chat: its two buttons report delete or cancel to an optional
 * listener and then close the dialog.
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

public class DeleteChatDialog extends Dialog implements View.OnClickListener {

    private DeleteChatDialogListener listener;

    public DeleteChatDialog(@NonNull Context context, DeleteChatDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick(R.id.btn_exit)
    void onExitSelect() {
        // The listener runs before dismiss; with a null listener the tap only closes the dialog.
        if (listener != null)
            listener.onDeleteClick();
        dismiss();
    }

    @OnClick(R.id.btn_back)
    void onBackSelect() {
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, and binding must follow it so
        // the button ids exist in the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.delete_chat_dialog);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface DeleteChatDialogListener {
        void onDeleteClick();

        void onCancel();
    }
}
