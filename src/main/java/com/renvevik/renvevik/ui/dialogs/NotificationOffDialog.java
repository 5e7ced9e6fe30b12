/*
 * Two-button dialog that reports the choice to an optional listener, true for the on button and
 * false for the off button, then closes.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

public class NotificationOffDialog extends Dialog {

    /**
     * Public, so it can be replaced after construction; when null, the buttons only close the
     * dialog.
     */
    public NotificationDialogListener listener;

    @OnClick(R.id.btnOn)
    void onOnClick() {
        if(listener!=null) listener.onNotificationClick(true);
        dismiss();
    }

    @OnClick(R.id.btnOff)
    void onOffClick() {
        if(listener!=null) listener.onNotificationClick(false);
        dismiss();
    }

    public NotificationOffDialog(@NonNull Context context, NotificationDialogListener listener) {
        super(context);
        // The layout must be set before binding so the button ids can be found.
        setContentView(R.layout.notification_off_dialog);
        this.listener = listener;
        ButterKnife.bind(this);
    }

    public interface NotificationDialogListener {
        void onNotificationClick(boolean status);
    }
}
