// Stand-in for the SendBird Android SDK's BaseMessage (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonObject;

/**
 * A message of a channel as the chat store sent it: its id, the channel url, the sender and the
 * creation time (epoch ms). The store's ids and times both grow with each message.
 */
public abstract class BaseMessage {

    private final long messageId;
    private final String channelUrl;
    private final long createdAt;
    private final User sender;
    private final String data;
    private final String customType;

    BaseMessage(JsonObject json) {
        messageId = Json.lng(json, "message_id");
        channelUrl = Json.str(json, "channel_url");
        createdAt = Json.lng(json, "created_at");
        JsonObject s = Json.obj(json, "sender");
        sender = s == null ? null : new User(s);
        data = Json.str(json, "data");
        customType = Json.str(json, "custom_type");
    }

    /** Builds a UserMessage or a FileMessage from the store's JSON by its "type". */
    static BaseMessage fromJson(JsonObject json) {
        if ("file".equals(Json.str(json, "type"))) {
            return new FileMessage(json);
        }
        return new UserMessage(json);
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public User getSender() {
        return sender;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public String getCustomType() {
        return customType == null ? "" : customType;
    }
}
