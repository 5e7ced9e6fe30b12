/*
 * A rounded profile picture with an optional badge, inflated from a layout and sized by a type
 * code. initUI reads the badge flag, badge drawable and type from XML attributes. initType then
 * resizes the frame, card and image for that type, and finally the badge's visibility is set from
 * the flag. Code can call initType later to switch size. The setImage and setBadge overloads load
 * content; the String, Uri and Drawable forms go through Glide with the rounded-corner options
 * from getOptions.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.utils.UiUtils;

public class UserImageView extends FrameLayout {

    /**
     * Type codes read from the type attribute; TYPE_EX_BIG and TYPE_SMALL are private, and
     * initType gives both the extra big layout.
     */
    private static final int TYPE_EX_BIG = 0;
    private static final int TYPE_BIG = 1;
    public static final int TYPE_MEDIUM = 2;
    private static final int TYPE_SMALL = 3;
    public static final int TYPE_EX_BIG_WITHOUT_BADGE = 4;
    private static BitmapDrawable curBitmap;

    private int type;
    @BindView(R.id.userImage) ImageView image;
    @BindView(R.id.userImageBadge) ImageView badge;
    @BindView(R.id.userImageFrameLayout) FrameLayout frameLayout;
    @BindView(R.id.enterForumActCardViewImage) CardView cardView;
    /**
     * Stays null for the one-argument constructor, so initUI then gets only the defaults: no badge
     * and TYPE_BIG.
     */
    AttributeSet attrs;

    public UserImageView(Context context) {
        super(context);
        initUI(context);
    }

    public UserImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        initUI(context);
    }

    public UserImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        initUI(context);
    }

    /**
     * Choose type here
     */
    protected void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_image_view, this);
        ButterKnife.bind(this);
        // Values are read by position in the styleable: 5 is the badge flag, 0 the badge drawable
        // and 3 the type.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.userImageView);
        boolean hasBadge = a.getBoolean(5, false);
        a.getString(1);
        // Defaults to 0 when the attribute is missing; it is applied only when the badge flag is
        // set.
        int res = a.getResourceId(0, 0);
        // A missing type attribute gives TYPE_BIG.
        type = a.getInt(3, TYPE_BIG);
        a.recycle();
        // Runs before the visibility block below, so for TYPE_EX_BIG_WITHOUT_BADGE with the badge
        // flag set, the GONE from initType is replaced by VISIBLE.
        initType(type);
        if (!hasBadge){
            badge.setVisibility(INVISIBLE);
        }
        else{
            badge.setVisibility(VISIBLE);
            badge.setImageResource(res);
        }
    }

    /**
     * Each branch swaps in new LayoutParams for the frame, card and image, replacing those from
     * the layout or from a previous call. TYPE_BIG leaves the badge's params as they were. Card
     * margins are passed straight to setMargins, which takes pixels, while image and badge sizes
     * go through UiUtils.getPxFromDp first.
     */
    public void initType(int type){
        this.type = type;
        // Any type not handled below falls back to the extra big layout
        if (type != TYPE_BIG && type != TYPE_MEDIUM && type != TYPE_EX_BIG_WITHOUT_BADGE) {
            FrameLayout.LayoutParams frLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(frLayoutParam);

            LayoutParams cardViewParams = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardViewParams.setMargins(60, 0, 85, 55);
            cardView.setLayoutParams(cardViewParams);
            cardView.setCardElevation(15);

            // The extra big image is a 146 by 146 square with a 48 square badge, about a third of
            // the image width.
            LayoutParams imageParams = new LayoutParams((int) UiUtils.getPxFromDp(getContext(),146),
                    (int) UiUtils.getPxFromDp(getContext(),146));
            image.setLayoutParams(imageParams);

            LayoutParams badgeParams = new LayoutParams((int) UiUtils.getPxFromDp(getContext(),48),
                    (int) UiUtils.getPxFromDp(getContext(),48));
            badgeParams.gravity = Gravity.BOTTOM;
            badge.setLayoutParams(badgeParams);
        } else if (type == TYPE_BIG) {
            FrameLayout.LayoutParams frLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(frLayoutParam);

            LayoutParams cardViewParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardViewParams.setMargins(36, 25, 36, 25);
            cardView.setLayoutParams(cardViewParams);
            cardView.setCardElevation(13);

            LayoutParams imageParams = new LayoutParams((int) UiUtils.getPxFromDp(getContext(),96),
                    (int) UiUtils.getPxFromDp(getContext(),96));
            image.setLayoutParams(imageParams);
            // Only this branch sets a scale type; the other branches keep whatever scale type the
            // image already had.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (type == TYPE_MEDIUM) {
            FrameLayout.LayoutParams frLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(frLayoutParam);

            LayoutParams cardViewParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardViewParams.setMargins(36, 15, 59, 25);
            cardView.setLayoutParams(cardViewParams);
            cardView.setCardElevation(11);

            // The medium image is a 48 square with a 24 square badge, half its width.
            LayoutParams imageParams = new LayoutParams((int) UiUtils.getPxFromDp(getContext(),48),
                    (int) UiUtils.getPxFromDp(getContext(),48));
            image.setLayoutParams(imageParams);

            LayoutParams badgeParams = new LayoutParams((int) UiUtils.getPxFromDp(getContext(),24),
                    (int) UiUtils.getPxFromDp(getContext(),24));
            badgeParams.gravity = Gravity.BOTTOM;
            badge.setLayoutParams(badgeParams);
        } else if (type == TYPE_EX_BIG_WITHOUT_BADGE) {
            FrameLayout.LayoutParams frLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(frLayoutParam);

            LayoutParams cardViewParams = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardView.setLayoutParams(cardViewParams);
            cardView.setCardElevation(15);

            LayoutParams imageParams = new LayoutParams((int) UiUtils.getPxFromDp(getContext(),146),
                    (int) UiUtils.getPxFromDp(getContext(),146));
            image.setLayoutParams(imageParams);

            // GONE removes the badge from layout entirely, unlike the INVISIBLE used in initUI,
            // which keeps its space.
            badge.setVisibility(GONE);
        }
    }

    /**
     * Builds a fresh RequestOptions on each call, ending with RoundedCorners(15), a corner radius
     * given in pixels.
     */
    public RequestOptions getOptions(){
        return new RequestOptions()
        .fitCenter()
        .centerCrop()
        .transforms(new RoundedCorners(15));
    }

    /**
     * Sets the resource directly without Glide, so none of the getOptions transformations apply,
     * including the rounded corners.
     */
    public void setImage(int res){
        image.setImageResource(res);
    }

    /**
     * Glide loads asynchronously into image, so the picture appears after this returns; a later
     * load into the same ImageView replaces a pending one.
     */
    public void setImage(String url){
        Glide.with(getContext()).load(url).apply(getOptions()).into(image);
    }

    public void setImage(Uri url){
        Glide.with(getContext()).load(url).apply(getOptions()).into(image);
    }

    public void setBadge(int res){
        badge.setImageResource(res);
    }

    public void setBadge(String imgsrc){
        // The badge gets the same rounded-corner options as the main image.
        Glide.with(getContext()).load(imgsrc).apply(getOptions()).into(badge);
    }

    public void setBadgeForGuest() {
        // Dims the badge to 30 percent opacity; nothing in this class restores it, so a reused
        // view stays dimmed.
        badge.setAlpha(0.3f);
    }

    /**
     * Drawables also go through Glide, so they get the same rounding as URL loads.
     */
    public void setImage(Drawable resource) {
        Glide.with(getContext()).load(resource).apply(getOptions()).into(image);
    }
}
