// Stand-in for the SendBird Android SDK's Member (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here).
package com.sendbird.android;

import com.google.gson.JsonObject;

/**
 * A user as a member of a group channel.
 */
public class Member extends User {

    Member(JsonObject json) {
        super(json);
    }
}
