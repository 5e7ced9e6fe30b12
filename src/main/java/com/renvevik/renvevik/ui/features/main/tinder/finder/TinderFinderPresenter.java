/*
 * Drives a swipe-card screen of finder profiles: it fetches pages of profiles from the server,
 * buffers them in a linked list, and hands them to the view one at a time while reporting each
 * like or pass back to the server. initTinderFinderFragment resets the paging flags and starts the
 * first fetch. The view then pulls cards with loadNewItem and calls updateAllProfilesList to
 * refill once the buffer runs low. The isLoading, isLastPage and hasFailed flags are shared
 * between these calls and the network callbacks, and they decide whether to refetch, show an empty
 * state, or skip one pull after an undo.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.os.Handler;
import android.util.Log;

import com.mindorks.placeholderview.SwipeDirectionalView;
import com.renvevik.renvevik.managers.ToolTipManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TinderFinderPresenter implements TinderFinderMVP.Presenter {

    /**
     * Buffer of fetched profiles not yet shown; loadNewItem removes from the head, and each
     * non-empty page replaces the whole contents.
     */
    private LinkedList<FinderProfile> profileLinkedList = new LinkedList<>();
    private final ServerAPI api;
    private final UserManager userManager;
    private final TinderFinderMVP.View view;
    private final static String TAG = "wowFinderPresenter";
    private final ToolTipManager toolTipManager;
    /**
     * Set when reporting a swipe fails; the next loadNewItem call clears it and returns without
     * removing a profile from the buffer.
     */
    private boolean hasFailed;
    /**
     * True while a getFinderLeads call is in flight; it blocks duplicate fetches in
     * updateAllProfilesList and makes an empty buffer show a spinner instead of the empty view.
     */
    private boolean isLoading;
    /**
     * Set once the server returns an empty page; it stops further refills until
     * initTinderFinderFragment resets it.
     */
    private boolean isLastPage;

    @Inject
    public TinderFinderPresenter(TinderFinderMVP.View view, ServerAPI api, UserManager userManager, ToolTipManager toolTipManager) {
        this.api = api;
        this.view = view;
        this.userManager = userManager;
        this.toolTipManager = toolTipManager;
    }

    @Override
    public void initTinderFinderFragment() {
        view.hideUserNotInClubView();
        view.hideListIsEmptyView();
        // Only users with find-me enabled fetch profiles; all others see the not-in-club view
        // straight away.
        if (userManager.getCurrentUser().getFindmeEnabled()) {
            // The spinner replaces the swipe view only when nothing is buffered, so a re-init with
            // cards left keeps them visible while refetching.
            if (profileLinkedList.size() == 0) {
                view.hideSwipeView();
                view.showProgressBar();
            }
            // Clearing both flags lets a fresh load start even after an earlier empty page ended
            // the list.
            isLastPage = false;
            isLoading = false;
            loadItems();
        } else {
            view.showUserNotInClubView();
        }
    }

    /**
     * Asynchronous request for one page of at most FINDER_MAX_LEADS_ITEMS_PER_PAGE leads;
     * isLoading stays true until one of the callbacks runs.
     */
    private void loadItems() {
        isLoading = true;
        api.getFinderLeads(RenveVikConstants.FINDER_MAX_LEADS_ITEMS_PER_PAGE).enqueue(new Callback<List<FinderProfile>>() {
            @Override
            public void onResponse(Call<List<FinderProfile>> call, Response<List<FinderProfile>> response) {
                isLoading = false;
                if (response.isSuccessful()) {
                    view.showToolTip();
                    // first case - there are more profiles to show
                    List<FinderProfile> receivedList = response.body();
                    Log.d(TAG, "get finder leads success with: " + receivedList.size() + " items");
                    Log.d(TAG, "get finder leads success isLastPage : " + isLastPage);
                    // An empty page marks the end of the leads; the buffer keeps its current
                    // contents, so cards already held can still be pulled.
                    if (receivedList.size() == 0) {
                        isLastPage = true;
                        // second case - no more profiles - server returns empty list
                        view.hideProgressBar();
                        view.showNotFoundNewFinderProfile();
                    } else {
                        // An empty buffer means the view has no cards yet, so it is switched from
                        // spinner to swipe view and given the first card.
                        if (profileLinkedList.size() == 0) {
                            // need to load first card and also populate all profiles list
                            profileLinkedList.clear();
                            profileLinkedList.addAll(receivedList);
                            view.hideProgressBar();
                            view.showSwipeView();
                            view.loadFirstCard(profileLinkedList);
                        } else {
                            // With cards still buffered, the new page replaces them instead of
                            // being appended, and the view is told to swap in the new items.
                            profileLinkedList.clear();
                            profileLinkedList.addAll(receivedList);
                            view.loadNewItemsAndRemoveExists(profileLinkedList);
                        }
                        Log.d(TAG, "all profiles list has been updated with: " + receivedList.size() + " items");
                    }
                } else if (response.code() == 403) {
                    view.showToolTip();
                    // third case - its not allowed to show items because this user is not in a club
                    JSONObject object;
                    try {
                        object = new JSONObject(response.errorBody().string());
                        // This is -1 when the error body has no "code". ERROR_IS_NOT_IN_CLUB shows
                        // the not in club view, and other 403 codes show the failure message.
                        int code = object.optInt("code", -1);

                        if (code == RenveVikConstants.ERROR_IS_NOT_IN_CLUB) { // user is not in this club
                            view.hideSwipeView();
                            view.hideProgressBar();
                            view.showUserNotInClubView();
                        } else {
                            view.hideProgressBar();
                            view.showFailedToGetFinderProfileCards();
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        view.showFailedToGetFinderProfileCards();
                    }

                } else {
                    view.hideProgressBar();
                    view.showFailedToGetFinderProfileCards();
                }
            }

            @Override
            public void onFailure(Call<List<FinderProfile>> call, Throwable t) {
                view.hideProgressBar();
                view.showFailedToGetFinderProfileCards();
                isLoading = false;
            }
        });
    }

    @Override
    public void onLeadsInteraction(final FinderProfile finderProfile, boolean isLike) {
        Log.d(TAG, "onLeadsInteraction -- userId : " + finderProfile.getUserId() + ", isLike: " + isLike);
        api.onLeadsInteraction(finderProfile.getUserId().intValue(), isLike).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    JSONObject object;
                    // Defaults to no match, so a body that cannot be read or parsed never opens
                    // the dialog.
                    boolean isMatch = false;
                    try {
                        object = new JSONObject(response.body().string());
                        isMatch = object.optBoolean("is_match", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "onLeadsInteraction - isMatch : " + isMatch);
                    if (isMatch) {
                        view.showMatchDialog(finderProfile);
                    }
                } else if (response.code() == 403) {
                    // fourth case - its not allowed to show items because this user is not in a club
                    JSONObject object;
                    try {
                        object = new JSONObject(response.errorBody().string());
                        int code = object.optInt("code", -1);

                        if (code == RenveVikConstants.ERROR_IS_NOT_IN_CLUB) { // user is not in this club
                            view.hideSwipeView();
                            view.showUserNotInClubView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.d(TAG, "GOING TO UNDO FOR: " + finderProfile.getUserId());
                    hasFailed = true;
                    // The undo is posted to the current thread's looper with a 150 ms delay
                    // instead of running inside the callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.undoInteraction(finderProfile);
                        }
                    }, 150);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "GOING TO UNDO FOR: " + finderProfile.getUserId());
                hasFailed = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.undoInteraction(finderProfile);
                    }
                }, 150);
            }
        });
    }

    @Override
    public void loadNewItem() {
        Log.d(TAG, "loadNewItem  --- profileLinkedList.size() : " + profileLinkedList.size());
        if (profileLinkedList.size() == 0) {
            if (!isLoading) {
                view.onFinderProfileListIsEmpty();
            } else {
                view.hideListIsEmptyView();
                view.showSwipeView();
                view.showProgressBar();
            }
        } else {
            if (!hasFailed) {
                FinderProfile profile = profileLinkedList.removeFirst();
                Log.d(TAG, "loading new item : " + profile.getUserId());
                view.onItemLoaded(profile);
            } else {
                Log.d(TAG, "undoing previous item");
                hasFailed = false;
            }
        }
    }

    @Override
    public void updateAllProfilesList() {
        // Refills only when fewer than FINDER_LIST_MINIMUM_ITEMS remain, no request is running and
        // the last page has not been reached; for example, if the minimum were 3 and two cards
        // remain, a new page is fetched.
        if (profileLinkedList.size() < RenveVikConstants.FINDER_LIST_MINIMUM_ITEMS && !isLoading && !isLastPage) {
            loadItems();
        }
    }

    @Override
    public void showToolTip(SwipeDirectionalView view) {
        toolTipManager.showTooltip(view, ToolTipManager.TYPE_FINDER);
    }

    @Override
    public boolean isFirstTimeInTinder() {
        // Answers false when no UserManager was supplied.
        if (this.userManager != null) {
            return this.userManager.isFirstTimeInFinder();
        } else {
            return false;
        }
    }

    @Override
    public void setFirstTimeInFinder(boolean isFirstTimeInFinder) {
        this.userManager.setFirstTimeInFinder(isFirstTimeInFinder);
    }

    @Override
    public User getMyUser() {
        return userManager.getCurrentUser();
    }
}
