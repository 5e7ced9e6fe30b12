/*
 * Pages through a profile's photos, loading each with Glide and a person icon as placeholder. A
 * null or empty photo list still yields one page showing that icon. Every page sends its clicks to
 * one listener, which setProfilePictureListener must set before the first click. Page roots must
 * be LinearLayouts for the casts in isViewFromObject and destroyItem.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Photo;

import java.util.List;

public class ProfilePicturesAdapter extends PagerAdapter implements View.OnClickListener {

    public interface ProfilePictureListener{
        void onProfilePictureClick();
    }

    private ProfilePictureListener listener;

    Context context;
    private List<Photo> photoList;
    LayoutInflater mLayoutInflater;

    public ProfilePicturesAdapter(Context context, List<Photo> photoList) {
        this.context = context;
        this.photoList = photoList;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Never returns zero, so the pager always has the placeholder page.
        if (photoList == null || photoList.size() == 0) return 1;
        return photoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // load image into view
        View vi = mLayoutInflater.inflate(R.layout.profile_picture_item, container, false);

        ImageView profileImage = vi.findViewById(R.id.profilePictureItem);

        // With one page, the list is either empty, giving the icon, or holds one photo at index 0.
        if (getCount() == 1) {
            if (photoList == null || photoList.size() == 0) {
                profileImage.setImageResource(R.drawable.icon_person);
            } else {
                loadImage(profileImage,photoList.get(position));
            }
        } else {
            loadImage(profileImage,photoList.get(position));
        }

        container.addView(vi);
        // Every page shares this adapter as its click handler.
        vi.setOnClickListener(this);
        return vi;
    }

    /**
     * fitCenter scales the photo to fit inside the view without cropping.
     */
    private void loadImage(ImageView profileImage, Photo photo) {
        Glide.with(profileImage.getContext())
                .load(photo.getUri())
                .placeholder(R.drawable.icon_person)
                .fitCenter()
                .into(profileImage);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

    public void setProfilePictureListener(ProfilePictureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Called without a null check, so a click before a listener is set throws
        // NullPointerException.
        listener.onProfilePictureClick();
    }
}
