/*
 * Binds PhotoChooserDialogFragment's three buttons as fields and as click targets for
 * onCameraClick, onGalleryClick and onCancelClick, and releases them in unbind. Each button is
 * looked up once, and that same view is cast into the field and given the listener.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class PhotoChooserDialogFragment_ViewBinding implements Unbinder {
  private PhotoChooserDialogFragment target;

  private View cameraBtnView;
  private View galleryBtnView;
  private View cancelBtnView;

  @UiThread
  public PhotoChooserDialogFragment_ViewBinding(final PhotoChooserDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the inflated layout. The quoted text names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.addPhotoDialogFragCameraBtn, "field 'cameraButton' and method 'onCameraClick'");
    // castView fails if the view is not a Button, so the layout must use Button for these ids.
    target.cameraButton = Utils.castView(view, R.id.addPhotoDialogFragCameraBtn, "field 'cameraButton'", Button.class);
    cameraBtnView = view;
    // The debouncing listener ignores a click that arrives right after one it has handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPhotoDialogFragGalleryButton, "field 'galleryButton' and method 'onGalleryClick'");
    target.galleryButton = Utils.castView(view, R.id.addPhotoDialogFragGalleryButton, "field 'galleryButton'", Button.class);
    galleryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPhotoDialogFragCancelButton, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.addPhotoDialogFragCancelButton, "field 'cancelButton'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoChooserDialogFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraButton = null;
    target.galleryButton = null;
    target.cancelButton = null;

    // Listeners are detached before the references are dropped, so the buttons stop calling into
    // the fragment.
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    galleryBtnView.setOnClickListener(null);
    galleryBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
