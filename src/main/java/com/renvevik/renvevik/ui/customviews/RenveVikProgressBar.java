/*
 * A loading indicator: an ImageView playing a frame animation inside a FrameLayout whose backing
 * colour is either black_30 or transparent. Construction inflates the layout, binds both views,
 * then starts and at once hides the animation, so the indicator begins out of sight. show restarts
 * the animation before making both views visible. hide makes both GONE and stops the animation.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;

public class RenveVikProgressBar extends FrameLayout {

  @BindView(R.id.loader)
  ImageView loader;

  @BindView(R.id.loaderFrameLayout)
  FrameLayout loaderFrame;

  private AnimationDrawable frameAnimation;

  public void init(Context context, @Nullable AttributeSet attrs) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      inflater.inflate(R.layout.the_forum_progress_bar, this);
    }
    ButterKnife.bind(this);

    // startAnim runs before hide so frameAnimation is set and hide has something to stop; both
    // views must already be bound at this point.
    startAnim();
    hide();
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RenveVikProgressBar);
      // Index 0 of the styleable is the background flag, which defaults to false when the
      // attribute is absent.
      setBackground(a.getBoolean(0, false));
      a.recycle();
    }
  }

  /**
   * setVisible with restart true rewinds the animation to its first frame before start, so each
   * show plays from the beginning.
   */
  public void startAnim() {
    loader.setImageResource(R.drawable.loader);
    frameAnimation = (AnimationDrawable) loader.getDrawable();
    frameAnimation.setVisible(true, true);
    frameAnimation.start();
  }

  public RenveVikProgressBar(Context context) {
    super(context);
    init(context, null);
  }

  public RenveVikProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public RenveVikProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public void show() {
    Log.d("wowThePb", "showing pb");
    startAnim();
    loader.setVisibility(VISIBLE);
    loaderFrame.setVisibility(VISIBLE);
  }

  public void hide() {
    Log.d("wowThePb", "hiding pb");
    loader.setVisibility(View.GONE);
    loaderFrame.setVisibility(View.GONE);
    // Guards against frameAnimation being unset, though init sets it before its own call to hide.
    if (frameAnimation != null) {
      frameAnimation.stop();
    }
  }

  /**
   * true paints the frame with black_30; false paints it transparent, so whatever is underneath
   * stays visible.
   */
  public void setBackground(Boolean withBackground) {
    if (withBackground) {
      loaderFrame.setBackgroundColor(getResources().getColor(R.color.black_30));
    } else {
      loaderFrame.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
  }
}
