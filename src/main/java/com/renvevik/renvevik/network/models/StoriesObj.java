package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the stories reply: the stories and whether any is still unseen by the user.
 */
public class StoriesObj {

    @SerializedName("stories")
    private List<Story> stories;
    @SerializedName("has_new_stories")
    private boolean hasNewStories;

    public List<Story> getStories() {
        return stories;
    }

    public boolean getHasNewStories() {
        return hasNewStories;
    }
}
