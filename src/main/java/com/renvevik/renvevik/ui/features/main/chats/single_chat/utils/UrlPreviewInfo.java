/*
 * Holds one link preview: the link itself, plus the site name, title, description and image
 * address read for it. All five values are set once in the constructor and only read afterwards.
 * Any of them may be null, because the constructor stores whatever it receives.
 */
package com.renvevik.renvevik.ui.features.main.chats.single_chat.utils;

/**
 * A link preview read from a page's Open Graph / Twitter tags by WebUtils.UrlPreviewAsyncTask.
 */
public class UrlPreviewInfo {

    private final String url;
    private final String siteName;
    private final String title;
    private final String description;
    private final String imageUrl;

    public UrlPreviewInfo(String url, String siteName, String title, String description, String imageUrl) {
        this.url = url;
        this.siteName = siteName;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
