package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A music genre: the name and code the server knows, plus the drawable the picker shows.
 */
public class Genre {

    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private int code;

    private int image;

    public Genre(String name, int image, int code) {
        this.name = name;
        this.image = image;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getCode() {
        return code;
    }
}
