/*
 * Feeds a RecyclerView with the about-us entries, showing each entry as one of three row layouts:
 * text, image or video. getItemViewType maps each AboutUsData to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder from the same
 * entry, so the type checks in these methods must stay in step. The current language and the
 * extended flag are shared state. Changing either through updateLang or setIsExtended rebinds
 * every row, so text rows switch text and direction and the row count grows or shrinks.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.AboutUsData;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter {
    /**
     * Language codes passed to the constructor and kept in curLang. The same numbers also serve as
     * view types: getItemViewType returns HEBREW (1) for text rows and ENGLISH (2) for image rows.
     */
    public static final int ENGLISH = 2;
    public static final int HEBREW = 1;

    private List<AboutUsData> dataSet;
    private Context context;
    /**
     * View type for video rows. The constructor sets it to 3 so it differs from the two language
     * constants used as the other view types.
     */
    private int videoViewType;
    private int curLang;
    /**
     * When false, getItemCount caps the list at two rows; the whole list is shown only when true.
     */
    private boolean isExtended = false;


    public AboutUsAdapter(Context context, List<AboutUsData> dataSet,int language,boolean initialExtended) {
        this.dataSet = dataSet;
        this.context = context;
        this.curLang = language;

        this.isExtended = initialExtended;
        videoViewType = 3;
    }

    public int getCurrentLang() {
        return this.curLang;
    }

    /**
     * Rebinds every row so onBindViewHolder picks the text and layout direction for the new
     * language; image and video rows are rebound as well.
     */
    public void updateLang(int newLang) {
        this.curLang = newLang;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged is needed here because switching modes changes getItemCount, not just
     * row content.
     */
    public void setIsExtended(boolean value) {
        this.isExtended = value;
        notifyDataSetChanged();
    }

    public boolean isExtended() {
        return this.isExtended;
    }

    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtView;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            this.txtView = itemView.findViewById(R.id.aboutFragTextLayout);
        }
    }

    public static class ImageTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageTypeViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.aboutFragImageLayout);
        }
    }

    /**
     * Holds the still frame shown for a video and a separate play button; only the button gets a
     * click listener in onBindViewHolder.
     */
    public static class VideoTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView playBtn;

        public VideoTypeViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.aboutFragVideoPlaceholder);
            this.playBtn = itemView.findViewById(R.id.aboutFragVideoPlayButton);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;

        // Text direction is set when the holder is created and again on each bind: LTR when
        // curLang is ENGLISH, RTL for any other value.
        if(viewType == HEBREW){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.about_us_text_layout, viewGroup, false);
            if(curLang == ENGLISH){
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            else{
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            return new TextTypeViewHolder(view);
        }
        else if(viewType == ENGLISH){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.about_us_image_layout, viewGroup, false);
            return new ImageTypeViewHolder(view);
        }
        else if(viewType == videoViewType){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.about_us_video_layout, viewGroup, false);
            return new VideoTypeViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose infoType is "AboutUsText" is a text row. An "AboutUsFile" entry is an
        // image row when its fileType is "image" and a video row for any other fileType. Any other
        // infoType, and an empty list, gives -1.
        if (dataSet.size() > 0) {
            String infoType = dataSet.get(position).getInfoType();
            if (infoType.equals("AboutUsText")) {
                return HEBREW;
            } else if (infoType.equals("AboutUsFile")) {
                if (dataSet.get(position).getInfo().getFileType().equals("image")) {
                    return ENGLISH;
                } else {
                    return videoViewType;
                }
            }

        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int listPosition) {
        // The casts below rely on getItemViewType having picked the holder type from the same
        // entry fields for this position.
        final AboutUsData data = dataSet.get(listPosition);
        if (data != null) {
            // A text row shows the Hebrew text only when curLang is HEBREW and the English text
            // for any other value.
            if (data.getInfoType().equals("AboutUsText")) {
                ((TextTypeViewHolder) viewHolder).txtView.setText(curLang == HEBREW ? data.getInfo().getHebrewText() : data.getInfo().getEnglishText());
                viewHolder.itemView.setLayoutDirection(curLang == ENGLISH ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
            } else if (data.getInfo().getFileType().equals("image")) {
                // Glide loads the image from the entry's uri into the row. A tap opens the
                // full-screen viewer with a one-item list whose thumbnail is that uri, starting at
                // index 0.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(data.getInfo().getUri());
                requestBuilder.into(((ImageTypeViewHolder) viewHolder).image);
                ((ImageTypeViewHolder) viewHolder).image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("wow","wowow");
                        List<Post> list = new ArrayList<>();
                        Post post = new Post();
                        post.setThumbnail(data.getInfo().getUri());
                        list.add(post);
                        FullScreenPictureActivity.startSlideShow(context, 0, list);
                    }
                });

            } else if (data.getInfo().getFileType().equals("video")) {
                // Glide's frame takes microseconds, so the thumbnail is the video frame at 5000 µs
                // (5 ms), decoded as a bitmap.
                RequestOptions requestOptions = new RequestOptions().frame(5000L);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                        .asBitmap()
                        .load(data.getInfo().getUri())
                        .apply(requestOptions);
                requestBuilder.into(((VideoTypeViewHolder) viewHolder).thumbnail);
                ((VideoTypeViewHolder) viewHolder).playBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("wow","wowow");
                        // The play button passes the video uri to the web view screen under the
                        // "url" extra instead of playing it inside the row.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", data.getInfo().getUri());
                        context.startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: with five entries, collapsed mode gives min(2, 5)
        // = 2 rows and extended mode gives 5; with one entry both modes give 1.
        if(dataSet != null) {
            if (isExtended) {
                return dataSet.size();
            } else {
                // collapsed view shows at most two items
                return Math.min(2, dataSet.size());
            }
        }
        return 0;
    }
}
