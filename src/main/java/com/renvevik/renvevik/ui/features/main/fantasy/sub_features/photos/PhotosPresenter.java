/*
 * Fetches photo categories through ServerAPI with asynchronous Retrofit calls and passes the
 * result to the view. Both load methods end in onLoadCategoriesDone with a list. The
 * single-category call wraps its one result in a one-element list, so the view handles both cases
 * the same way. Unsuccessful responses and network failures are only logged or ignored, and the
 * view gets no call in those cases.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import android.util.Log;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotosPresenter implements PhotosMVP.Presenter {
    /**
     * Both collaborators come in through the injected constructor and never change afterwards.
     */
    private final PhotosMVP.View view;
    private final ServerAPI api;
    @Inject
    public PhotosPresenter(PhotosMVP.View view, ServerAPI api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadCategories() {
        // The request uses the fixed arguments 1 and 20. enqueue runs it off the calling thread,
        // and on Android Retrofit delivers onResponse and onFailure on the main thread, so the
        // view can update its UI directly.
        api.getCategories(1,20).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                if(response.isSuccessful()){
                    Log.d("wowPhotosFragment","onResponse: Success" + response.body());

                    List<Category> categories = response.body();
                    view.onLoadCategoriesDone(categories);
                }else{
                    Log.d("wowPhotosFragment","onResponse: Fail" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                Log.d("wowPhotosFragment","onResponse: big Fail");
            }
        });
    }

    @Override
    public void loadCategoryById(long id) {
        api.getCategoryById(id).enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                if(response.isSuccessful()){
                    Log.d("wowPhotosFragment","onResponse: Success" + response.body());

                    Category category = response.body();
                    // Example: a response holding category 7 becomes the list [7], so the pager
                    // shows a single page.
                    List<Category> categories = new ArrayList<Category>();
                    categories.add(category);
                    view.onLoadCategoriesDone(categories);
                }else{
                    Log.d("wowPhotosFragment","onResponse: Fail" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {

            }
        });
    }
}
