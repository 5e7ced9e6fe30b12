// Stand-in for the SendBird Android SDK's User (com.sendbird.sdk:sendbird-android-sdk, not served
// by any registry here).
package com.sendbird.android;

import com.google.gson.JsonObject;

/**
 * A chat user as the stub backend's chat store knows it: its id (the app's numeric user id as
 * text), nickname and profile picture url.
 */
public class User {

    private final String userId;
    private String nickname;
    private String profileUrl;

    User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
    }

    User(JsonObject json) {
        this(Json.str(json, "user_id"), Json.str(json, "nickname"), Json.str(json, "profile_url"));
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getProfileUrl() {
        return profileUrl == null ? "" : profileUrl;
    }

    void setNickname(String nickname) {
        this.nickname = nickname;
    }

    void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
