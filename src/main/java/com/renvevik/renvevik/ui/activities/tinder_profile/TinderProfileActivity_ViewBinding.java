/*
 * Connects each annotated field of the profile activity to its view and wires four buttons to the
 * activity's click methods. Each click goes through DebouncingOnClickListener, so rapid repeat
 * taps are dropped. The button views are also kept in this object so unbind can remove their
 * listeners after the activity's fields are nulled.
 */
package com.renvevik.renvevik.ui.activities.tinder_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

import me.relex.circleindicator.CircleIndicator;

public class TinderProfileActivity_ViewBinding implements Unbinder {
  private TinderProfileActivity target;

  /**
   * Each button view is stored here because unbind has to detach its listener, and the back and
   * options buttons have no field in the activity.
   */
  private View likeBtnView;

  private View nopeBtnView;

  private View backBtnView;

  private View optionsBtnView;

  @UiThread
  public TinderProfileActivity_ViewBinding(TinderProfileActivity target) {
    // Searches the whole decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinderProfileActivity_ViewBinding(final TinderProfileActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tinderProfileActViewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the likeBtn field and its click handler. castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.tinderProfileActLikeBtn, "field 'likeBtn' and method 'onLikeClick'");
    target.likeBtn = Utils.castView(view, R.id.tinderProfileActLikeBtn, "field 'likeBtn'", ImageView.class);
    likeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity, which decides between message and like based on the current
        // mode.
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tinderProfileActNopeBtn, "field 'nopeBtn' and method 'onNopeClick'");
    target.nopeBtn = Utils.castView(view, R.id.tinderProfileActNopeBtn, "field 'nopeBtn'", ImageView.class);
    nopeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNopeClick();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'userName'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.profile_user_address, "field 'userAddress'", TextView.class);
    target.matchButtonsLayout = Utils.findRequiredViewAsType(source, R.id.tinderProfileActMatchLayout, "field 'matchButtonsLayout'", LinearLayout.class);
    target.userDescription = Utils.findRequiredViewAsType(source, R.id.profile_user_description, "field 'userDescription'", TextView.class);
    // Only a click handler is bound for back and options, so the lookup's description names a
    // method and no field.
    view = Utils.findRequiredView(source, R.id.tinderProfileActBackBtn, "method 'onBackClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tinderProfileActOptionsBtn, "method 'onOptionsClick'");
    optionsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinderProfileActivity target = this.target;
    // A repeat unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.likeBtn = null;
    target.nopeBtn = null;
    target.indicator = null;
    target.userName = null;
    target.userAddress = null;
    target.matchButtonsLayout = null;
    target.userDescription = null;

    // Listeners are removed from the stored views so they no longer call into the activity. The
    // view references are then dropped.
    likeBtnView.setOnClickListener(null);
    likeBtnView = null;
    nopeBtnView.setOnClickListener(null);
    nopeBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    optionsBtnView.setOnClickListener(null);
    optionsBtnView = null;
  }
}
