/*
 * Tells the server that a story was seen. The request is enqueued, and its result is only logged,
 * so the caller never learns whether it worked. A failed report is not retried, and the stored
 * view is never called.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import android.util.Log;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoriesPresenter implements StoriesMVP.Presenter {

    private final StoriesMVP.View view;
    private final ServerAPI api;

    @Inject
    public StoriesPresenter(StoriesMVP.View view, ServerAPI api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void setSeenStory(long id) {
        api.setSeenStory(id)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // The callback can capture id because the parameter is never
                            // reassigned, which makes it effectively final.
                            Log.d("wowStoryApi", "story seen success: " + id);
                        } else {
                            Log.d("wowStoryApi", "story seen fail");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.d("wowStoryApi", "story seen big fail");
                    }
                });
    }
}
