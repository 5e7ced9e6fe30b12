package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a city. Serializable so a list of cities can travel in an Intent.
 */
public class City implements Serializable {

    @SerializedName("id")
    private long cityId;
    @SerializedName("name")
    private String cityName;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
