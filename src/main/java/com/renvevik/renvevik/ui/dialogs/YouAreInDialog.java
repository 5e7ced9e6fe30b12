/*
 * Shows a title-less dialog built from the youre_in_dialog layout with a single OK button. Once
 * ButterKnife binds it in onCreate, the button dismisses the dialog, and nothing is reported back
 * to the caller.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;

public class YouAreInDialog extends Dialog implements View.OnClickListener {



    @OnClick(R.id.btn_ok)
    void onOkButtonSelect() {
        dismiss();
    }



    /**
     * Null when the Context constructor is used; only the Activity constructor sets it.
     */
    public Activity activity;

    public YouAreInDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public YouAreInDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.youre_in_dialog);

        // This comes after setContentView, because the binding requires btn_ok to be present in
        // the window.
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
