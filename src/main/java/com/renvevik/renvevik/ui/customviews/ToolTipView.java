/*
 * A FrameLayout subclass that stores the context it was built with and hands construction on to
 * initUi, which does nothing here. Both constructors take an AttributeSet, so there is no
 * constructor that takes only a Context.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;

public class ToolTipView extends FrameLayout {
    /**
     * Type codes 0 to 11 for the places a tooltip appears; the type field starts at
     * KNESET_FRAGMENT and nothing here changes it.
     */
    public static final int KNESET_FRAGMENT = 0;
    public static final int KNESET_VOTE_SHARE = 1;
    public static final int KNESET_OPTION_SHARE = 2;
    public static final int PARTY_FRAGMENT_INITIATIVE = 3;
    public static final int PARTY_FRAGMENT_RESOLUTION = 4;
    public static final int PARTY_VOTE_SHARE = 5;
    public static final int REGISTRATION = 6;
    public static final int REGISTRATION_SHARE = 7;
    public static final int INITIATIVE_SHARE = 8;
    public static final int MY_INITIATIVE_SHARE = 9;
    public static final int SIGNUP = 10;
    public static final int PROFILE_FRAGMENT = 11;

    private TypedArray attr;
    private PopupWindow popupWindow;
    private int type = KNESET_FRAGMENT;
    private String text = "";
    private boolean isShowing = false;
    private Drawable icon;
    private BubbleLayout bubbleLayout;
    private final Context context;

    public ToolTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUi(context, attrs);
    }

    public ToolTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initUi(context, attrs);
    }

    /**
     * Protected and empty, so a subclass can override it to set up its views. It runs inside the
     * ToolTipView constructor, before any subclass field initializers have run.
     */
    protected void initUi(final Context context, AttributeSet attrs) {
    }




}
