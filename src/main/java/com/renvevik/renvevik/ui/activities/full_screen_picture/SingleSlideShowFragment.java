/*
 * Shows one zoomable image page of the slideshow. SetImageUrl stores the URL in the arguments, and
 * onCreateView inflates the layout, binds the TouchImageView and then starts a Glide load. When
 * the image arrives, the zoom is reset to 1 and the drawable is set; if the load fails or is
 * cleared, the view is left as it was.
 */
package com.renvevik.renvevik.ui.activities.full_screen_picture;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ortiz.touchview.TouchImageView;
import com.renvevik.renvevik.R;

public class SingleSlideShowFragment extends Fragment {

    @BindView(R.id.singleSlideImageView)
    TouchImageView image;

    /**
     * Must be called before the view is created, because initUi reads the URL then. It is kept in
     * the arguments, so a page the system makes again after a rotation loads it too. Returns this
     * so it can be chained after the constructor.
     */
    public SingleSlideShowFragment SetImageUrl(String url) {
        Bundle args = new Bundle();
        args.putString("img_url", url);
        setArguments(args);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_single_slide_show, container, false);
        ButterKnife.bind(this, parent);
        initUi();
        return parent;
    }

    private void initUi() {
        // A custom target is used instead of loading straight into the view so that the zoom can
        // be reset before the new drawable appears. The raw type makes resource arrive as an
        // Object, and it is cast to Drawable, the type Glide loads when no other type is asked
        // for.
        CustomViewTarget target = new CustomViewTarget(image) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                image.setZoom(1f);
                image.setImageDrawable((Drawable) resource);
            }
        };
        Glide.with(getContext())
                .load(getArguments().getString("img_url"))
                .apply(getOptions())
                .into(target);
    }

    /**
     * The rounding radius of 15 is in pixels and is applied by Glide's RoundedCorners.
     */
    public RequestOptions getOptions() {
        return new RequestOptions()
                .centerCrop()
                .fitCenter()
                .transforms(new RoundedCorners(15));
    }


}
