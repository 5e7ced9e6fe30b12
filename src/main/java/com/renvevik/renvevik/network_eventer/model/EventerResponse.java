package com.renvevik.renvevik.network_eventer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ticketing server's token reply: "message" ("success" when it worked) and the
 * user's "token" there.
 */
public class EventerResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
