/*
 * Holds a member's finder profile as Gson fills it from the JSON keys in the SerializedName
 * annotations: who the member is, the photo list and the matching preferences. Only description
 * and photos have setters, so a caller can change those two on a parsed object, while every other
 * field is set only by parsing.
 */
package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Gson model of a member's finder profile: who the member is, the photos the finder shows and the
 * matching preferences ("interested_in_*", "is_enabled") that users/me/finder/profile posts.
 */
public class FinderProfile {

    /**
     * Long, unlike the primitive fields, stays null when the key is absent.
     */
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("date_of_birth")
    private Date dateOfBirth;
    @SerializedName("city")
    private City city;
    @SerializedName("description")
    private String description;
    @SerializedName("photos")
    private List<Photo> photos;
    @SerializedName("is_enabled")
    private boolean enabled;
    @SerializedName("interested_in_gender")
    private String intrestedInGender;
    /**
     * A missing age key leaves 0, just as a missing is_enabled leaves false.
     */
    @SerializedName("interested_in_min_age")
    private int minAge;
    @SerializedName("interested_in_max_age")
    private int maxAge;

    public Long getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public City getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so edits to it change this profile.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getIntrestedInGender() {
        return intrestedInGender;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }
}
