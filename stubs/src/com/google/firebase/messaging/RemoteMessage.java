/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): one push, as
 * its data payload of string keys and values.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    /** A push carrying this data payload (copied). */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data != null ? data : Collections.<String, String>emptyMap()));
    }

    /** The data payload. */
    public Map<String, String> getData() {
        return data;
    }
}
