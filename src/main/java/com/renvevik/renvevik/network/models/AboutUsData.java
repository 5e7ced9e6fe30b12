package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one about-us item; "info_type" is "AboutUsText" or "AboutUsFile" and says which
 * parts of the info are filled.
 */
public class AboutUsData {

    @SerializedName("info_type")
    private String infoType;
    @SerializedName("info")
    private AboutUsInfo info;

    public String getInfoType() {
        return infoType;
    }

    public AboutUsInfo getInfo() {
        return info;
    }
}
