/*
 * Connects ProfileFragment's annotated fields and click handlers to views in the inflated layout,
 * and undoes this on unbind. The constructor looks up four views by id and fails with a message
 * naming the field when a view is missing or has the wrong type. Taps on the camera button go to
 * onCameraClick, and taps on the profile image go to onImageClick.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View cameraButtonView;

  private View profileImageView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profileFragCameraBtn, "field 'cameraButton' and method 'onCameraClick'");
    target.cameraButton = Utils.castView(view, R.id.profileFragCameraBtn, "field 'cameraButton'", ImageView.class);
    cameraButtonView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.profileFragWebView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.profileFragProfileImage, "field 'profileImage' and method 'onImageClick'");
    target.profileImage = Utils.castView(view, R.id.profileFragProfileImage, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.profileFragPb, "field 'pb'", RenveVikProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraButton = null;
    target.webView = null;
    target.profileImage = null;
    target.pb = null;

    // Removing the listeners drops the reference they hold to the fragment through target.
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
  }
}
