/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * next button to onNextBtnClick. The constructor looks up each view by id and type, and unbind
 * reverses every step. Unbinding clears the four fields, removes the click listener and drops the
 * target, so the fragment holds no view references afterwards. Unbind may run only once per
 * binding.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.DraggableGalleryView;

public class ProfilePicturesFragment_ViewBinding implements Unbinder {
  private ProfilePicturesFragment target;

  private View view7f090247;

  @UiThread
  public ProfilePicturesFragment_ViewBinding(final ProfilePicturesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text appears in the error message.
    target.galleryView = Utils.findRequiredViewAsType(source, R.id.profilePictureFragGalleryView, "field 'galleryView'", DraggableGalleryView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.profilePictureFragDescription, "field 'description'", EditText.class);
    target.descriptionCounter = Utils.findRequiredViewAsType(source, R.id.profilePictureFragTextLength, "field 'descriptionCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profileFragNextBtn, "field 'nextBtn' and method 'onNextBtnClick'");
    target.nextBtn = Utils.castView(view, R.id.profileFragNextBtn, "field 'nextBtn'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    view7f090247 = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after an accepted one, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePicturesFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.description = null;
    target.descriptionCounter = null;
    target.nextBtn = null;

    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
