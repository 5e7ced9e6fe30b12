package com.renvevik.renvevik.network.models;

/**
 * One onboarding page: its text, the icon drawable (logo) and the background drawable (image).
 */
public class FantasyCube {

    private String text;
    private int logo;
    private int image;

    public FantasyCube(String text, int logo, int image) {
        this.text = text;
        this.logo = logo;
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public int getLogo() {
        return logo;
    }

    public int getImage() {
        return image;
    }
}
