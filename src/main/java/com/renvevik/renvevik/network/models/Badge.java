package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user's badge; "thumbnail" is the badge picture's URL.
 */
public class Badge {

    @SerializedName("thumbnail")
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}
