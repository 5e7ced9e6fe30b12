/*
 * Gson-mapped photo record with an id, an approval flag, the owning profile id, a remote URI
 * string and a local Uri. getFileNameFromUrl extracts the file name from the remote URI. It cuts
 * after a folder prefix chosen by profile type and stops before any query string.
 */
package com.renvevik.renvevik.network.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.renvevik.renvevik.ui.utils.UiUtils;

public class Photo {

    @SerializedName("id")
    private Long id;
    @SerializedName("uri")
    private String uriStr;
    @SerializedName("is_approved")
    private Boolean approved;
    @SerializedName("profile_id")
    private long profileId;
    @SerializedName("uri_path")
    private Uri uriPath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public String getUri() {
        return uriStr;
    }

    public void setUri(String uri) {
        this.uriStr = uri;
    }

    public Uri getUriPath() {
        return uriPath;
    }

    public void setUriPath(Uri uriPath) {
        this.uriPath = uriPath;
    }

    public String getFileNameFromUrl(String profileType){
        String fileName = "";
        String startTemplate = "";

        // profileType must not be null; any type other than the two listed leaves the prefix
        // empty.
        if(profileType.equals("finder_profile")){
            startTemplate = "finder_profiles/";
        } else if(profileType.equals("user")){
            startTemplate = "uploads/users/";
        }

        // When UiUtils.isEmpty reports the URI as empty, the result stays an empty string.
        if(!UiUtils.isEmpty(getUri())){
            String full = getUri();
            int queryStart = full.indexOf("?");
            // Example: ".../finder_profiles/abc.jpg?sig=1" with "finder_profile" starts right
            // after the last "finder_profiles/" and ends at the "?", giving "abc.jpg"; with no "?"
            // the cut runs to the end.
            fileName = full.substring(full.lastIndexOf(startTemplate) + startTemplate.length(), queryStart < 0 ? full.length() : queryStart);
        }

        return fileName;
    }
}
