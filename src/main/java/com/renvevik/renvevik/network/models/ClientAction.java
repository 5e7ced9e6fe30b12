/*
 * Gson-mapped pair of an action name and the linkable type it requires, read from the "name" and
 * "required_linkable_type" JSON keys, with plain getters and setters.
 */
package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

public class ClientAction {

    @SerializedName("required_linkable_type")
    private String requiredLinkableType;
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequiredLinkableType() {
        return requiredLinkableType;
    }

    public void setRequiredLinkableType(String requiredLinkableType) {
        this.requiredLinkableType = requiredLinkableType;
    }
}
