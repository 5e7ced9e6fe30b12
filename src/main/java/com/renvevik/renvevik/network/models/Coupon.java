package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user's coupon; it is valid during its event.
 */
public class Coupon {

    @SerializedName("event")
    private Event event;

    public Event getEvent() {
        return event;
    }
}
