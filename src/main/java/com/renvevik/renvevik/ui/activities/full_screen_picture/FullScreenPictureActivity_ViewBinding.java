/*
 * Connects FullScreenPictureActivity's pager field and its more, back and share click handlers to
 * views in a layout, and undoes this in unbind. The one-argument constructor searches the window's
 * decor view. Each lookup throws if its view id is missing or, for the pager, of another type, so
 * the layout must hold all four views. The three view fields keep the buttons so unbind can remove
 * their listeners.
 */
package com.renvevik.renvevik.ui.activities.full_screen_picture;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

public class FullScreenPictureActivity_ViewBinding implements Unbinder {
    private FullScreenPictureActivity target;

    private View view2131296827;
    private View view2131296826;
    private View view2131296828;

    @UiThread
    public FullScreenPictureActivity_ViewBinding(FullScreenPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullScreenPictureActivity_ViewBinding(final FullScreenPictureActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.pictureActMoreBtn, "method 'onMoreBtnClick'");
        view2131296827 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first one has
        // been handled, so a fast double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pictureActBackBtn, "method 'onBackBtnClick'");
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pictureActShareBtn, "method 'onShareBtnClick'");
        view2131296828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FullScreenPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the other fields, so a second unbind finds null and throws
        // IllegalStateException instead of clearing again.
        this.target = null;

        target.viewPager = null;

        view2131296827.setOnClickListener(null);
        view2131296827 = null;
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131296828.setOnClickListener(null);
        view2131296828 = null;
    }
}
