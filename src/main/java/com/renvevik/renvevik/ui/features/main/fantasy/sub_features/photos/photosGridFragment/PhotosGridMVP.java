/*
 * Pairs the photo grid screen with its presenter. The view asks for a category's posts, and the
 * presenter answers through onPhotosLoaded, with null when loading fails.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment;

import com.renvevik.renvevik.network.models.Post;

import java.util.List;

public interface PhotosGridMVP {
    interface View {
        void onPhotosLoaded(List<Post> posts);
    }

    interface Presenter {
        void loadPhotosByCategoryId(long categoryId);
    }
}
