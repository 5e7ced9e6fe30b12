/*
 * Shows a title-less dialog built from the tinder_unlike_dialog layout. ButterKnife hooks up its
 * unlike and back buttons in onCreate, and both buttons only dismiss it, so the caller is never
 * told which one was pressed.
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

public class TinderUnlikeDialog extends Dialog implements View.OnClickListener {


    @OnClick(R.id.btn_unlike)
    void onUnlikeSelect() {
        dismiss();
    }

    @OnClick(R.id.btn_back)
    void onBackSelect() {
        dismiss();
    }


    /**
     * Set only by the Activity constructor, so it stays null when the dialog is built through the
     * Context constructor.
     */
    public Activity activity;

    public TinderUnlikeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public TinderUnlikeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tinder_unlike_dialog);

        // This comes after setContentView so that btn_unlike and btn_back already exist when their
        // click handlers are attached.
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
