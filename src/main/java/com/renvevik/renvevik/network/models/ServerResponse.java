package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's reply wrapper; the payload sits under "data".
 */
public class ServerResponse<T> {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
