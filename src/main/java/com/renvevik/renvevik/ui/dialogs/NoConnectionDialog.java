/*
 * Single-button dialog whose button closes it; the layout is set and bound in the constructor, so
 * the button is wired as soon as the dialog exists.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

public class NoConnectionDialog extends Dialog {

    @OnClick(R.id.btn_ok)
    void onOkClick() {
        dismiss();
    }

    public NoConnectionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.no_connection_dialog);
        ButterKnife.bind(this);
    }
}
