/*
 * Shows a grid of eight fixed genres with a header and footer. When the finish button is clicked,
 * it passes the genres selected in the adapter and the user from setCurrentUser to the injected
 * presenter, or it opens the main screen at once when nothing is selected. The hosting activity
 * must implement WelcomeMVP.View, because getRouter casts getActivity to it for every navigation
 * step. If setCurrentUser was not called before the click, the presenter receives a null user.
 * Grid setup runs in onCreateView after view binding, since it needs genreGrid to be bound.
 */
package com.renvevik.renvevik.ui.features.welcome.genre_picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Genre;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.adapters.GenreAdapter;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.support.DaggerFragment;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that lets the user select genres.
 */
public class GenrePickerFragment extends DaggerFragment implements GenrePickerMVP.View {

    /**
     * Set by injection through GenrePickerFragment_MembersInjector; onFinishClick is its only
     * caller here.
     */
    @Inject
    GenrePickerMVP.Presenter presenter;

    @BindView(R.id.genreFragGridView)
    GridViewWithHeaderAndFooter genreGrid;

    List<Integer> selectedGenres;
    /**
     * Created in initGrid, and onFinishClick reads the selection from it, so a finish click can
     * only work once onCreateView has run.
     */
    private GenreAdapter adapter;
    private User currentUser;

    public GenrePickerFragment() {
    }

    /**
     * With a non-empty selection, navigation waits for the presenter to call onDone after a
     * successful upload. With zero picks, onDone runs at once and no server call is made.
     */
    @OnClick(R.id.genreFragFinishBtn)
    void onFinishClick() {
        List<Genre> finalGenresList = adapter.getSelectedGenresList();
        if (finalGenresList.size() > 0) {
            presenter.onGenresPicked(currentUser, finalGenresList);
        } else {
            onDone();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genre_picker, container, false);
        // Must come before the header, footer and initGrid steps, because all of them use
        // genreGrid, which is null until bound.
        ButterKnife.bind(this, view);

        View gridHeaderView = inflater.inflate(R.layout.gridview_header, null);
        View gridFooterView = inflater.inflate(R.layout.gridview_footer, null);

        // The header and footer are attached before initGrid sets the adapter on the grid.
        genreGrid.addHeaderView(gridHeaderView);
        genreGrid.addFooterView(gridFooterView);

        initGrid();
        return view;
    }

    @Override
    public void onDone() {
        // Both branches of onFinishClick end here: at once when nothing is picked, or later
        // through the presenter.
        getRouter().startMainActivity();
    }

    /**
     * Returns this so the user can be set in the same expression that creates the fragment, for
     * example new GenrePickerFragment().setCurrentUser(user).
     */
    public DaggerFragment setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
        return this;
    }

    @Override
    public WelcomeMVP.View getRouter() {
        // Throws ClassCastException if the host activity does not implement WelcomeMVP.View, and
        // returns null while the fragment is not attached.
        return ((WelcomeMVP.View) getActivity());
    }

    private void initGrid() {
        List<Genre> values = new ArrayList<>();
        // Each row pairs a drawable with a genre code, and row i belongs to names[i], so both
        // arrays must keep the same order and the same length of eight.
        int[][] imagesAndCodes = {
                {R.drawable.image_1, RenveVikConstants.HIP_HOP},
                {R.drawable.image_2, RenveVikConstants.TECHNO},
                {R.drawable.image_3, RenveVikConstants.TRANCE},
                {R.drawable.image_4, RenveVikConstants.ROCK},
                {R.drawable.image_5, RenveVikConstants.STAND_UP},
                {R.drawable.image_6, RenveVikConstants.HOUSE},
                {R.drawable.image_7, RenveVikConstants.LIVE_MUSIC},
                {R.drawable.image_8, RenveVikConstants.ISRAELI}};
        String[] names = {"Hip Hop", "Techno", "Trance", "Rock", "Stand Up", "House", "הופעות חיות", "מופעים ורוק ישראלי"};

        // The bound comes from imagesAndCodes, so a shorter names array would throw
        // ArrayIndexOutOfBoundsException. For example, i = 3 builds a Genre from "Rock", image_4
        // and ROCK.
        for (int i = 0; i < imagesAndCodes.length; i++) {
            int[] imageAndCode = imagesAndCodes[i];
            Genre genre = new Genre(names[i], imageAndCode[0], imageAndCode[1]);
            values.add(genre);
        }

        adapter = new GenreAdapter(getContext(), values);
        genreGrid.setAdapter(adapter);
    }
}
