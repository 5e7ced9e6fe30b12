package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a hub button's picture; category is one of the BUTTON_IMAGE_* values of
 * RenveVikConstants.
 */
public class ButtonImage {

    @SerializedName("category")
    private int category;
    @SerializedName("thumbnail")
    private String thumbnail;

    public int getCategory() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
