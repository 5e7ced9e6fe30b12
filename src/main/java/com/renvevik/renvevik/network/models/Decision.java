/*
 * Holds the state of a decision about another chat user: an interest flag, a match flag, a meeting
 * place code and a match date. Both flags start false and the place starts at NONE until the
 * setters change them.
 */
package com.renvevik.renvevik.network.models;

import java.util.Date;

public class Decision {
    /**
     * Codes stored in meetPlace; NONE marks that no place has been chosen.
     */
    public static final int NONE = -1;
    public static final int ENTRANCE = 0;
    public static final int BAR = 1;

    private boolean isInterested = false;
    private boolean isMatch = false;
    private int meetPlace = NONE;
    private Date matchDate;
    /**
     * A user object from the SendBird Android SDK, referenced by its fully qualified name.
     */
    private com.sendbird.android.User otherUser;

    /**
     * Returns this class object; it is protected, so a subclass can override it to return its own
     * type.
     */
    protected Class getType() {
        return Decision.class;
    }

    public com.sendbird.android.User getOtherUser() {
        return otherUser;
    }

    public void setOtherUser(com.sendbird.android.User otherUser) {
        this.otherUser = otherUser;
    }

    public boolean isInterested() {
        return isInterested;
    }

    public void setInterested(boolean interested) {
        isInterested = interested;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public int getMeetPlace() {
        return meetPlace;
    }

    public void setMeetPlace(int meetPlace) {
        this.meetPlace = meetPlace;
    }

    public Date getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(Date matchDate) {
        this.matchDate = matchDate;
    }
}
