/*
 * Reports a user to the server and then hides the shared chat with that user. Any HTTP reply,
 * success or error, hides the activity's progress bar, returns to the finder screen and starts
 * removeUsersChannel. A transport failure only hides the bar and leaves the report screen open.
 * removeUsersChannel asks SendBird for the current user's group channels that include both users
 * and hides the first one. Both steps run asynchronously.
 */
package com.renvevik.renvevik.ui.features.main.tinder.report;

import android.util.Log;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.ServerResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TinderReportPresenter implements TinderReportMVP.Presenter {

    private final TinderReportMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;

    @Inject
    public TinderReportPresenter(TinderReportMVP.View view, ServerAPI api, UserManager userManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
    }

    @Override
    public void report(final long reportId, String reportText) {
        api.reportFinderUserById(reportId, reportText).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    // The response code only decides what is logged. Navigation and hiding the
                    // channel below run either way.
                    Log.d("wowReport: ","requestAccess report user success: " + String.valueOf(response.body()));
                } else {
                    Log.d("wowReport: ","requestAccess report user fail");
                }
                view.getRouter().hideProgressBar();
                view.getRouter().loadTinderFinderFragment();
                // reportId is final, so it can be captured here. The chat is hidden after
                // navigation, whatever the report's result was.
                removeUsersChannel(reportId);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.d("wowReport: ","requestAccess report user big fail");
                // No navigation on failure, so the user stays on the report screen and can tap
                // again.
                view.getRouter().hideProgressBar();
            }
        });
    }

    private void removeUsersChannel(long reportedUserId) {
        GroupChannelListQuery query = GroupChannel.createMyGroupChannelListQuery();
        List<String> userIdsFilter = new ArrayList<>();
        // SendBird user ids are strings, so both numeric ids are converted. The AND filter matches
        // only channels that contain both users.
        userIdsFilter.add(String.valueOf(reportedUserId));
        userIdsFilter.add(String.valueOf(userManager.getCurrentUser().getId()));
        query.setUserIdsIncludeFilter(userIdsFilter, GroupChannelListQuery.QueryType.AND);
        query.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                // No shared channel with the reported user
                if (e != null || list == null || list.isEmpty()) return;
                // Only the first channel in the result is hidden.
                GroupChannel groupChannel = list.get(0);
                groupChannel.hide(true, false, new GroupChannel.GroupChannelHideHandler() {
                    @Override
                    public void onResult(SendBirdException e) {
                        // A hide error ends silently, and the view is not told.
                        if (e != null) return;
                        Log.d("wowFinderReport","group chat is deleted (hidden)");
                    }
                });
            }
        });
    }
}
