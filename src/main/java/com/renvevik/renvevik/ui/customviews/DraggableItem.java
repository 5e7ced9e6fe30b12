/*
 * Shows one gallery slot that optionally holds a Photo, with a number label, a camera icon while
 * empty and a remove button while filled. Setting a photo loads it through Glide with center crop
 * and rounded corners and brightens the label, and removing it restores the empty look. The scale
 * methods switch the item between the main size and the ordinary size by setting fixed layout
 * sizes straight away, without animation.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Photo;

public class DraggableItem extends RelativeLayout{
    @BindView(R.id.draggableItemLayout) FrameLayout layout;
    @BindView(R.id.draggableItemMainLayout) RelativeLayout mainLayout;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.bkg) ImageView bkg;
    @BindView(R.id.number) TextView number;
    @BindView(R.id.camera) ImageView cam;
    @BindView(R.id.xBtn) ImageView xBtn;
    private TypedArray attr;
    private RequestOptions requestOptions;
    private Photo photo;
    private Uri imgUrl;

    /**
     * Skips initUi, so the child views stay unbound and any method that touches them needs one of
     * the other constructors.
     */
    public DraggableItem(Context context) {
        super(context);
    }

    public DraggableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi(context, attrs);
    }

    public DraggableItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi(context, attrs);
    }

    private void initUi(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.draggable_item, this);
        ButterKnife.bind(this);
        requestOptions = new RequestOptions();
        // Crops to fill first, then rounds the corners with a 4.8 dp radius converted to pixels.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(dpToPx(4.8f)));
        attr = context.obtainStyledAttributes(attrs, R.styleable.DraggableItem);
        // Index 1 of the styleable gives the label text and index 0 gives the main flag; recycle
        // must come after both reads because the TypedArray can't be used afterwards.
        String num = attr.getString(1);
        setNumber(num);
        boolean isMainPhoto = attr.getBoolean(0, false);
        attr.recycle();
        if(isMainPhoto){
            this.scaleUpAnimation();
        }
    }

    public void setNumber(String num){
        number.setText(num);
    }

    @OnClick(R.id.xBtn)
    void onXBtnClick(){
        clearImg();
    }

    /**
     * Restores the empty look: camera shown, remove button hidden, number dimmed to 0.3 alpha.
     */
    public void clearImg(){
        photo = null;
        cam.setVisibility(VISIBLE);
        xBtn.setVisibility(GONE);
        number.setAlpha(0.3f);
        Glide.with(getContext()).load("").apply(requestOptions).into(img);
    };

    public void addImg(Uri imgUrl){
    };

    /**
     * Same as setPhoto except the image is loaded from getUriPath instead of getUri.
     */
    public void addImg(Photo photo){
        this.photo = photo;
        cam.setVisibility(GONE);
        xBtn.setVisibility(VISIBLE);
        number.setAlpha(1f);
        Glide.with(this.getContext()).load(photo.getUriPath()).apply(requestOptions).into(img);
    }

    /**
     * The gallery lets only items for which this is true be dragged.
     */
    public boolean hasPicture(){
        return photo != null;
    }

    public void scaleUpAnimation(){
        // The cast needs the child's parent to give RelativeLayout params; main size is 125.8 by
        // 148.8 dp inside and 135.8 dp wide outside.
        LayoutParams frameLayoutParams = (LayoutParams) layout.getLayoutParams();
        frameLayoutParams.width = dpToPx(125.8f);
        frameLayoutParams.height = dpToPx(148.8f);
        layout.setLayoutParams(frameLayoutParams);

        LayoutParams mainLayoutParams = (LayoutParams) mainLayout.getLayoutParams();
        mainLayoutParams.width = dpToPx(135.8f);
        mainLayoutParams.height = dpToPx(148.8f);
        mainLayout.setLayoutParams(mainLayoutParams);

    }

    public void scaleDownAnimation(){
        // Ordinary size is 71 by 84.5 dp inside and 81 dp wide outside, with the outer height
        // wrapping; both sizes keep the outer box 10 dp wider.
        LayoutParams frameLayoutParams = (LayoutParams) layout.getLayoutParams();
        frameLayoutParams.width = dpToPx(71f);
        frameLayoutParams.height = dpToPx(84.5f);
        layout.setLayoutParams(frameLayoutParams);

        LayoutParams mainLayoutParams = (LayoutParams) mainLayout.getLayoutParams();
        mainLayoutParams.width = dpToPx(81f);
        mainLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mainLayout.setLayoutParams(mainLayoutParams);

    }

    /**
     * Truncates toward zero; 4.8 dp at a density of 2.0 gives 9.6, returned as 9.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());

    }

    public String getPhotoPath(){
        return "";
    }

    public Photo getPhoto(){return this.photo; }
    /**
     * Assumes a non-null photo, since getUri is called on it.
     */
    public void setPhoto(Photo photo){
        this.photo = photo;
        cam.setVisibility(GONE);
        xBtn.setVisibility(VISIBLE);
        number.setAlpha(1f);
        Glide.with(this.getContext()).load(photo.getUri()).apply(requestOptions).into(img);
    }

    public String getPhotoFileName() {

        // Returns the text after the last slash, so a/b/pic.jpg gives pic.jpg; with no slash,
        // lastIndexOf gives -1 and the whole string is returned.
        return imgUrl != null ? imgUrl.toString().substring(imgUrl.toString().lastIndexOf("/")+1) : "";
    }

}
