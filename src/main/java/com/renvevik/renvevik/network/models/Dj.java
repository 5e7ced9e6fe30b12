/*
 * Gson-mapped DJ event: name, description, thumbnail and video strings, event start and end dates,
 * a track list, and a track count and total length. Two helpers turn these into display strings.
 * getDjTrackInfo formats the count and a minutes:seconds length. getFromTImeToTime formats the
 * event's weekday, month, day and start and end clock times. Both helpers read the fields through
 * the getters, so they see whatever Gson or the setters last stored.
 */
package com.renvevik.renvevik.network.models;

import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Dj {

    @SerializedName("event_date")
    private Date djEventDate;
    @SerializedName("event_end_date")
    private Date djEventEndDate;
    @SerializedName("thumbnail")
    private String djPicture;
    /**
     * Count and total length come from the JSON as given; nothing here computes them from the
     * tracks list.
     */
    @SerializedName("tracks_count")
    private int trackCount;
    /**
     * Total length, which getDjTrackInfo treats as seconds.
     */
    @SerializedName("tracks_length")
    private int trackLength;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("title")
    private String djName;
    @SerializedName("text")
    private String djDescription;
    @SerializedName("video")
    private String djVideo;
    @SerializedName("tracks")
    private List<Track> tracks;

    public String getDjVideo() {
        return djVideo;
    }

    public void setDjVideo(String djVideo) {
        this.djVideo = djVideo;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public int getTrackLength() {
        return trackLength;
    }

    public void setTrackLength(int trackLength) {
        this.trackLength = trackLength;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getDjName() {
        return djName;
    }

    public void setDjName(String djName) {
        this.djName = djName;
    }

    public String getDjPicture() {
        return djPicture;
    }

    public void setDjPicture(String djPicture) {
        this.djPicture = djPicture;
    }

    public String getDjDescription() {
        return djDescription;
    }

    public void setDjDescription(String djDescription) {
        this.djDescription = djDescription;
    }

    public Date getDjEventDate() {
        return djEventDate;
    }

    public void setDjEventDate(Date djEventDate) {
        this.djEventDate = djEventDate;
    }

    public Date getDjEventEndDate() {
        return djEventEndDate;
    }

    public void setDjEventEndDate(Date djEventEndDate) {
        this.djEventEndDate = djEventEndDate;
    }

    public String getDjTrackInfo() {
        int trackCount = getTrackCount();
        int trackLength = getTrackLength();
        // Minutes are not padded and seconds are padded to two digits: 12 tracks with a length of
        // 3725 gives "12 tracks, 62:05", since 3725 / 60 = 62 and 3725 % 60 = 5.
        return trackCount + " tracks, " + trackLength / 60 + ":" + (trackLength % 60 < 10 ? "0" : "") + trackLength % 60;
    }

    public String getFromTImeToTime() {
        // Weekday and month names follow the device locale; the trailing comments show English
        // examples.
        String dayOfTheWeek = (String) DateFormat.format("EEEE", getDjEventDate()); // Thursday
        String month = (String) DateFormat.format("MMM", getDjEventDate()); // Jun
        String dayOfMonth = (String) DateFormat.format("dd", getDjEventDate()); // 20
        // "hh" gives a two-digit 12-hour clock and "aaa" the AM/PM marker, so a set from 8 PM to 2
        // AM reads "08:00 PM - 02:00 AM"; the end date's own day is not shown.
        String startTime = (String) DateFormat.format("hh:mm aaa", getDjEventDate());
        String endTime = (String) DateFormat.format("hh:mm aaa", getDjEventEndDate());

        return dayOfTheWeek + ", " + month + " " + dayOfMonth + " " + startTime + " - " + endTime;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
