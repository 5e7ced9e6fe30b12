// Stand-in for the SendBird Android SDK's GroupChannel (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group channel of the chat store as the current user sees it: members, the last message
 * visible to this user, the user's unread count and hidden state.
 */
public class GroupChannel extends BaseChannel {

    public enum HiddenState {
        UNHIDDEN, HIDDEN_ALLOW_AUTO_UNHIDE, HIDDEN_PREVENT_AUTO_UNHIDE
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelHideHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelFreezeHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelUnfreezeHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelMarkAsReadHandler {
        void onResult(SendBirdException e);
    }

    private boolean distinct;
    private List<Member> members;
    private BaseMessage lastMessage;
    private int unreadMessageCount;
    private HiddenState hiddenState;

    GroupChannel(JsonObject json) {
        super(json);
    }

    @Override
    void update(JsonObject json) {
        super.update(json);
        distinct = Json.bool(json, "is_distinct");
        members = new ArrayList<>();
        for (JsonElement m : Json.arr(json, "members")) {
            members.add(new Member(m.getAsJsonObject()));
        }
        JsonObject last = Json.obj(json, "last_message");
        lastMessage = last == null ? null : BaseMessage.fromJson(last);
        unreadMessageCount = (int) Json.lng(json, "unread_message_count");
        String hidden = Json.str(json, "hidden_state");
        hiddenState = HiddenState.UNHIDDEN;
        if (hidden != null) {
            try {
                hiddenState = HiddenState.valueOf(hidden.toUpperCase());
            } catch (IllegalArgumentException ignored) {
                // unknown states read as unhidden
            }
        }
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    /**
     * Creates a channel of the current user and userIds. When isDistinct, a distinct channel with
     * exactly these members is returned if the store has one (its custom type and data are filled
     * in when they were empty).
     */
    public static void createChannelWithUserIds(final List<String> userIds, final boolean isDistinct,
                                                final String name, final String coverUrl, final String data,
                                                final String customType, final GroupChannelCreateHandler handler) {
        SendBird.request(key -> {
            JsonObject body = new JsonObject();
            JsonArray ids = new JsonArray();
            if (userIds != null) {
                for (String id : userIds) ids.add(id);
            }
            body.add("user_ids", ids);
            body.addProperty("is_distinct", isDistinct);
            if (name != null) body.addProperty("name", name);
            if (coverUrl != null) body.addProperty("cover_url", coverUrl);
            if (data != null) body.addProperty("data", data);
            if (customType != null) body.addProperty("custom_type", customType);
            return new GroupChannel(ChatApi.call("POST", "channels", key, body));
        }, (channel, e) -> {
            if (handler != null) handler.onResult(channel, e);
        });
    }

    public static void getChannel(final String channelUrl, final GroupChannelGetHandler handler) {
        SendBird.request(key -> new GroupChannel(ChatApi.call("GET", "channels/" + ChatApi.enc(channelUrl), key, (JsonObject) null)),
                (channel, e) -> {
                    if (handler != null) handler.onResult(channel, e);
                });
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<Member> getMembers() {
        return members;
    }

    public int getMemberCount() {
        return members.size();
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public HiddenState getHiddenState() {
        return hiddenState;
    }

    /**
     * Hides the channel from the current user's channel list. hidePreviousMessages also hides the
     * messages so far from this user; allowAutoUnhide lets the next message from another member
     * bring it back (a message the user sends always does).
     */
    public void hide(final boolean hidePreviousMessages, final boolean allowAutoUnhide, final GroupChannelHideHandler handler) {
        SendBird.request(key -> {
            JsonObject body = new JsonObject();
            body.addProperty("hide_previous_messages", hidePreviousMessages);
            body.addProperty("allow_auto_unhide", allowAutoUnhide);
            return ChatApi.call("PUT", path() + "/hide", key, body);
        }, (res, e) -> {
            if (e == null) update(res);
            if (handler != null) handler.onResult(e);
        });
    }

    /**
     * Freezes the channel: no member can send into it until unfreeze.
     */
    public void freeze(final GroupChannelFreezeHandler handler) {
        setFrozen(true, e -> {
            if (handler != null) handler.onResult(e);
        });
    }

    public void unfreeze(final GroupChannelUnfreezeHandler handler) {
        setFrozen(false, e -> {
            if (handler != null) handler.onResult(e);
        });
    }

    private void setFrozen(final boolean freeze, final GroupChannelFreezeHandler handler) {
        SendBird.request(key -> {
            JsonObject body = new JsonObject();
            body.addProperty("freeze", freeze);
            return ChatApi.call("PUT", path() + "/freeze", key, body);
        }, (res, e) -> {
            if (e == null) update(res);
            handler.onResult(e);
        });
    }

    /**
     * Marks every message of the channel as read by the current user.
     */
    public void markAsRead() {
        markAsRead(null);
    }

    public void markAsRead(final GroupChannelMarkAsReadHandler handler) {
        SendBird.request(key -> ChatApi.call("PUT", path() + "/read", key, (JsonObject) null), (res, e) -> {
            if (e == null) unreadMessageCount = 0;
            if (handler != null) handler.onResult(e);
        });
    }
}
