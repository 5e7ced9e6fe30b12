package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an ad (banner or full screen); "image" is the picture's URL.
 */
public class Ad {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
