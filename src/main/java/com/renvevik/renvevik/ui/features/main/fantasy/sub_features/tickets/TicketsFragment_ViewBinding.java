/*
 * Finds the ticket list, progress bar and empty-state layout by id and stores them in the
 * fragment's fields; unbind sets those fields back to null. A missing view or one of the wrong
 * type makes the lookup throw, and the error message names the field.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class TicketsFragment_ViewBinding implements Unbinder {
  private TicketsFragment target;

  @UiThread
  public TicketsFragment_ViewBinding(TicketsFragment target, View source) {
    this.target = target;

    target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticketsFragListView, "field 'ticketList'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ticketsFragProgressBar, "field 'progressBar'", RenveVikProgressBar.class);
    target.noTicketsLayout = Utils.findRequiredViewAsType(source, R.id.ticketsFragNoEventsLayout, "field 'noTicketsLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketList = null;
    target.progressBar = null;
    target.noTicketsLayout = null;
  }
}
