/*
 * Thin injectable wrapper over the ActivityCompat permission check and request calls, plus shared
 * permission names and request codes. The code passed to requestPermission comes back in the
 * activity's onRequestPermissionsResult, so callers use these constants to tell the answers apart.
 */
package com.renvevik.renvevik.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import javax.inject.Inject;

public class PermissionManager {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String GALLERY = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String SEND_SMS = Manifest.permission.SEND_SMS;

    public static final int OPEN_REPORT_ACTIVITY = 1991;
    public static final int CAMERA_REQUEST = 1001;

    public static final int LOCATION_REQUEST = 1002;
    public static final int GALLERY_REQUEST = 1003;


    @Inject
    public PermissionManager(){}

    /**
     * Returns true only when the permission is granted right now; both denied and never-asked give
     * false.
     */
    public boolean hasPermission(Context context, String permission) {
        int permissionCheck = ActivityCompat.checkSelfPermission(context, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The call is asynchronous: the answer arrives later in the activity's callback, not as a
     * return value.
     */
    public void requestPermission(Activity activity, String[] permission, int requestCode){
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

}
