/*
 * Displays the user's matches in a vertical list, driven by a presenter that sets loading, error,
 * empty and progress states through TinderMatchesMVP.View. onCreateView binds the views, attaches
 * an empty adapter and then asks the injected presenter to start; the presenter later fills or
 * changes the list through the View methods. Taps on a list item come back through
 * OnTinderMatchItemListener. Profile and chat taps go to the host activity, used as router, and
 * delete taps go to the presenter. Each View method apart from getRouter checks isAdded, so
 * callbacks that arrive while the fragment is not attached change nothing.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.adapters.MatchesRecyclerViewAdapter;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TinderMatchesFragment extends DaggerFragment implements TinderMatchesMVP.View, MatchesRecyclerViewAdapter.OnTinderMatchItemListener {

    private LinearLayoutManager layoutManager;
    private MatchesRecyclerViewAdapter adapter;

    @Inject
    TinderMatchesMVP.Presenter presenter;

    @BindView(R.id.tinderMatchesFragListView)
    RecyclerView recyclerView;
    @BindView(R.id.matches_empty_state)
    View matchesEmptyState;
    @BindView(R.id.tinder_matches_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tinder_matches_progress_bar_two)
    ProgressBar progressBarInCenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tinder_matches, container, false);
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }


    /**
     * The adapter is created before the presenter starts, so a result delivered during
     * initTinderMatchesFragment already has a list to fill.
     */
    private void initUi() {
        setupRecyclerView();
        presenter.initTinderMatchesFragment();
    }


    private void setupRecyclerView() {
        // Any view's context works here; the empty-state view's context is used.
        layoutManager = new LinearLayoutManager(matchesEmptyState.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter starts empty; content arrives only through the View callbacks.
        adapter = new MatchesRecyclerViewAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Only asks the presenter; the row is not removed here.
     */
    private void deleteMatch(FinderProfile match) {
        presenter.onDeleteMatch(match);
    }


    /**
     * After a 300 ms delay, the adapter drops the row with this match id; the removal runs on the
     * Looper of the thread that called this method.
     */
    public void preformDeleteMatch(Long matchId) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeMatch(matchId);
            }
        }, 300);
    }


    /**
     * A match id that is not in the adapter does nothing; otherwise this follows the same path as
     * tapping the message button on that row.
     */
    public void preformOpenMassage(Long matchId) {
        FinderProfile match = adapter.getMatch(matchId);
        if (match != null) {
            onSendMessageClick(match);
        }
    }

    @Override
    public MainMVP.View getRouter() {
        // The host activity must implement MainMVP.View, or this cast throws ClassCastException.
        return (MainMVP.View) getActivity();
    }


    @Override
    public void loadMoreMatchesCards(List<FinderProfile> matches) {
        // Clearing before adding makes each call replace the list instead of appending to it.
        if (isAdded()) {
            adapter.clean();
            adapter.addMatches(matches);
        }
    }


    @Override
    public void showFailedToGetMatchesProfiles() {
        if (isAdded()) {
            Toast.makeText(getActivity(), "fail to get MatchesProfiles", Toast.LENGTH_SHORT).show();
            // The empty state appears only when nothing is listed, so a failed refresh keeps the
            // previous rows visible.
            if (adapter.getItemCount() == 0) {
                showMatchesEmptyView();
            }
        }
    }


    @Override
    public void onFailToDeleteMatch(FinderProfile match, int position) {
        if (isAdded()) {
            // Reinserts the match at the given position, restoring the row the user asked to
            // delete.
            adapter.addMatchInPosition(position, match);
        }
    }


    @Override
    public void showMatchesList() {
        if (isAdded()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideMatchesList() {
        if (isAdded()) {
            recyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showProgressBarInCenter() {
        if (isAdded()) {
            progressBarInCenter.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideProgressBarInCenter() {
        if (isAdded()) {
            progressBarInCenter.setVisibility(View.GONE);
        }
    }


    @Override
    public void showProgressBar() {
        if (isAdded()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideProgressBar() {
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMatchesEmptyView() {
        if (isAdded()) {
            matchesEmptyState.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideMatchesEmptyView() {
        if (isAdded()) {
            matchesEmptyState.setVisibility(View.GONE);
        }
    }


    /**
     * The match with this user id moves to the top.
     */
    @Override
    public void onNewChatMassageArrived(int userId) {
        if (isAdded()) {
            adapter.moveMatchToTop(userId);
        }
    }


    @Override
    public void onNewMatchArrived(FinderProfile match) {
        if (isAdded()) {
            adapter.addMatchToTop(match);
        }
    }


    @Override
    public void onEnterProfileClick(FinderProfile match) {
        // Opens the profile in its match-profile mode through the router.
        getRouter().startTinderProfileActivity(match, TinderProfileActivity.ProfileViewMode.MATCH_PROFILE);
    }


    @Override
    public void onSendMessageClick(FinderProfile match) {
        getRouter().loadSingleChatFragment(match);
    }


    @Override
    public void onDeleteClick(FinderProfile match, int position) {
        deleteMatch(match);
        Toast.makeText(getActivity(), "onDeleteClick", Toast.LENGTH_SHORT).show();
    }
}
