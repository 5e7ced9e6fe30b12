package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a notification's type; the name is one of the NOTIFICATION_TYPE_* values of
 * RenveVikConstants (for example "approved", "finder_match").
 */
public class NotificationType {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
