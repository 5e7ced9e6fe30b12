/*
 * Loads the posts of one category from ServerAPI and hands them to the view. The call is enqueued,
 * so loadPhotosByCategoryId returns at once and the view hears back later. On an Android device
 * Retrofit delivers these callbacks on the main thread, which the view's UI updates need. The view
 * gets the list on success, and null on an error status or a network failure.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Post;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotosGridPresenter implements PhotosGridMVP.Presenter {

    private final PhotosGridMVP.View view;
    private final ServerAPI api;

    @Inject
    public PhotosGridPresenter(PhotosGridMVP.View view, ServerAPI api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadPhotosByCategoryId(long categoryId) {
        api.getPhotosByCategoryId(categoryId)
                .enqueue(new Callback<List<Post>>() {
                    @Override
                    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                        if (response.isSuccessful()) {
                            // A successful response can still carry a null body. The view treats
                            // that the same as a failure.
                            List<Post> posts = response.body();
                            view.onPhotosLoaded(posts);
                        } else {
                            view.onPhotosLoaded(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Post>> call, Throwable t) {
                        view.onPhotosLoaded(null);
                    }
                });
    }
}
