// Stand-in for the SendBird Android SDK's GroupChannelListQuery (com.sendbird.sdk:
// sendbird-android-sdk, not served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the current user's group channels in the chat store, the one with the newest
 * message first. Hidden channels are left out, and so are channels without a message the user can
 * see unless setIncludeEmpty(true). next() gives the following page each time; once a page comes
 * back as the last, hasNext() is false and next() gives an empty list.
 */
public class GroupChannelListQuery {

    public enum QueryType {
        AND, OR
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private int limit = 20;
    private boolean includeEmpty = false;
    private List<String> userIds;
    private QueryType queryType = QueryType.AND;

    private int offset = 0;
    private boolean hasNext = true;
    private boolean loading = false;

    GroupChannelListQuery() {
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    /**
     * Keeps channels whose members include all of userIds (AND) or any of them (OR).
     */
    public void setUserIdsIncludeFilter(List<String> userIds, QueryType queryType) {
        this.userIds = userIds == null ? null : new ArrayList<>(userIds);
        this.queryType = queryType == null ? QueryType.AND : queryType;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isLoading() {
        return loading;
    }

    public void next(final GroupChannelListQueryResultHandler handler) {
        if (loading) {
            SendBird.post(() -> {
                if (handler != null) handler.onResult(null, new SendBirdException("query in progress", SendBirdException.ERR_QUERY_IN_PROGRESS));
            });
            return;
        }
        if (!hasNext) {
            SendBird.post(() -> {
                if (handler != null) handler.onResult(new ArrayList<>(), null);
            });
            return;
        }
        loading = true;
        final int from = offset;
        SendBird.request(key -> {
            StringBuilder q = new StringBuilder("me/channels?offset=").append(from)
                    .append("&limit=").append(limit)
                    .append("&include_empty=").append(includeEmpty);
            if (userIds != null && !userIds.isEmpty()) {
                q.append("&user_ids=").append(ChatApi.enc(String.join(",", userIds)))
                        .append("&query_type=").append(queryType.name());
            }
            return ChatApi.call("GET", q.toString(), key, (JsonObject) null);
        }, (res, e) -> {
            loading = false;
            if (e != null) {
                if (handler != null) handler.onResult(null, e);
                return;
            }
            List<GroupChannel> list = new ArrayList<>();
            for (JsonElement c : Json.arr(res, "channels")) {
                list.add(new GroupChannel(c.getAsJsonObject()));
            }
            offset = from + list.size();
            hasNext = Json.bool(res, "has_next");
            if (handler != null) handler.onResult(list, null);
        });
    }
}
