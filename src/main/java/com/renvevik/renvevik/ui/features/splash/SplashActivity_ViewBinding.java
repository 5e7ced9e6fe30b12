/*
 * Looks up the splash layout's logo, title layout and overlay by id and stores them in
 * SplashActivity's bound fields. unbind clears them again and may be called only once.
 */
package com.renvevik.renvevik.ui.features.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.splashActLogo, "field 'logo'", ImageView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.splashActTitlesLayout, "field 'titles'", LinearLayout.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.splashActOverlay, "field 'overlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.titles = null;
    target.overlay = null;
  }
}
