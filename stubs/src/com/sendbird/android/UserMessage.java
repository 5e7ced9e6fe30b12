// Stand-in for the SendBird Android SDK's UserMessage (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonObject;

/**
 * A text message.
 */
public class UserMessage extends BaseMessage {

    private final String message;

    UserMessage(JsonObject json) {
        super(json);
        message = Json.str(json, "message");
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
