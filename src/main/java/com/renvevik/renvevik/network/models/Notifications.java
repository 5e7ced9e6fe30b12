package com.renvevik.renvevik.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of one notification of the user. "client_action" and "linkable_id" say what a tap
 * opens (for example "Show Event" with the event's id).
 */
public class Notifications {

    @SerializedName("id")
    private long id;
    @SerializedName("body")
    private String body;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("is_read")
    private boolean isRead;
    @SerializedName("notification_type")
    private NotificationType notificationType;
    @SerializedName("client_action")
    private ClientAction clientAction;
    @SerializedName("linkable_id")
    private Long linkableId;

    public long getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public boolean isRead() {
        return isRead;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public ClientAction getClientAction() {
        return clientAction;
    }

    public Long getLinkableId() {
        return linkableId;
    }
}
