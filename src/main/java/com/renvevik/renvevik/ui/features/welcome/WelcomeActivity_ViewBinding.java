/*
 * Connects WelcomeActivity's headerView and progressBar fields to views from its layout, and
 * clears them again on unbind. The binding keeps a reference to the activity until unbind, after
 * which it holds nothing and refuses a second unbind.
 */
package com.renvevik.renvevik.ui.features.welcome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.HeaderView;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view, so
        // the content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from the layout or the view has another type, so a layout change shows up here.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.welcomeActHeaderView, "field 'headerView'", HeaderView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.welcomeActProgressBar, "field 'progressBar'", RenveVikProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind is an error. Nulling target first makes that check reliable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are cleared so the activity no longer refers to its views after
        // unbinding.
        target.headerView = null;
        target.progressBar = null;
    }
}
