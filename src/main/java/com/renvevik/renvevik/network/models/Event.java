/*
 * Holds one event as Gson fills it from the server's JSON, each field taken from the key in its
 * SerializedName annotation. There are getters and no setters, so the values change only when the
 * JSON is parsed again.
 */
package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of an event: its title, picture, ticket page ("event_url") and its start and end.
 */
public class Event {

    /**
     * id is a primitive, so an absent key leaves it 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("event_url")
    private String eventUrl;
    @SerializedName("event_date")
    private Date date;
    @SerializedName("event_end_date")
    private Date endDate;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public Date getDate() {
        return date;
    }

    public Date getEndDate() {
        return endDate;
    }
}
