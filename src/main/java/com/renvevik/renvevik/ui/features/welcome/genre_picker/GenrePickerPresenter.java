/*
 * Sends the chosen genres to the server as one string of genre codes joined by commas. It tells
 * the view it is done only when the response has a success code. Error responses and network
 * failures are only logged, so the user stays on the picker without feedback. The request runs
 * asynchronously through Retrofit, and onGenresPicked returns before any callback runs.
 */
package com.renvevik.renvevik.ui.features.welcome.genre_picker;

import android.util.Log;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Genre;
import com.renvevik.renvevik.network.models.User;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for GenrePickerFragment.
 */
public class GenrePickerPresenter implements GenrePickerMVP.Presenter {

    private final GenrePickerMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;

    @Inject
    public GenrePickerPresenter(GenrePickerMVP.View view, ServerAPI api, UserManager userManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
    }

    @Override
    public void onGenresPicked(User currentUser, List<Genre> chosenGenres) {
        // Each code is followed by a comma; for example, codes 3 and 7 give "3,7,". An empty list
        // would give an empty string, but the fragment only calls this with at least one genre.
        String genresString = "";
        for (Genre genre: chosenGenres) {
            genresString += genre.getCode()  + ",";
        }
        Call<User> genrePostCall = api.postGenres(genresString);
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, so view.onDone can safely start an activity.
        genrePostCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "postMe success: " + response.body());
                    // This is the only path to navigation after a non-empty pick; every other
                    // outcome leaves the user on the picker.
                    view.onDone();
                } else {
                    Log.d("wow", "postMe fail");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("wow", "postMe big fail");
            }
        });

    }
}
