/*
 * Gson-mapped user account covering identity and contact fields, club presence, rank, approval and
 * feature flags, tokens, badges, coupons, genres and a finder profile. Several getters turn null
 * into a default: an empty string for names, thumbnail and phone, and false for approval and
 * findme. The name, age and club-hours helpers build their results on top of those getters.
 * awaitingThumbnail and tempMediaFileName carry no SerializedName annotation and are set through
 * their setters.
 */
package com.renvevik.renvevik.network.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class User {
    /**
     * Codes for the rank field; RANK_NONE equals the int default, so a rank missing from the JSON
     * reads as none.
     */
    public static final int RANK_NONE = 0;
    public static final int RANK_VIP = 1;
    public static final int RANK_STAFF = 2;

    @SerializedName("id")
    private long id;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("last_name")
    private String lastName;
    /**
     * Boxed so that a missing value stays null; isApproved() maps that null to false.
     */
    @SerializedName("is_approved")
    private Boolean isApproved;
    /**
     * Boxed and returned unchanged by getIsInTheClub, so callers can receive null.
     */
    @SerializedName("is_in_the_club")
    private Boolean isInTheClub;
    @SerializedName("is_admin_chat_user")
    private boolean isAdmin;
    @SerializedName("last_time_in_club")
    private Date lastTimeInClub;
    /**
     * Package-private, unlike the other fields.
     */
    @SerializedName("registration_comment")
    String registrationComment;
    @SerializedName("badges")
    private List<Badge> badges;
    @SerializedName("coupons")
    private List<Coupon> coupons;
    @SerializedName("phone")
    private String userPhoneNumber;
    @SerializedName("city")
    private City city;
    /**
     * Starts as false, but the setter can still store null, which isNotificationEnabled passes
     * back unchanged.
     */
    @SerializedName("is_notifications_enabled")
    private Boolean isNotificationEnabled = false;
    @SerializedName("is_status_visible")
    private Boolean isStatusVisible;
    @SerializedName("date_of_birth")
    private Date dateOfBirth;
    /**
     * Holds one of the RANK_ codes; it is 0 when the key is absent, because the field is a
     * primitive int.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("should_fix_details")
    private boolean shouldFixDetails;
    @SerializedName("in_app_token")
    private String inAppToken;
    @SerializedName("finder_profile")
    private FinderProfile finderProfile;
    @SerializedName("sendbird_access_token")
    private String accessToken;
    @SerializedName("genres")
    private List<Genre> genres;
    @SerializedName("findme_enabled")
    private Boolean findmeEnabled;
    @SerializedName("thumbnail_uri")
    private Uri thumbnailUri;

    /**
     * Has no SerializedName; setAwaitingThumbnail stores it and getAwaitingThumbnail reads it
     * back.
     */
    private String awaitingThumbnail;
    private String tempMediaFileName;

    /**
     * No-arg constructor; Gson can use it, so field initialisers such as isNotificationEnabled =
     * false take effect for parsed users.
     */
    public User() {

    }

    /**
     * Stores each argument through its setter, nulls included; the getters later turn null names,
     * thumbnail and phone into empty strings.
     */
    public User(String thumbnail, String firstName, String lastName, String userPhoneNumber, Date dateOfBirth, City city) {
        this.setThumbnail(thumbnail);
        this.setFirstName(firstName);
        this.setLastName(lastName);
        this.setUserPhoneNumber(userPhoneNumber);
        this.setDateOfBirth(dateOfBirth);
        this.setCity(city);
    }

    public String getInAppToken() {
        return inAppToken;
    }

    public void setInAppToken(String inAppToken) {
        this.inAppToken = inAppToken;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getThumbnail() {
        if (thumbnail == null) {
            return "";
        } else {
            return thumbnail;
        }
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public Date getLastTimeInClub() {
        return lastTimeInClub;
    }

    public void setLastTimeInClub(Date lastTimeInClub) {
        this.lastTimeInClub = lastTimeInClub;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<Badge> badges) {
        this.badges = badges;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public String getUserPhoneNumber() {
        if (userPhoneNumber == null) {
            return "";
        } else {
            return userPhoneNumber;
        }
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Returns the boxed value as stored, with no null default.
     */
    public Boolean isNotificationEnabled() {
        return isNotificationEnabled;
    }

    public void setIsNotificationEnabled(Boolean notificationEnabled) {
        isNotificationEnabled = notificationEnabled;
    }

    /**
     * Unlike isApproved, this applies no default, so null comes back when the key was missing or
     * null was set.
     */
    public Boolean isStatusVisible() {
        return isStatusVisible;
    }

    public void setIsStatusVisible(Boolean statusVisible) {
        isStatusVisible = statusVisible;
    }

    /**
     * getLastName never returns null, so a user with a null last name gets the first name followed
     * by one space, because "" is appended after it.
     */
    public String getFullName() {
        if (getFirstName() != null && getLastName() != null) {
            return getFirstName() + " " + getLastName();
        } else if (getFirstName() != null) {
            return getFirstName();
        } else {
            return "";
        }
    }

    /**
     * Appends only the last name's initial: first name "Ann" and last name "Lee" give "Ann L". An
     * empty or null last name gives just the first name, which is itself "" when null.
     */
    public String getShortName() {
        if (getLastName().length() > 0) {
            return getFirstName() + " " + getLastName().charAt(0);
        } else {
            return getFirstName();
        }
    }

    public String getFirstName() {
        if (firstName == null) {
            return "";
        } else {
            return firstName;
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        if (lastName == null) {
            return "";
        } else {
            return lastName;
        }
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    /**
     * Unknown approval reads as false rather than null.
     */
    public Boolean isApproved() {
        if (isApproved != null) {
            return isApproved;
        } else {
            return false;
        }
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setIsInTheClub(Boolean isInTheClub) {
        this.isInTheClub = isInTheClub;
    }

    public Boolean getIsInTheClub() {
        return isInTheClub;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setAwaitingThumbnail(String thumbnail) {
        this.awaitingThumbnail = thumbnail;
    }

    public String getAwaitingThumbnail() {
        return awaitingThumbnail;
    }

    public void setShouldFixDetails(boolean shouldFixDetails) {
        this.shouldFixDetails = shouldFixDetails;
    }

    public boolean shouldFixDetails() {
        return shouldFixDetails;
    }

    public String getRegistrationComment() {
        return registrationComment;
    }

    public void setRegistrationComment(String registrationComment) {
        this.registrationComment = registrationComment;
    }

    /**
     * Returns the age in whole years as a string, or "" when no birth date is set; both dates are
     * read in the default time zone.
     */
    public String getUserAge() {
        int userAge = 0;
        if (dateOfBirth != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(dateOfBirth);
            int yearDb = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based; adding 1 on both sides keeps the month values
            // comparable.
            int monthDb = (c.get(Calendar.MONTH) + 1);
            int dayDb = c.get(Calendar.DAY_OF_MONTH);

            int yearNow = Calendar.getInstance().get(Calendar.YEAR);
            int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            // Example: someone born on month 6 day 15, 24 calendar years ago, gets 24 minus one,
            // so "23", on month 6 day 14, and "24" from month 6 day 15 onward.
            userAge = yearNow - yearDb;
            // one year less while this year's birthday is still ahead
            if (monthNow < monthDb || (monthNow == monthDb && dayNow < dayDb)) {
                userAge--;
            }

            return "" + userAge;

        } else {
            return "";
        }
    }

    public FinderProfile getFinderProfile() {
        return finderProfile;
    }

    public void setFinderProfile(FinderProfile finderProfile) {
        this.finderProfile = finderProfile;
    }

    public String getTempMediaFileName() {
        return tempMediaFileName;
    }

    public void setTempMediaFileName(String tempMediaFileName) {
        this.tempMediaFileName = tempMediaFileName;
    }

    /**
     * Returns the whole hours elapsed from lastTimeInClub to now, or 0 when lastTimeInClub is not
     * set.
     */
    public int getHoursCountInClub(Calendar now) {
        if (getLastTimeInClub() == null) {
            return 0;
        }
        long timeDiff = now.getTimeInMillis() - getLastTimeInClub().getTime();
        // Days times 24 plus the hour remainder equals the difference divided by one hour,
        // truncated. For 50.5 hours that is 2 days and 2 hours, giving 50. A lastTimeInClub later
        // than now gives a negative count.
        long hours = (timeDiff / (1000 * 60 * 60)) % 24;
        long days = (timeDiff / (1000 * 60 * 60 * 24));
        return (int) (days * 24 + hours);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    /**
     * Maps null to false, so a missing findme_enabled key reads as disabled.
     */
    public Boolean getFindmeEnabled() {
        if(findmeEnabled == null){
            return false;
        } else {
            return findmeEnabled;
        }
    }

    public void setFindmeEnabled(Boolean findmeEnabled) {
        this.findmeEnabled = findmeEnabled;
    }
}
