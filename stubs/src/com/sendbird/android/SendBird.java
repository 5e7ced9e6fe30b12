// Stand-in for the SendBird Android SDK's SendBird class (com.sendbird.sdk:sendbird-android-sdk,
// not served by any registry here).
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat client. Users, channels and messages live in the stub backend's chat store, reached over
 * HTTP at the origin in the system property "renvevik.server" + "sendbird/" (see ChatApi).
 *
 * Calls run one after another on one background thread, in the order they were made; every
 * callback is delivered on the main looper. While connected, a second background thread asks the
 * store every POLL_INTERVAL_MS for messages that other members sent into the user's channels and
 * tells the channel handlers (onMessageReceived). When the store stops answering, the connection
 * handlers hear onReconnectStarted, then onReconnectSucceeded once the client has logged in again,
 * or onReconnectFailed after MAX_POLL_FAILURES tries (the state is then CLOSED).
 */
public class SendBird {

    public enum ConnectionState {
        CONNECTING, OPEN, CLOSED
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface RegisterPushTokenHandler {
        void onRegistered(SendBirdException e);
    }

    /**
     * Told of each message another member sends into one of the current user's channels (hidden
     * channels that do not unhide by themselves excepted).
     */
    public static abstract class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);
    }

    static final long POLL_INTERVAL_MS = 1000;
    static final int MAX_POLL_FAILURES = 30;

    private static final Object LOCK = new Object();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sendbird-calls");
        t.setDaemon(true);
        return t;
    });

    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();

    private static String appId;
    private static Context applicationContext;

    private static ConnectionState state = ConnectionState.CLOSED;
    private static User currentUser;
    private static String sessionKey;
    private static String loginUserId;
    private static String loginToken;
    /** Raised by every connect and disconnect; work started for an older value is dropped. */
    private static int generation;
    private static Poller poller;
    /** The origin (system property "renvevik.server") the open connection was made to. */
    private static String connectedOrigin;
    /** The handlers waiting for the connect under way, or null. */
    private static List<ConnectHandler> pendingConnect;

    /**
     * Keeps the application id and the application context. Returns true.
     */
    public static boolean init(String appId, Context context) {
        synchronized (LOCK) {
            SendBird.appId = appId;
            SendBird.applicationContext = context == null ? null : context.getApplicationContext();
        }
        return true;
    }

    public static String getApplicationId() {
        return appId;
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Logs in to the chat store as userId with the access token. Already open for the same user
     * on the same server: the handler gets the current user at once. Otherwise any earlier
     * connection is dropped.
     */
    public static void connect(final String userId, final String accessToken, final ConnectHandler handler) {
        final int gen;
        final List<ConnectHandler> waiting;
        synchronized (LOCK) {
            if (state == ConnectionState.CONNECTING && pendingConnect != null && userId != null
                    && userId.equals(loginUserId)) {
                // A connect for the same user is under way: this handler hears its outcome too.
                pendingConnect.add(handler);
                return;
            }
            if (state == ConnectionState.OPEN && currentUser != null && currentUser.getUserId().equals(userId)
                    && String.valueOf(System.getProperty(ChatApi.SERVER_PROPERTY)).equals(connectedOrigin)) {
                final User user = currentUser;
                post(() -> {
                    if (handler != null) handler.onConnected(user, null);
                });
                return;
            }
            stopPolling();
            gen = ++generation;
            state = ConnectionState.CONNECTING;
            sessionKey = null;
            currentUser = null;
            loginUserId = userId;
            loginToken = accessToken;
            waiting = new ArrayList<>();
            waiting.add(handler);
            pendingConnect = waiting;
        }
        EXECUTOR.execute(() -> {
            User user = null;
            SendBirdException error = null;
            try {
                if (userId == null || userId.isEmpty()) {
                    throw new SendBirdException("user id is empty", SendBirdException.ERR_INVALID_PARAMETER);
                }
                JsonObject res = login(userId, accessToken);
                user = new User(Json.obj(res, "user"));
                synchronized (LOCK) {
                    if (gen != generation) {
                        throw new SendBirdException("connect was cancelled", SendBirdException.ERR_CONNECTION_REQUIRED);
                    }
                    sessionKey = Json.str(res, "session_key");
                    currentUser = user;
                    connectedOrigin = String.valueOf(System.getProperty(ChatApi.SERVER_PROPERTY));
                    state = ConnectionState.OPEN;
                    poller = new Poller(gen, Json.lng(res, "last_message_id"));
                    Thread t = new Thread(poller, "sendbird-poller");
                    t.setDaemon(true);
                    t.start();
                }
            } catch (SendBirdException e) {
                error = e;
                user = null;
                synchronized (LOCK) {
                    if (gen == generation) {
                        state = ConnectionState.CLOSED;
                    }
                }
            }
            final User u = user;
            final SendBirdException err = error;
            final List<ConnectHandler> handlers;
            synchronized (LOCK) {
                if (pendingConnect == waiting) {
                    pendingConnect = null;
                }
                handlers = new ArrayList<>(waiting);
            }
            post(() -> {
                for (ConnectHandler h : handlers) {
                    if (h != null) h.onConnected(u, err);
                }
            });
        });
    }

    private static JsonObject login(String userId, String accessToken) throws SendBirdException {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("access_token", accessToken);
        return ChatApi.call("POST", "connect", null, body);
    }

    /**
     * Stops polling at once (the state is CLOSED when this returns), ends the session in the store
     * and then calls the handler.
     */
    public static void disconnect(final DisconnectHandler handler) {
        final String key;
        synchronized (LOCK) {
            generation++;
            stopPolling();
            pendingConnect = null;
            key = sessionKey;
            sessionKey = null;
            currentUser = null;
            loginUserId = null;
            loginToken = null;
            state = ConnectionState.CLOSED;
        }
        EXECUTOR.execute(() -> {
            if (key != null) {
                try {
                    ChatApi.call("POST", "disconnect", key, (JsonObject) null);
                } catch (SendBirdException ignored) {
                    // The session is dropped here either way.
                }
            }
            post(() -> {
                if (handler != null) handler.onDisconnected();
            });
        });
    }

    public static ConnectionState getConnectionState() {
        synchronized (LOCK) {
            return state;
        }
    }

    public static User getCurrentUser() {
        synchronized (LOCK) {
            return currentUser;
        }
    }

    public static void addConnectionHandler(String id, ConnectionHandler handler) {
        synchronized (LOCK) {
            connectionHandlers.put(id, handler);
        }
    }

    public static ConnectionHandler removeConnectionHandler(String id) {
        synchronized (LOCK) {
            return connectionHandlers.remove(id);
        }
    }

    public static void addChannelHandler(String id, ChannelHandler handler) {
        synchronized (LOCK) {
            channelHandlers.put(id, handler);
        }
    }

    public static ChannelHandler removeChannelHandler(String id) {
        synchronized (LOCK) {
            return channelHandlers.remove(id);
        }
    }

    /**
     * Sets the current user's nickname and profile url in the store; a null value is left as it
     * was.
     */
    public static void updateCurrentUserInfo(final String nickname, final String profileUrl, final UserInfoUpdateHandler handler) {
        request(key -> {
            JsonObject body = new JsonObject();
            if (nickname != null) body.addProperty("nickname", nickname);
            if (profileUrl != null) body.addProperty("profile_url", profileUrl);
            JsonObject res = ChatApi.call("PUT", "me", key, body);
            synchronized (LOCK) {
                if (currentUser != null) {
                    currentUser.setNickname(Json.str(res, "nickname"));
                    currentUser.setProfileUrl(Json.str(res, "profile_url"));
                }
            }
            return res;
        }, (res, e) -> {
            if (handler != null) handler.onUpdated(e);
        });
    }

    /**
     * Stores the device's push token for the current user in the chat store.
     */
    public static void registerPushTokenForCurrentUser(final String token, final RegisterPushTokenHandler handler) {
        request(key -> {
            if (token == null || token.isEmpty()) {
                throw new SendBirdException("push token is empty", SendBirdException.ERR_INVALID_PARAMETER);
            }
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            return ChatApi.call("PUT", "me/push_token", key, body);
        }, (res, e) -> {
            if (handler != null) handler.onRegistered(e);
        });
    }

    // ---- shared by the channel and query classes ----

    interface Task<T> {
        T run(String sessionKey) throws SendBirdException;
    }

    interface Done<T> {
        void done(T result, SendBirdException e);
    }

    /**
     * Runs task on the calls thread with the session key of the open connection (or fails with
     * ERR_CONNECTION_REQUIRED) and hands its result or error to done on the main looper.
     */
    static <T> void request(final Task<T> task, final Done<T> done) {
        EXECUTOR.execute(() -> {
            T result = null;
            SendBirdException error = null;
            try {
                String key;
                synchronized (LOCK) {
                    key = sessionKey;
                }
                if (key == null) {
                    throw new SendBirdException("connection required", SendBirdException.ERR_CONNECTION_REQUIRED);
                }
                result = task.run(key);
            } catch (SendBirdException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new SendBirdException(e.toString(), SendBirdException.ERR_NETWORK);
            }
            final T r = result;
            final SendBirdException err = error;
            if (done != null) {
                post(() -> done.done(r, err));
            }
        });
    }

    static String currentUserId() {
        synchronized (LOCK) {
            return currentUser == null ? null : currentUser.getUserId();
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void stopPolling() {
        if (poller != null) {
            poller.running = false;
            poller = null;
        }
    }

    private static List<ConnectionHandler> connectionHandlersFor(int gen) {
        synchronized (LOCK) {
            return gen == generation ? new ArrayList<>(connectionHandlers.values()) : new ArrayList<>();
        }
    }

    /**
     * Asks the store for the messages after the last one seen, every POLL_INTERVAL_MS, until
     * disconnect.
     */
    private static final class Poller implements Runnable {
        private final int gen;
        private long after;
        volatile boolean running = true;

        Poller(int gen, long after) {
            this.gen = gen;
            this.after = after;
        }

        @Override
        public void run() {
            int failures = 0;
            while (running) {
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
                if (!running) {
                    return;
                }
                String key;
                synchronized (LOCK) {
                    if (gen != generation) {
                        return;
                    }
                    key = sessionKey;
                }
                try {
                    if (failures > 0) {
                        // The store may have dropped the session (e.g. it was restarted): log in
                        // again before asking for events.
                        relogin();
                        synchronized (LOCK) {
                            key = sessionKey;
                        }
                    }
                    JsonObject res = ChatApi.call("GET", "me/events?after=" + after, key, (JsonObject) null);
                    if (failures > 0) {
                        failures = 0;
                        synchronized (LOCK) {
                            if (gen != generation) return;
                            state = ConnectionState.OPEN;
                        }
                        post(() -> {
                            for (ConnectionHandler h : connectionHandlersFor(gen)) h.onReconnectSucceeded();
                        });
                    }
                    after = Math.max(after, Json.lng(res, "last_message_id"));
                    deliver(Json.arr(res, "events"));
                } catch (SendBirdException e) {
                    failures++;
                    if (failures == 1) {
                        synchronized (LOCK) {
                            if (gen != generation) return;
                            state = ConnectionState.CONNECTING;
                        }
                        post(() -> {
                            for (ConnectionHandler h : connectionHandlersFor(gen)) h.onReconnectStarted();
                        });
                    }
                    if (failures >= MAX_POLL_FAILURES) {
                        running = false;
                        synchronized (LOCK) {
                            if (gen != generation) return;
                            state = ConnectionState.CLOSED;
                            sessionKey = null;
                            currentUser = null;
                        }
                        post(() -> {
                            for (ConnectionHandler h : connectionHandlersFor(gen)) h.onReconnectFailed();
                        });
                        synchronized (LOCK) {
                            generation++;
                        }
                    }
                }
            }
        }

        private void relogin() throws SendBirdException {
            String userId;
            String token;
            synchronized (LOCK) {
                userId = loginUserId;
                token = loginToken;
            }
            JsonObject res = login(userId, token);
            synchronized (LOCK) {
                if (gen != generation) {
                    throw new SendBirdException("connect was cancelled", SendBirdException.ERR_CONNECTION_REQUIRED);
                }
                sessionKey = Json.str(res, "session_key");
                currentUser = new User(Json.obj(res, "user"));
            }
            after = Json.lng(res, "last_message_id");
        }

        private void deliver(JsonArray events) {
            for (JsonElement e : events) {
                JsonObject ev = e.getAsJsonObject();
                final GroupChannel channel = new GroupChannel(Json.obj(ev, "channel"));
                final BaseMessage message = BaseMessage.fromJson(Json.obj(ev, "message"));
                post(() -> {
                    List<ChannelHandler> handlers;
                    synchronized (LOCK) {
                        if (gen != generation) return;
                        handlers = new ArrayList<>(channelHandlers.values());
                    }
                    for (ChannelHandler h : handlers) {
                        h.onMessageReceived(channel, message);
                    }
                });
            }
        }
    }
}
