// Stand-in for the SendBird Android SDK's BaseChannel (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel of the chat store: its url (the id), name, cover, custom type, data and frozen flag,
 * and the message calls. Each call goes to the store on the client's background thread and answers
 * on the main looper.
 */
public abstract class BaseChannel {

    public enum MessageTypeFilter {
        ALL, USER, FILE, ADMIN
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage fileMessage, SendBirdException e);
    }

    public interface DeleteMessageHandler {
        void onResult(SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> list, SendBirdException e);
    }

    protected String url;
    protected String name;
    protected String coverUrl;
    protected String data;
    protected String customType;
    protected boolean frozen;
    protected long createdAt;

    BaseChannel(JsonObject json) {
        update(json);
    }

    void update(JsonObject json) {
        url = Json.str(json, "channel_url");
        name = Json.str(json, "name");
        coverUrl = Json.str(json, "cover_url");
        data = Json.str(json, "data");
        customType = Json.str(json, "custom_type");
        frozen = Json.bool(json, "is_frozen");
        createdAt = Json.lng(json, "created_at");
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public String getCustomType() {
        return customType == null ? "" : customType;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    String path() {
        return "channels/" + ChatApi.enc(url);
    }

    /**
     * Sends a text message into the channel. A frozen channel refuses it (store code 900050).
     */
    public void sendUserMessage(final String message, final SendUserMessageHandler handler) {
        SendBird.request(key -> {
            JsonObject body = new JsonObject();
            body.addProperty("message", message == null ? "" : message);
            return (UserMessage) BaseMessage.fromJson(ChatApi.call("POST", path() + "/messages", key, body));
        }, (msg, e) -> {
            if (handler != null) handler.onSent(msg, e);
        });
    }

    /**
     * Uploads the file's bytes to the store as a file message; the store serves them at the
     * message's url. name and type default to the file's name and "application/octet-stream".
     * size is informational (the store keeps the real length); data is kept with the message.
     */
    public void sendFileMessage(final File file, final String name, final String type, final int size,
                                final String data, final SendFileMessageHandler handler) {
        SendBird.request(key -> {
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException | RuntimeException e) {
                throw new SendBirdException("cannot read file " + file + ": " + e, SendBirdException.ERR_INVALID_PARAMETER);
            }
            String fileName = name != null && !name.isEmpty() ? name : file.getName();
            String fileType = type != null && !type.isEmpty() ? type : "application/octet-stream";
            String query = "?name=" + ChatApi.enc(fileName) + "&type=" + ChatApi.enc(fileType)
                    + (data != null ? "&data=" + ChatApi.enc(data) : "");
            return (FileMessage) BaseMessage.fromJson(
                    ChatApi.call("POST", path() + "/files" + query, key, bytes, fileType));
        }, (msg, e) -> {
            if (handler != null) handler.onSent(msg, e);
        });
    }

    public void deleteMessage(final BaseMessage message, final DeleteMessageHandler handler) {
        SendBird.request(key -> ChatApi.call("DELETE", path() + "/messages/" + message.getMessageId(), key, (JsonObject) null),
                (res, e) -> {
                    if (handler != null) handler.onResult(e);
                });
    }

    /**
     * Up to limit messages created before ts (at ts too when inclusive), the newest of them,
     * oldest first (newest first when reverse). customType, when not null, keeps only messages of
     * that custom type.
     */
    public void getPreviousMessagesByTimestamp(final long ts, final boolean isInclusive, final int limit,
                                               final boolean reverse, final MessageTypeFilter messageType,
                                               final String customType, final GetMessagesHandler handler) {
        SendBird.request(key -> {
            String query = "?ts=" + ts + "&inclusive=" + isInclusive + "&limit=" + limit + "&reverse=" + reverse
                    + "&message_type=" + (messageType == null ? MessageTypeFilter.ALL : messageType).name()
                    + (customType != null ? "&custom_type=" + ChatApi.enc(customType) : "");
            JsonObject res = ChatApi.call("GET", path() + "/messages" + query, key, (JsonObject) null);
            List<BaseMessage> list = new ArrayList<>();
            for (JsonElement m : Json.arr(res, "messages")) {
                list.add(BaseMessage.fromJson(m.getAsJsonObject()));
            }
            return list;
        }, (list, e) -> {
            if (handler != null) handler.onResult(list, e);
        });
    }
}
