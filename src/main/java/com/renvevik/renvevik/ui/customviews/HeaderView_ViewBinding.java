/*
 * Connects a HeaderView to the child views inside it, wires their clicks to its handler methods,
 * and can later undo that link. The constructor looks up each child by id and assigns it to the
 * matching field of the header. For clickable children it also keeps its own reference, so unbind
 * can remove the listener later. unbind clears the header's fields and those listeners, and may
 * run only once per binding.
 */
package com.renvevik.renvevik.ui.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvevik.renvevik.R;

/**
 * The bound header. unbind sets this to null, which is how a second unbind call is detected.
 */
public class HeaderView_ViewBinding implements Unbinder {
    private HeaderView target;

    /**
     * Clickable children kept apart from the header's fields, because unbind nulls those fields
     * before it detaches the listeners.
     */
    private View notificationsClickView;
    private View backClickView;
    private View storyClickView;
    private View langClickView;
    private View menuClickView;
    private View skipClickView;
    private View searchClickView;
    private View closeClickView;
    private View settingsClickView;
    private View userImageClickView;

    /**
     * Binds using the header itself as the root to search, so the header's own inflated children
     * are found.
     */
    @UiThread
    public HeaderView_ViewBinding(HeaderView target) {
        this(target, target);
    }

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong
     * class, and the description string names the field and method in that error. The lookups are
     * independent, so their order does not matter.
     */
    @UiThread
    public HeaderView_ViewBinding(final HeaderView target, View source) {
        this.target = target;

        target.topTitlePadding = Utils.findRequiredViewAsType(source, R.id.headerViewTopPadding, "field 'topTitlePadding'", LinearLayout.class);
        target.subTitlePadding = Utils.findRequiredViewAsType(source, R.id.headerViewSubPadding, "field 'subTitlePadding'", LinearLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.headerViewTopTitle, "field 'topTitle'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.headerViewSubTitle, "field 'subTitle'", TextView.class);
        View notificationsView = Utils.findRequiredView(source, R.id.headerViewNotifications, "field 'notifications' and method 'onNotificationsClick'");
        target.notifications = Utils.castView(notificationsView, R.id.headerViewNotifications, "field 'notifications'", FrameLayout.class);
        notificationsClickView = notificationsView;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, then calls the header's package-private handler.
        notificationsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onNotificationsClick();
            }
        });
        target.notificationCounter = Utils.findRequiredViewAsType(source, R.id.headerViewNotificationsCounter, "field 'notificationCounter'", TextView.class);
        View backButtonView = Utils.findRequiredView(source, R.id.headerViewBackBtn, "field 'backButton' and method 'onBackClick'");
        target.backButton = Utils.castView(backButtonView, R.id.headerViewBackBtn, "field 'backButton'", TextView.class);
        backClickView = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onBackClick();
            }
        });

        View headerViewStoryBtnView = Utils.findRequiredView(source, R.id.headerViewStoryBtn, "field 'headerViewStoryBtn' and method 'onStoryClick'");
        target.headerViewStoryBtn = Utils.castView(headerViewStoryBtnView, R.id.headerViewStoryBtn, "field 'headerViewStoryBtn'", LinearLayout.class);
        storyClickView = headerViewStoryBtnView;
        headerViewStoryBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onStoryClick();
            }
        });


        View langView = Utils.findRequiredView(source, R.id.headerViewLangBtn, "field 'langButton' and method 'onLanguageClick'");
        target.langButton = Utils.castView(langView, R.id.headerViewLangBtn, "field 'langButton'", ImageView.class);
        langClickView = langView;
        langView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLanguageClick();
            }
        });
        View menuView = Utils.findRequiredView(source, R.id.headerViewMenuBtn, "field 'menu' and method 'onMenuClick'");
        target.menu = Utils.castView(menuView, R.id.headerViewMenuBtn, "field 'menu'", ImageView.class);
        menuClickView = menuView;
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onMenuClick();
            }
        });
        View skipView = Utils.findRequiredView(source, R.id.headerViewSkipBtn, "field 'skipButton' and method 'onSkipClick'");
        target.skipButton = Utils.castView(skipView, R.id.headerViewSkipBtn, "field 'skipButton'", TextView.class);
        skipClickView = skipView;
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSkipClick();
            }
        });

        View searchView = Utils.findRequiredView(source, R.id.headerViewSearchBtn, "field 'searchButton' and method 'onSearchClick'");
        target.searchButton = Utils.castView(searchView, R.id.headerViewSearchBtn, "field 'searchButton'", ImageView.class);
        searchClickView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSearchClick();
            }
        });

        View closeBtnView = Utils.findRequiredView(source, R.id.headerViewCloseBtn, "field 'closeButton' and method 'onCloseClick'");
        target.closeButton = Utils.castView(closeBtnView, R.id.headerViewCloseBtn, "field 'closeButton'", ImageView.class);
        closeClickView = closeBtnView;
        closeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCloseClick();
            }
        });

        View settingsView = Utils.findRequiredView(source, R.id.headerViewSettingsBtn, "field 'settingsBtn' and method 'onSettingsClick'");
        target.settingsBtn = Utils.castView(settingsView, R.id.headerViewSettingsBtn, "field 'settingsBtn'", ImageView.class);
        settingsClickView = settingsView;
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSettingsClick();
            }
        });
        // Bound as a plain View, so a view of any class with this id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.headerViewDivider, "field 'divider'");

        // The local variable has the same name as the field it fills. It holds the view that was
        // found, not the header's field.
        View userImageView = Utils.findRequiredView(source, R.id.hederViewUserImageView, "field 'userImageView' and method 'onUserImageClick'");
        target.userImageView = Utils.castView(userImageView, R.id.hederViewUserImageView, "field 'userImageView'", UserImageView.class);
        userImageClickView = userImageView;
        userImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onUserImageClick();
            }
        });

        // The story ring has no click handler, so only its field is assigned and unbind has no
        // listener to remove for it.
        target.storyCircle = Utils.findRequiredViewAsType(source, R.id.headerViewStoryCircle, "field 'storyCircle'", ImageView.class);
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared, which stops a second
     * unbind from running on fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines the header's child fields are null, so any HeaderView method that
        // touches a child throws a NullPointerException.
        target.topTitlePadding = null;
        target.subTitlePadding = null;
        target.topTitle = null;
        target.subTitle = null;
        target.notifications = null;
        target.notificationCounter = null;
        target.backButton = null;
        target.headerViewStoryBtn = null;
        target.langButton = null;
        target.menu = null;
        target.skipButton = null;
        target.searchButton = null;
        target.closeButton = null;
        target.settingsBtn = null;
        target.divider = null;
        target.userImageView = null;
        target.storyCircle = null;

        // Removes each click listener so the children no longer call into the header, then drops
        // the reference to the child.
        notificationsClickView.setOnClickListener(null);
        notificationsClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        storyClickView.setOnClickListener(null);
        storyClickView = null;
        langClickView.setOnClickListener(null);
        langClickView = null;
        menuClickView.setOnClickListener(null);
        menuClickView = null;
        skipClickView.setOnClickListener(null);
        skipClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        settingsClickView.setOnClickListener(null);
        settingsClickView = null;
        userImageClickView.setOnClickListener(null);
        userImageClickView = null;

    }
}
