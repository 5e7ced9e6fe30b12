// Stand-in for the SendBird Android SDK's FileMessage (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonObject;

/**
 * A file message: the file's bytes live in the chat store, which serves them at getUrl().
 */
public class FileMessage extends BaseMessage {

    private final String url;
    private final String name;
    private final String type;
    private final int size;

    FileMessage(JsonObject json) {
        super(json);
        url = Json.str(json, "url");
        name = Json.str(json, "name");
        type = Json.str(json, "file_type");
        size = (int) Json.lng(json, "size");
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /** The MIME type given when the file was sent, e.g. "image/jpeg". */
    public String getType() {
        return type == null ? "" : type;
    }

    public int getSize() {
        return size;
    }
}
