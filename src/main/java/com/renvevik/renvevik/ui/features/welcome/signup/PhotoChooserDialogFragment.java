/*
 * Bottom sheet that lets the user choose the camera or the gallery as a photo source. Each source
 * button first checks its runtime permission through PermissionManager. If the permission is
 * granted it calls PhotoChooserListener, otherwise it requests the permission and leaves the
 * outcome to whatever receives the permission result. Callers configure the fragment through the
 * chainable setters before showing it. The sheet opens fully expanded to the display height, and
 * Cancel or a tap on the root view dismisses it.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.PermissionManager;

import java.io.File;

public class PhotoChooserDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "wowAddPhotoBottomDialog";

    @BindView(R.id.addPhotoDialogFragCameraBtn)
    Button cameraButton;
    @BindView(R.id.addPhotoDialogFragGalleryButton)
    Button galleryButton;
    @BindView(R.id.addPhotoDialogFragCancelButton)
    Button cancelButton;

    //references
    public PhotoChooserListener listener;
    /**
     * Must be set through setPermissionManager before either source button is clicked, because
     * both click handlers call it without a null check.
     */
    private PermissionManager permissionManager;

    //instance context
    private File userImage;
    private String imageFilePath;

    /**
     * Returns this so the setters can be chained. With a null listener, clicks made while the
     * permission is granted do nothing.
     */
    public PhotoChooserDialogFragment setPhotoChooserListener(PhotoChooserListener listener){
        this.listener = listener;
        return this;
    }

    public PhotoChooserDialogFragment setPermissionManager(PermissionManager manager){
        permissionManager = manager;
        return this;
    }

    @OnClick(R.id.addPhotoDialogFragCameraBtn)
    void onCameraClick(){
        // With the permission granted the listener is told at once; otherwise the permission is
        // only requested and the listener is not called here. CAMERA_REQUEST here and
        // GALLERY_REQUEST for the gallery keep the two requests apart in the result.
        if(permissionManager.hasPermission(getContext(),Manifest.permission.CAMERA)) {
            if (listener != null)
                listener.onCameraPermissionApproved();
        }
        else
            permissionManager.requestPermission(getActivity(),new String[]{Manifest.permission.CAMERA}, PermissionManager.CAMERA_REQUEST);
    }

    /**
     Call back for Gallery button click

     */
    @OnClick(R.id.addPhotoDialogFragGalleryButton)
    void onGalleryClick(){
        // Same flow as the camera, with storage read permission and GALLERY_REQUEST.
        if(permissionManager.hasPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (listener != null)
                listener.onGalleryPermissionApproved();
        }
        else
            permissionManager.requestPermission(getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionManager.GALLERY_REQUEST);
    }

    /**
     Call back for Cancel button click
     */
    @OnClick(R.id.addPhotoDialogFragCancelButton)
    void onCancelClick(){
        // Only closes the sheet, and the listener is not told about the cancel.
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_photo_dialog_fragment,container,false);
        ButterKnife.bind(this, view);
        // A click on the root view outside the buttons lands in onClick and closes the sheet.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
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
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getActivity is read when the sheet is shown, so the fragment must still be
                // attached at that moment.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                // A peek height equal to the full display height, together with the expanded
                // state, keeps the sheet from resting half open. Turning off hideable stops a
                // downward drag from hiding it.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);
                BottomSheetBehavior.from(bottomSheet).setHideable(false);
                //SET BG TO TRANSPARENT for the rounded corners
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        return dialog;
    }

    public String getImageFilePath() { return imageFilePath; }

    /**
     * Each callback fires only when the matching permission is already granted at click time.
     */
    public interface PhotoChooserListener{

        void onCameraPermissionApproved();

        void onGalleryPermissionApproved();
    }




}
