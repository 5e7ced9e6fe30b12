/*
 * Pairs the genre picker's view and presenter. The presenter receives the user and the picked
 * genres and calls the view's onDone after a successful post, and the view reaches the hosting
 * activity through getRouter.
 */
package com.renvevik.renvevik.ui.features.welcome.genre_picker;

import com.renvevik.renvevik.network.models.Genre;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

import java.util.List;

/**
 * Contract interface for GenrePickerFragment.
 */
public interface GenrePickerMVP {

    interface View {
        WelcomeMVP.View getRouter();
        void onDone();

    }

    interface Presenter {
        void onGenresPicked(User currentUser, List<Genre> chosenGenres);
    }
}
