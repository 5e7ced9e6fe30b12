/*
 * Gson-mapped track with name, thumbnail and audio strings, a length and a creation date.
 * getTrackTime renders the length as a zero-padded minutes:seconds string.
 */
package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Track {

    @SerializedName("name")
    private String trackName;
    @SerializedName("length")
    private int trackLength;
    @SerializedName("thumbnail")
    private String trackThumbnail;
    @SerializedName("audio")
    private String trackAudio;
    @SerializedName("created_at")
    private Date created_at;

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public int getTrackLength() {
        return trackLength;
    }

    /**
     * Treats trackLength as seconds and pads each part to two digits: 125 gives "02:05" and 3725
     * gives "62:05"; minutes of 100 or more print in full.
     */
    public String getTrackTime() {
        String minutes = String.valueOf(trackLength / 60);
        if(Integer.valueOf(minutes) < 10){
            minutes = "0" + minutes;
        }
        // For a non-negative length the seconds part is 0 to 59, so one leading zero is always
        // enough.
        String seconds = String.valueOf(trackLength % 60);
        if(Integer.valueOf(seconds) < 10){
            seconds = "0" + seconds;
        }
        return minutes + ":" + seconds;
    }

    public void setTrackLength(int trackLength) {
        this.trackLength = trackLength;
    }

    public String getTrackThumbnail() {
        return trackThumbnail;
    }

    public void setTrackThumbnail(String trackThumbnail) {
        this.trackThumbnail = trackThumbnail;
    }

    public String getTrackAudio() {
        return trackAudio;
    }

    public void setTrackAudio(String trackAudio) {
        this.trackAudio = trackAudio;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
