package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.renvevik.renvevik.R;

/**
 * A picture button of the fantasy screen. Its picture comes from the server through setBkg; the
 * click is set by the screen.
 */
public class FantasyBtnView extends FrameLayout {

    private ImageView image;

    public FantasyBtnView(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public FantasyBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public FantasyBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_fantasy_btn, this, true);
        image = findViewById(R.id.fantasyBtnImage);
    }

    /**
     * Loads the picture at url as the button's background; a null or empty url keeps the current
     * one.
     */
    public void setBkg(String url) {
        if (url == null || url.isEmpty()) return;
        Glide.with(getContext()).load(url).centerCrop().into(image);
    }
}
