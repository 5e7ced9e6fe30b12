/*
 * Finds the fragment's message list, empty-state text, input field and progress bar in the
 * inflated layout and stores them in the fragment. It also routes the send and attach buttons to
 * onSendClick and onAttachClick. The constructor runs on the UI thread once the layout exists.
 * unbind undoes all of it and may run only once.
 */
package com.renvevik.renvevik.ui.features.main.chats.single_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

/**
 * Binds the fragment's four fields and the send and attach click handlers.
 */
public class SingleChatFragment_ViewBinding implements Unbinder {
  private SingleChatFragment target;

  private View view7f0901c1;

  private View view7f0901bd;

  @UiThread
  public SingleChatFragment_ViewBinding(final SingleChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout mismatch fails at bind time instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.singleChatFragRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noMsgsText = Utils.findRequiredViewAsType(source, R.id.singleChatFragNoMsgs, "field 'noMsgsText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.singleChatFragEditText, "field 'editText'", EditText.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.singleChatFragPb, "field 'pb'", RenveVikProgressBar.class);
    view = Utils.findRequiredView(source, R.id.singleChatFragSendBtn, "method 'onSendClick'");
    // The button is kept only so that unbind can detach its listener later.
    view7f0901c1 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.singleChatFragAttachBtn, "method 'onAttachClick'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChatFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing a fragment's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noMsgsText = null;
    target.editText = null;
    target.pb = null;

    // Detaching the listener drops the button's reference to the fragment, which the anonymous
    // listener captured.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
