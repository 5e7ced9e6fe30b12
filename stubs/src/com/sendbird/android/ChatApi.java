// Part of the stand-in for the SendBird Android SDK (com.sendbird.sdk:sendbird-android-sdk, not
// served by any registry here): the HTTP client for the stub backend's chat store.
package com.sendbird.android;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls the chat store at the origin in the system property "renvevik.server" + "sendbird/".
 * Blocking: callers run it on a background thread. The session key from connect goes with every
 * call in the "Session-Key" header. A non-2xx answer becomes a SendBirdException with the store's
 * "message" and "code"; no answer at all becomes ERR_NETWORK.
 */
final class ChatApi {

    static final String SERVER_PROPERTY = "renvevik.server";

    private ChatApi() {
    }

    /**
     * The SendBird SDK finds its servers from the application id alone; this stub instead needs
     * the system property set, and throws ERR_NETWORK when it is missing or empty, so every call
     * fails until it is set.
     */
    static String base() throws SendBirdException {
        String origin = System.getProperty(SERVER_PROPERTY);
        if (origin == null || origin.isEmpty()) {
            throw new SendBirdException("system property " + SERVER_PROPERTY + " is not set", SendBirdException.ERR_NETWORK);
        }
        return (origin.endsWith("/") ? origin : origin + "/") + "sendbird/";
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject call(String method, String path, String sessionKey, JsonObject body) throws SendBirdException {
        byte[] bytes = body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
        return call(method, path, sessionKey, bytes, "application/json; charset=utf-8");
    }

    static JsonObject call(String method, String path, String sessionKey, byte[] body, String contentType) throws SendBirdException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(base() + path).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            if (sessionKey != null) {
                conn.setRequestProperty("Session-Key", sessionKey);
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : read(in);
            JsonObject json = null;
            if (!text.isEmpty()) {
                JsonElement parsed = new JsonParser().parse(text);
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
            if (status < 200 || status >= 300) {
                String message = json != null && Json.str(json, "message") != null ? Json.str(json, "message") : "HTTP " + status;
                int code = json != null && json.has("code") ? (int) Json.lng(json, "code") : status;
                throw new SendBirdException(message, code);
            }
            return json == null ? new JsonObject() : json;
        } catch (IOException | RuntimeException e) {
            throw new SendBirdException("chat store call " + method + " " + path + " failed: " + e, SendBirdException.ERR_NETWORK);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = is.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
