package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an admin chat category ("hotels", "tables", "express", "general") with the staff
 * user who answers it and the category's logo URL.
 */
public class AdminChatCategory {

    @SerializedName("id")
    private Long id;
    @SerializedName("category")
    private String category;
    @SerializedName("logo")
    private String logo;
    @SerializedName("user")
    private User user;

    public Long getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getLogo() {
        return logo;
    }

    public User getUser() {
        return user;
    }
}
