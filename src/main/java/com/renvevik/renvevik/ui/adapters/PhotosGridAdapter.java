/*
 * Shows post thumbnails in a grid, reusing cells through a holder kept in the view's tag. Each
 * cell clears its old image, shows a progress bar and loads the thumbnail with Glide,
 * center-cropped with rounded corners; the bar is hidden when the image is ready. Tapping a cell
 * starts the full-screen slide show at that position over the whole list.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

import java.util.List;

public class PhotosGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<Post> photos;

    public PhotosGridAdapter(Context context, List<Post> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Post getItem(int i) {
        return photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder();
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView =
                    inflater.inflate(R.layout.photo_grid_item, parent, false);
            holder.photo = convertView
                            .findViewById(R.id.photoGridItemImage);
            holder.pb = convertView
                    .findViewById(R.id.photoGridItemPb);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        Post photo = getItem(i);
        // A recycled cell could still show the previous photo until the new load finishes, so its
        // image is cleared first.
        holder.photo.setImageResource(0);
        holder.pb.show();
        // A final copy so the anonymous listener can reach the holder.
        final BaseViewHolder viewHolder = holder;
        Glide
                .with(context)
                .load(photo.getThumbnail())
                .apply(getOptions())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.pb.hide();
                        // Returning false lets Glide put the drawable into the view itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // On failure the progress bar stays shown and the cell stays blank.
                        return false;
                    }
                })
                .into(holder.photo);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is captured at bind time, so the slide show opens at the position this cell
                // was drawn for.
                FullScreenPictureActivity.startSlideShow(context,i,photos);
            }
        });
        return convertView;
    }

    /**
     * transforms sets the transformation used, in place of the centerCrop and fitCenter set just
     * before, so the thumbnail is center-cropped and then given corners of radius 15 px.
     */
    public RequestOptions getOptions() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter();
        return options.transforms(new CenterCrop(), new RoundedCorners(15));
    }

    public static class BaseViewHolder {
        ImageView photo;
        RenveVikProgressBar pb;
    }
}
