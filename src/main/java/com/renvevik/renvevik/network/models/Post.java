package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a posted photo; "thumbnail" is the picture's URL.
 */
public class Post {

    @SerializedName("id")
    private long id;
    @SerializedName("thumbnail")
    private String thumbnail;

    public long getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
