/*
 * Finds the image, video and progress bar views by id in the inflated layout and stores them in
 * the fragment's fields; unbind sets those fields back to null. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, and the error message names the field.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class StoryMediaViewFragment_ViewBinding implements Unbinder {
  private StoryMediaViewFragment target;

  @UiThread
  public StoryMediaViewFragment_ViewBinding(StoryMediaViewFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.storiesFragImg, "field 'imageView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.storiesFragVid, "field 'videoView'", VideoView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.storiesFragPb, "field 'pb'", RenveVikProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryMediaViewFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.videoView = null;
    target.pb = null;
  }
}
