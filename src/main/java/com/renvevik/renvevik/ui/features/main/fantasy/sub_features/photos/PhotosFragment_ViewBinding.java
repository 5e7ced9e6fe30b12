/*
 * Finds the photos pager and its tab strip in the given view and stores them in the fragment's
 * fields; unbind sets both back to null. Binding throws if either id is missing or belongs to a
 * view of another type. unbind may run only once, because a second call finds target already
 * cleared and throws.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class PhotosFragment_ViewBinding implements Unbinder {
  private PhotosFragment target;

  @UiThread
  public PhotosFragment_ViewBinding(PhotosFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_strip, "field 'pagerTabStrip'", PagerTabStrip.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PhotosFragment target = this.target;
    // A repeated unbind is rejected instead of clearing the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pagerTabStrip = null;
  }
}
