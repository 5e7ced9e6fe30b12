/*
 * Binds the six button views of a FantasyFragment's layout to its fields and routes each view's
 * clicks to the matching handler on the fragment; unbind reverses this. The constructor looks up
 * each id in source, casts the view to FantasyBtnView, stores it on the target and also keeps it
 * in a private field. That private field lets unbind detach the listener later. The target
 * reference tells whether the bindings are live: it is set in the constructor and cleared by the
 * first unbind.
 */
package com.renvevik.renvevik.ui.features.main.fantasy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.FantasyBtnView;

public class FantasyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private FantasyFragment target;

  /**
   * These fields keep their own references to the six views, so the listeners can still be removed
   * after the target's fields are nulled.
   */
  private View view2131296542;

  private View view2131296546;

  private View view2131296545;

  private View view2131296543;

  private View view2131296544;

  private View view2131296541;

  @UiThread
  public FantasyFragment_ViewBinding(final FantasyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source. The description string names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.fantasyFragExpressBtn, "field 'expressButtonImage' and method 'onExpressBtnClick'");
    // Throws if the found view is not a FantasyBtnView.
    target.expressButtonImage = Utils.castView(view, R.id.fantasyFragExpressBtn, "field 'expressButtonImage'", FantasyBtnView.class);
    view2131296542 = view;
    // ButterKnife's debouncing listener drops further taps until its re-enable is posted and
    // handled on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpressBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fantasyFragTicketsBtn, "field 'ticketsButtonImage' and method 'onTicketsBtnClick'");
    target.ticketsButtonImage = Utils.castView(view, R.id.fantasyFragTicketsBtn, "field 'ticketsButtonImage'", FantasyBtnView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fantasyFragTablesBtn, "field 'tablesButtonImage' and method 'onTablesBtnClick'");
    target.tablesButtonImage = Utils.castView(view, R.id.fantasyFragTablesBtn, "field 'tablesButtonImage'", FantasyBtnView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTablesBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fantasyFragHotelsBtn, "field 'hotelButtonImage' and method 'onHotelsBtnClick'");
    target.hotelButtonImage = Utils.castView(view, R.id.fantasyFragHotelsBtn, "field 'hotelButtonImage'", FantasyBtnView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fantasyFragPhotosBtn, "field 'photosButtonImage' and method 'onPhotosBtnClick'");
    target.photosButtonImage = Utils.castView(view, R.id.fantasyFragPhotosBtn, "field 'photosButtonImage'", FantasyBtnView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotosBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fantasyFragAboutUsBtn, "field 'aboutButtonImage' and method 'onAboutUsBtnClick'");
    target.aboutButtonImage = Utils.castView(view, R.id.fantasyFragAboutUsBtn, "field 'aboutButtonImage'", FantasyBtnView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FantasyFragment target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.expressButtonImage = null;
    target.ticketsButtonImage = null;
    target.tablesButtonImage = null;
    target.hotelButtonImage = null;
    target.photosButtonImage = null;
    target.aboutButtonImage = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
