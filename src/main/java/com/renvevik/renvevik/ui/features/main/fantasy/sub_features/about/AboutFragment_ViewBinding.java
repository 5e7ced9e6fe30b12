/*
 * Connects AboutFragment's layout to the fragment. The constructor looks up each required view by
 * id, assigns the three view fields and attaches click listeners that call the matching handler
 * methods. Lookups throw if an id is missing from the layout. Each listener is a
 * DebouncingOnClickListener, so a rapid second tap is dropped and does not run a handler twice.
 * unbind reverses all of this and may run only once.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private AboutFragment target;

  /**
   * Each of these ten fields keeps a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f09002e;

  private View view7f090020;

  private View view7f09002c;

  private View view7f090024;

  private View view7f09001e;

  private View view7f09002b;

  private View view7f090027;

  private View view7f090021;

  private View view7f090022;

  private View view7f09001f;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // The read-more view is both a field and a click target, so one lookup serves both, and the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.aboutUsActReadMore, "field 'aboutUsActReadMore' and method 'onReadMoreClick'");
    target.aboutUsActReadMore = Utils.castView(view, R.id.aboutUsActReadMore, "field 'aboutUsActReadMore'", TextView.class);
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked View to the TextView that onReadMoreClick declares,
        // failing with the method name if the types do not match.
        target.onReadMoreClick(Utils.castParam(v, "doClick", 0, "onReadMoreClick", 0, TextView.class));
      }
    });
    // The progress bar and list have no click handlers, so they are only looked up and assigned.
    target.pb = Utils.findRequiredViewAsType(source, R.id.aboutFragPb, "field 'pb'", RenveVikProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.aboutFragRecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aboutFragFacebookBtn, "method 'openFacebok'");
    view7f090020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFacebok();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragYoutubeBtn, "method 'openYoutube'");
    view7f09002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragInstagramBtn, "method 'openInstagram'");
    view7f090024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragCallPhone, "method 'onPhoneNumClick'");
    view7f09001e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragWazeBtn, "method 'onWazeClick'");
    view7f09002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWazeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragTablesChat, "method 'onTablesChatClick'");
    view7f090027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTablesChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragForumChat, "method 'onForumChatClick'");
    view7f090021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForumChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragHotelsChat, "method 'onHotelsChatClick'");
    view7f090022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHotelsChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFragExpressChat, "method 'onExpressChatClick'");
    view7f09001f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpressChatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, because target is cleared on the next line before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to views that are being destroyed.
    target.aboutUsActReadMore = null;
    target.pb = null;
    target.recyclerView = null;

    // Removing each listener breaks the link from the view back to the fragment, then the stored
    // reference itself is dropped.
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
    view7f090020.setOnClickListener(null);
    view7f090020 = null;
    view7f09002c.setOnClickListener(null);
    view7f09002c = null;
    view7f090024.setOnClickListener(null);
    view7f090024 = null;
    view7f09001e.setOnClickListener(null);
    view7f09001e = null;
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
    view7f090027.setOnClickListener(null);
    view7f090027 = null;
    view7f090021.setOnClickListener(null);
    view7f090021 = null;
    view7f090022.setOnClickListener(null);
    view7f090022 = null;
    view7f09001f.setOnClickListener(null);
    view7f09001f = null;
  }
}
