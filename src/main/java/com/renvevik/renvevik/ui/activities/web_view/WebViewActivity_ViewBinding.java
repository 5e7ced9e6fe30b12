/*
 * Connects WebViewActivity's annotated view fields to the views found by id under a source view
 * and routes back-button clicks to onBackBtnClick; unbind reverses both. The one-argument
 * constructor searches the window's decor view, so the layout must already be set when it runs.
 */
package com.renvevik.renvevik.ui.activities.web_view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can take the click listener off the back button.
   */
  private View view7f090358;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Delegates with the window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewActWebView, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.webViewActPdfView, "field 'pdfView'", PDFView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.webViewActTitle, "field 'titleTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webViewActProgressBar, "field 'progressBar'", RenveVikProgressBar.class);
    view = Utils.findRequiredView(source, R.id.webViewActBackBtn, "method 'onBackBtnClick'");
    view7f090358 = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one, so fast
    // taps don't fire onBackBtnClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.titleTextView = null;
    target.progressBar = null;

    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
