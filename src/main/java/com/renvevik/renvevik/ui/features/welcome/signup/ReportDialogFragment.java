/*
 * Bottom sheet offering report, save and cancel actions. Report and save each notify the
 * ReportDialogListener when one is set, then close the sheet. Cancel and a tap on the root view
 * only close it. The save button shows only when type equals TYPE_MEDIA, and that is decided once,
 * when the view is created. The sheet opens fully expanded, a drag cannot hide it, and it has a
 * transparent background.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvevik.renvevik.R;

public class ReportDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * This is the only type value the code checks. Any other value, including the default 0, hides
     * the save button.
     */
    public static final int TYPE_MEDIA = 1;

    @BindView(R.id.reportDialogFragReportBtn)
    Button reportButton;
    @BindView(R.id.reportDialogFragCancelButton)
    Button cancelButton;
    @BindView(R.id.reportDialogFragSaveBtn)
    Button sendButton;

    //references
    private ReportDialogListener listener;
    /**
     * Read only in onCreateView, so setType must run before the view is created to take effect.
     */
    private int type = 0;

    @OnClick(R.id.reportDialogFragReportBtn)
    void onReportClick(){
        // The listener runs before dismiss, while the dialog is still showing.
        if (listener != null)
            listener.onReportClick();

        dismiss();
    }

    @OnClick(R.id.reportDialogFragSaveBtn)
    void onSaveClick(){
        if (listener != null)
            listener.onSaveClick();


        dismiss();
    }

    @OnClick(R.id.reportDialogFragCancelButton)
    void onCancelClick(){
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.report_dialog_fragment,container,false);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        // sendButton is bound to the save button's id, so this shows or hides the save action.
        // With type 1 it is visible, and with 0 it is GONE and takes up no space.
        if (type == TYPE_MEDIA)
            sendButton.setVisibility(View.VISIBLE);
        else
            sendButton.setVisibility(View.GONE);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //SET BOTTOM DIALOG FULL SCREEN OPEN
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                // Not hideable, so a downward drag cannot hide the sheet.
                BottomSheetBehavior.from(bottomSheet).setHideable(false);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                // A peek height equal to the full display height in pixels keeps the sheet from
                // settling half open.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
                /*
                SET BG TO TRANSPARENT for the rounded corners */
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        return dialog;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Unlike setType this setter returns nothing, so it cannot be chained.
     */
    public void setReportListener(ReportDialogListener listener){
        this.listener = listener;
    }


    public interface ReportDialogListener{
        void onReportClick();

        void onSaveClick();
    }

    /**
     * Returns this for chaining, and must be called before the view is created, as type is read
     * only in onCreateView.
     */
    public ReportDialogFragment setType(int type){
        this.type = type;
        return this;
    }

}
