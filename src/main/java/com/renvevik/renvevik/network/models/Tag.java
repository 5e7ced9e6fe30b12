/*
 * Gson-mapped link between a tagging user and a tagged user. It also has an isAlreadyTagged flag,
 * which carries no SerializedName of its own and is set through its setter.
 */
package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("tagged_user")
    private User taggedUser;
    @SerializedName("tagging_user")
    private User taggingUser;

    private boolean isAlreadyTagged;

    public boolean isAlreadyTagged() {
        return isAlreadyTagged;
    }

    public void setIsAlreadyTagged(boolean alreadyTagged) {
        isAlreadyTagged = alreadyTagged;
    }

    public User getTaggedUser() {
        return taggedUser;
    }

    public void setTaggedUser(User taggedUser) {
        this.taggedUser = taggedUser;
    }

    public User getTaggingUser() {
        return taggingUser;
    }

    public void setTaggingUser(User taggingUser) {
        this.taggingUser = taggingUser;
    }
}
