/*
 * Runs the matches screen. It fetches the full list of match profiles from the server and switches
 * the view between progress bars, the card list, the empty view and an error state. It keeps the
 * user ids of the loaded cards in a parallel list. The constructor registers a static push
 * listener: a match push reloads the whole list, and a chat message push is passed to the view.
 * Deleting a match calls the server. On success the id leaves the local list; on failure the view
 * gets the profile back with its position in that list. All server work runs in Retrofit
 * callbacks.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import android.util.Log;

import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.FinderProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter -> handles business logic
 * Interacts with the Model
 */

public class TinderMatchesPresenter implements TinderMatchesMVP.Presenter {

    private final String TAG = "MatchesPresenter";
    private final String TOTAL_PAGES = "X-Total-Pages";
    private TinderMatchesMVP.View view;
    private ServerAPI api;
    /**
     * User ids of the cards handed to the view, in the same order. An index here is the position
     * reported back to the view when a delete fails.
     */
    private List<Long> originalMatchesList;

    @Inject
    public TinderMatchesPresenter(TinderMatchesMVP.View view, ServerAPI api) {
        this.view = view;
        this.api = api;
        // The list is created before the push listener is registered, because a match push calls
        // loadMoreMatchesProfiles, which refills this list.
        initOriginalList();
        setMyFirebaseListener();
    }

    /**
     * Handle push notifications messages from firebase.
     */
    private void setMyFirebaseListener() {
        // The listener's callbacks come from the messaging service, not from a user action.
        MyFirebaseMessagingService.setFCMListener(new MyFirebaseMessagingService.FirebaseMessagingServiceListeners() {
            @Override
            public void onTokenRefreshed(String token) {
            }

            @Override
            public void onMatchPushArrived(int profileId) {
                // A match push reloads the full list instead of adding one card, so the view's
                // cards are replaced.
                loadMoreMatchesProfiles();
            }

            @Override
            public void onMassagePushArrived(int profileId) {
                // Message pushes go straight to the view with the pushed profile id. The presenter
                // keeps no chat state.
                view.onNewChatMassageArrived(profileId);
            }

            @Override
            public void onInAppPushReceived(Map<String, String> data) {
            }
        });
    }

    private void getNewMatch(final int profileId){
        api.getMatch(profileId).enqueue(new Callback<FinderProfile>() {
            @Override
            public void onResponse(Call<FinderProfile> call, Response<FinderProfile> response) {
                if(response.isSuccessful()){
                    Log.d(TAG, "getNewMatch -- isSuccessful");
                    FinderProfile finderProfile = response.body();
                    view.hideMatchesEmptyView();
                    view.showMatchesList();
                    view.onNewMatchArrived(finderProfile);
                    if(finderProfile != null)
                        Log.d(TAG, "getNewMatch -- profileId : " + finderProfile.getUserId().intValue());

                } else {
                    Log.d(TAG, "getNewMatch -- isFail");
                }
            }

            @Override
            public void onFailure(Call<FinderProfile> call, Throwable t) {

            }
        });
    }

    @Override
    public void initTinderMatchesFragment() {
        // First load: the list and the empty view are both hidden so that only the centered
        // spinner shows. The response handler then shows exactly one of the list, the empty view
        // or the error.
        view.hideMatchesList();
        view.hideMatchesEmptyView();
        view.showProgressBarInCenter();
        loadMoreMatchesProfiles();
    }

    @Override
    public void onGetMatchesProfiles() {
        // Later reloads show the smaller progress bar. The handler hides both bars, so either
        // entry point ends in the same state.
        view.showProgressBar();
        loadMoreMatchesProfiles();
    }

    @Override
    public void onDeleteMatch(final FinderProfile finderProfile) {
        // The request takes an int id. The local list holds boxed Long ids.
        api.deleteMatch(finderProfile.getUserId().intValue()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // getUserId yields a Long, so remove(Object) runs and deletes by value, not by
                    // index.
                    originalMatchesList.remove(finderProfile.getUserId());
                } else {
                    if(originalMatchesList != null){
                        // The position comes from indexOf and is -1 if the id is no longer in the
                        // list.
                        view.onFailToDeleteMatch(finderProfile,getMatchPositionInOriginalList(finderProfile));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A transport failure also hands the card back with its position.
                view.onFailToDeleteMatch(finderProfile,getMatchPositionInOriginalList(finderProfile));
            }
        });
    }

    /**
     * Gets the next batch of matches
     */
    private void loadMoreMatchesProfiles() {
        // No page or offset is sent, so each call returns the whole current set of matches.
        api.getMatches().enqueue(new Callback<List<FinderProfile>>() {
            @Override
            public void onResponse(Call<List<FinderProfile>> call, Response<List<FinderProfile>> response) {
                if (response.isSuccessful()) {
                    final List<FinderProfile> moreMatchesProfiles = response.body();

                    // Both bars are hidden because either initTinderMatchesFragment or
                    // onGetMatchesProfiles may have shown one.
                    view.hideProgressBarInCenter();
                    view.hideProgressBar();
                    // A null body and an empty list both count as no matches. The id list is then
                    // left unchanged.
                    if (moreMatchesProfiles != null && !moreMatchesProfiles.isEmpty()) {
                        view.hideMatchesEmptyView();
                        view.showMatchesList();
                        // Ids are recorded before the cards reach the view, so list positions
                        // follow the order the cards were added. The view replaces its cards, so
                        // the ids are replaced too.
                        originalMatchesList.clear();
                        addMatchesToOriginalList(moreMatchesProfiles);
                        view.loadMoreMatchesCards(moreMatchesProfiles);

                    } else {
                        view.hideMatchesList();
                        view.showMatchesEmptyView();
                    }
                } else {
                    // A non-2xx reply and a network failure end the same way: bars hidden, error
                    // shown.
                    view.hideProgressBarInCenter();
                    view.hideProgressBar();
                    view.showFailedToGetMatchesProfiles();
                }
            }

            @Override
            public void onFailure(Call<List<FinderProfile>> call, Throwable t) {
                view.hideProgressBarInCenter();
                view.hideProgressBar();
                view.showFailedToGetMatchesProfiles();
            }
        });
    }


    /**
     * Adds matches to the original list so that we can revert
     */
    private void addMatchesToOriginalList(List<FinderProfile> moreMatchesProfiles) {
        // Only user ids are kept, in arrival order, one per profile of the latest successful
        // non-empty response.
        for (FinderProfile profile : moreMatchesProfiles) {
            originalMatchesList.add(profile.getUserId());
        }
    }

    /**
     * Gets a match's position in the original matches list
     */
    private int getMatchPositionInOriginalList(FinderProfile finderProfile) {
        // Compares by Long equality. For the list [7, 12, 30], a profile with id 12 gives 1, and
        // id 5 gives -1.
        return originalMatchesList.indexOf(finderProfile.getUserId());
    }

    private void initOriginalList() {
        originalMatchesList = new ArrayList<>();
    }

}
