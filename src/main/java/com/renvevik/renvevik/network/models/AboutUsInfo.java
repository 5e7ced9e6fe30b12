package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an about-us item's content: the text in both languages, or a file ("image" or
 * "video") at uri.
 */
public class AboutUsInfo {

    @SerializedName("hebrew_text")
    private String hebrewText;
    @SerializedName("english_text")
    private String englishText;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("uri")
    private String uri;

    public String getHebrewText() {
        return hebrewText;
    }

    public String getEnglishText() {
        return englishText;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUri() {
        return uri;
    }
}
