package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a story: its media ("image" or "video") and how long it shows, in milliseconds.
 */
public class Story {

    @SerializedName("id")
    private long id;
    @SerializedName("uri")
    private String uri;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("duration")
    private long duration;

    public long getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getFileType() {
        return fileType;
    }

    public long getDuration() {
        return duration;
    }
}
