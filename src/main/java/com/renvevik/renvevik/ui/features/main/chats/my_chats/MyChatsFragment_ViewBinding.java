/*
 * Looks up the fragment's list, empty-state panel and progress bar by id and assigns them to its
 * fields, and throws if the layout lacks any of them. unbind nulls those fields and may run only
 * once: a repeat call finds target cleared and throws IllegalStateException.
 */
package com.renvevik.renvevik.ui.features.main.chats.my_chats;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class MyChatsFragment_ViewBinding implements Unbinder {
  private MyChatsFragment target;

  /**
   * No click listeners are set here, so unbind has only fields to clear.
   */
  @UiThread
  public MyChatsFragment_ViewBinding(MyChatsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.messagesFragRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noMsgsPanel = Utils.findRequiredViewAsType(source, R.id.messagesFragNoMsgs, "field 'noMsgsPanel'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.messagesFragPb, "field 'pb'", RenveVikProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noMsgsPanel = null;
    target.pb = null;
  }
}
