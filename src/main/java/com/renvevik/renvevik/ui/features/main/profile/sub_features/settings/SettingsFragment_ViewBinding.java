/*
 * Connects the inflated settings layout to SettingsFragment. The constructor finds each view by
 * id, assigns the fragment's three view fields, and attaches click listeners that call the
 * fragment's handler methods. Each clickable view is also kept in a field here so that unbind can
 * detach its listener. The constructor runs on the UI thread and needs the inflated view tree.
 * unbind undoes everything and may run only once.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsFragment target;

  private View view7f09028d;

  private View view7f09028b;

  private View view7f09028c;

  private View view7f090290;

  private View view7f09028f;

  private View view7f090292;

  private View view7f09028e;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, when the id is missing from the layout or
    // the view has the wrong type, so layout mismatches fail when the views are bound.
    target.notificationsSwitch = Utils.findRequiredViewAsType(source, R.id.settingsFragSwitchButton, "field 'notificationsSwitch'", SwitchCompat.class);
    // This view is both a field and a click target, so it is found once and then cast on its own.
    // The description string appears only in the error message.
    view = Utils.findRequiredView(source, R.id.settingsFragEditFInderProfile, "field 'editFindMeProfileBtn' and method 'onEdiFinderProfileBtnClick'");
    target.editFindMeProfileBtn = Utils.castView(view, R.id.settingsFragEditFInderProfile, "field 'editFindMeProfileBtn'", TextView.class);
    view7f09028b = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEdiFinderProfileBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsFragEditMyPrefs, "field 'editFindMePrefsBtn' and method 'onEditMyPrefsBtnClick'");
    target.editFindMePrefsBtn = Utils.castView(view, R.id.settingsFragEditMyPrefs, "field 'editFindMePrefsBtn'", TextView.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditMyPrefsBtnClick();
      }
    });
    // Views bound only for clicks get no fragment field, just an entry here so that unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.settingsFragEditProfilePics, "method 'onEdiProfileBtnClick'");
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEdiProfileBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsFragShareTheApp, "method 'onShareBtnClick'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsFragRateUs, "method 'onRateUSClick'");
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRateUSClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsFragTermsOfUse, "method 'onTemsOfUserClick'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTemsOfUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsFragLogOut, "method 'onLogOutClick'");
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws here instead of failing later on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these views are dropped, any later use of the fragment's view fields throws
    // NullPointerException.
    target.notificationsSwitch = null;
    target.editFindMeProfileBtn = null;
    target.editFindMePrefsBtn = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners, which capture the fragment.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
  }
}
