// The stub backend's chat store: the server side of the SendBird stand-in (stubs/src/com/sendbird/
// android), in place of the hosted chat service the app's chat SDK talks to.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users, group channels, messages and files of the chat, in memory.
 *
 * <p>/sendbird/... is the chat client's API (JSON in and out; after POST /sendbird/connect every
 * call carries the session key in the "Session-Key" header):
 * <pre>
 * POST   connect                     {user_id, access_token} -> {session_key, user, last_message_id}
 * POST   disconnect
 * PUT    me                          {nickname?, profile_url?} -> user
 * PUT    me/push_token               {token}
 * GET    me/channels?offset&amp;limit&amp;include_empty&amp;user_ids=a,b&amp;query_type=AND|OR -> {channels, has_next}
 * GET    me/events?after=ID          -> {events: [{channel, message}], last_message_id}
 * POST   channels                    {user_ids, is_distinct, name?, cover_url?, data?, custom_type?} -> channel
 * GET    channels/{url}              -> channel
 * GET    channels/{url}/messages?ts&amp;inclusive&amp;limit&amp;reverse&amp;message_type&amp;custom_type -> {messages}
 * POST   channels/{url}/messages     {message, data?, custom_type?} -> message
 * POST   channels/{url}/files?name&amp;type&amp;data   (body: the file's bytes) -> message
 * DELETE channels/{url}/messages/{id}
 * PUT    channels/{url}/read         -> channel
 * PUT    channels/{url}/hide         {hide_previous_messages, allow_auto_unhide} -> channel
 * PUT    channels/{url}/freeze       {freeze} -> channel
 * GET    files/{id}                  (no session) the uploaded bytes
 * </pre>
 * A channel as the client gets it is seen by one user: {channel_url, name, cover_url, data,
 * custom_type, is_distinct, is_frozen, created_at, member_count, members: [user],
 * unread_message_count, hidden_state, last_message}. A user is {user_id, nickname, profile_url}; a
 * message is {message_id, channel_url, type: "user"|"file", sender: user, message | url, name,
 * file_type, size, data, custom_type, created_at}. Errors: {error: true, message, code}.
 *
 * <p>/admin/chat/... lets a test act as another member and look at the store (parameters in the
 * query string, a form body or a JSON body):
 * <pre>
 * POST /admin/chat/send      from, to, text [, custom_type, data, nickname, profile_url] -> {channel, message}
 * POST /admin/chat/users     id [, nickname, profile_url, access_token] -> user
 * GET  /admin/chat/channels?user=ID      every channel of the user with all its messages
 * GET  /admin/chat/messages?users=A,B    the distinct channel of exactly A and B with all its messages
 * POST /admin/chat/reset
 * </pre>
 * /admin/chat/send goes through the distinct channel of the two users (made when missing) like a
 * message the "from" member sends from the app: a frozen channel refuses it (409, code 900050).
 */
public final class ChatStore {

    static final int CODE_BAD_REQUEST = 400100;
    static final int CODE_NOT_MEMBER = 400108;
    static final int CODE_NOT_FOUND = 400201;
    static final int CODE_BAD_TOKEN = 400300;
    static final int CODE_BAD_SESSION = 400302;
    static final int CODE_FROZEN = 900050;

    static final String UNHIDDEN = "unhidden";
    static final String HIDDEN_ALLOW_AUTO_UNHIDE = "hidden_allow_auto_unhide";
    static final String HIDDEN_PREVENT_AUTO_UNHIDE = "hidden_prevent_auto_unhide";

    private static final Object LOCK = new Object();

    private static final Map<String, ChatUser> users = new LinkedHashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, Channel> channels = new LinkedHashMap<>();
    private static final List<Msg> allMessages = new ArrayList<>();
    private static final Map<String, StoredFile> files = new HashMap<>();
    private static long nextMessageId = 1;
    private static long nextChannelNo = 1;
    private static long nextFileNo = 1;
    private static long lastCreatedAt = 0;

    private ChatStore() {
    }

    /**
     * Adds the /sendbird/ and /admin/chat/ contexts. The store is static and kept across servers:
     * call reset() for an empty one.
     */
    public static void register(HttpServer server) {
        server.createContext("/sendbird/", ChatStore::handleClient);
        server.createContext("/admin/chat/", ChatStore::handleAdmin);
    }

    /** Forgets every user, session, channel, message and file. */
    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            sessions.clear();
            channels.clear();
            allMessages.clear();
            files.clear();
            nextMessageId = 1;
            nextChannelNo = 1;
            nextFileNo = 1;
        }
    }

    /**
     * Adds or updates a chat user (e.g. a seeded member, so that partners who never logged in
     * still show a name). A null argument keeps what the store has. With an access token set,
     * connect accepts only that token for the user; without one it accepts any.
     */
    public static void putUser(String id, String nickname, String profileUrl, String accessToken) {
        synchronized (LOCK) {
            ChatUser u = user(id);
            if (nickname != null) u.nickname = nickname;
            if (profileUrl != null) u.profileUrl = profileUrl;
            if (accessToken != null) u.accessToken = accessToken;
        }
    }

    // ------------------------------------------------------------------ model

    static final class ChatUser {
        final String id;
        String nickname = "";
        String profileUrl = "";
        String accessToken;
        final List<String> pushTokens = new ArrayList<>();

        ChatUser(String id) {
            this.id = id;
        }
    }

    static final class Channel {
        String url;
        String name = "";
        String coverUrl = "";
        String data = "";
        String customType = "";
        boolean distinct;
        boolean frozen;
        long createdAt;
        final List<String> members = new ArrayList<>();
        final Map<String, Long> lastRead = new HashMap<>();
        final Map<String, Long> hiddenUpTo = new HashMap<>();
        final Map<String, String> hiddenState = new HashMap<>();
        final List<Msg> messages = new ArrayList<>();

        String hidden(String userId) {
            String s = hiddenState.get(userId);
            return s == null ? UNHIDDEN : s;
        }

        boolean visibleTo(Msg m, String userId) {
            return !m.deleted && m.id > hiddenUpTo.getOrDefault(userId, 0L);
        }

        Msg lastVisible(String userId) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (visibleTo(messages.get(i), userId)) return messages.get(i);
            }
            return null;
        }

        long maxId() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).id;
        }

        int unread(String userId) {
            long read = lastRead.getOrDefault(userId, 0L);
            int n = 0;
            for (Msg m : messages) {
                if (m.id > read && visibleTo(m, userId) && !m.senderId.equals(userId)) n++;
            }
            return n;
        }

        long sortTime(String userId) {
            Msg last = lastVisible(userId);
            return last != null ? last.createdAt : createdAt;
        }
    }

    static final class Msg {
        long id;
        String channelUrl;
        String type;
        String senderId;
        String message;
        String url;
        String name;
        String fileType;
        long size;
        String data = "";
        String customType = "";
        long createdAt;
        boolean deleted;
    }

    static final class StoredFile {
        byte[] bytes;
        String type;
        String name;
    }

    static final class StoreError extends Exception {
        final int status;
        final int code;

        StoreError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ client API

    private static void handleClient(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring("/sendbird/".length());
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/")) {
                if (!s.isEmpty()) seg.add(decode(s));
            }
            String method = ex.getRequestMethod().toUpperCase();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());

            if (seg.size() == 2 && seg.get(0).equals("files") && method.equals("GET")) {
                serveFile(ex, seg.get(1));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Object result;
            synchronized (LOCK) {
                result = route(ex, method, seg, q, body);
            }
            sendJson(ex, 200, result instanceof JsonElement ? (JsonElement) result : new JsonObject());
        } catch (StoreError e) {
            sendError(ex, e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            sendError(ex, 500, 500, String.valueOf(e));
        }
    }

    private static Object route(HttpExchange ex, String method, List<String> seg, Map<String, String> q, byte[] body) throws StoreError {
        String head = seg.isEmpty() ? "" : seg.get(0);
        if (seg.size() == 1 && head.equals("connect") && method.equals("POST")) {
            return connect(jsonBody(body));
        }
        String me = sessionUser(ex);
        if (seg.size() == 1 && head.equals("disconnect") && method.equals("POST")) {
            sessions.remove(ex.getRequestHeaders().getFirst("Session-Key"));
            return new JsonObject();
        }
        if (head.equals("me")) {
            if (seg.size() == 1 && method.equals("PUT")) {
                JsonObject b = jsonBody(body);
                ChatUser u = user(me);
                if (b.has("nickname") && !b.get("nickname").isJsonNull()) u.nickname = b.get("nickname").getAsString();
                if (b.has("profile_url") && !b.get("profile_url").isJsonNull()) u.profileUrl = b.get("profile_url").getAsString();
                return userJson(u);
            }
            if (seg.size() == 2 && seg.get(1).equals("push_token") && method.equals("PUT")) {
                String token = str(jsonBody(body), "token");
                if (token == null || token.isEmpty()) throw new StoreError(400, CODE_BAD_REQUEST, "token is required");
                ChatUser u = user(me);
                if (!u.pushTokens.contains(token)) u.pushTokens.add(token);
                return new JsonObject();
            }
            if (seg.size() == 2 && seg.get(1).equals("channels") && method.equals("GET")) {
                return listChannels(me, q);
            }
            if (seg.size() == 2 && seg.get(1).equals("events") && method.equals("GET")) {
                return events(me, parseLong(q.get("after"), 0));
            }
        }
        if (head.equals("channels")) {
            if (seg.size() == 1 && method.equals("POST")) {
                JsonObject b = jsonBody(body);
                List<String> ids = new ArrayList<>();
                for (JsonElement e : arr(b, "user_ids")) ids.add(e.getAsString());
                ids.add(me);
                Channel c = createChannel(ids, bool(b, "is_distinct"), str(b, "name"), str(b, "cover_url"),
                        str(b, "data"), str(b, "custom_type"));
                return channelJson(c, me);
            }
            if (seg.size() >= 2) {
                Channel c = memberChannel(seg.get(1), me);
                if (seg.size() == 2 && method.equals("GET")) {
                    return channelJson(c, me);
                }
                String what = seg.size() >= 3 ? seg.get(2) : "";
                if (seg.size() == 3 && what.equals("messages") && method.equals("GET")) {
                    return previousMessages(c, me, q);
                }
                if (seg.size() == 3 && what.equals("messages") && method.equals("POST")) {
                    JsonObject b = jsonBody(body);
                    Msg m = newMessage(c, me, "user");
                    m.message = str(b, "message") == null ? "" : str(b, "message");
                    if (str(b, "data") != null) m.data = str(b, "data");
                    if (str(b, "custom_type") != null) m.customType = str(b, "custom_type");
                    return msgJson(add(c, m), false);
                }
                if (seg.size() == 3 && what.equals("files") && method.equals("POST")) {
                    checkCanSend(c, me);
                    StoredFile f = new StoredFile();
                    f.bytes = body;
                    f.name = q.getOrDefault("name", "file");
                    f.type = q.getOrDefault("type", "application/octet-stream");
                    String fileId = "f" + (nextFileNo++) + "-" + UUID.randomUUID().toString().substring(0, 8);
                    files.put(fileId, f);
                    Msg m = newMessage(c, me, "file");
                    m.name = f.name;
                    m.fileType = f.type;
                    m.size = body.length;
                    m.url = origin(ex) + "sendbird/files/" + fileId;
                    if (q.get("data") != null) m.data = q.get("data");
                    return msgJson(add(c, m), false);
                }
                // Here any member can delete any message in the channel. In Sendbird, a user can
                // delete only messages they sent, unless they are an operator.
                if (seg.size() == 4 && what.equals("messages") && method.equals("DELETE")) {
                    long id = parseLong(seg.get(3), -1);
                    for (Msg m : c.messages) {
                        if (m.id == id && !m.deleted) {
                            m.deleted = true;
                            return new JsonObject();
                        }
                    }
                    throw new StoreError(404, CODE_NOT_FOUND, "message " + seg.get(3) + " not found");
                }
                if (seg.size() == 3 && what.equals("read") && method.equals("PUT")) {
                    c.lastRead.put(me, c.maxId());
                    return channelJson(c, me);
                }
                if (seg.size() == 3 && what.equals("hide") && method.equals("PUT")) {
                    JsonObject b = jsonBody(body);
                    c.hiddenState.put(me, bool(b, "allow_auto_unhide") ? HIDDEN_ALLOW_AUTO_UNHIDE : HIDDEN_PREVENT_AUTO_UNHIDE);
                    if (bool(b, "hide_previous_messages")) {
                        c.hiddenUpTo.put(me, c.maxId());
                        c.lastRead.put(me, c.maxId());
                    }
                    return channelJson(c, me);
                }
                // Any member can freeze or unfreeze a channel here. In Sendbird only channel
                // operators can do this, and operators may still send in a frozen channel, whereas
                // checkCanSend refuses every sender.
                if (seg.size() == 3 && what.equals("freeze") && method.equals("PUT")) {
                    c.frozen = bool(jsonBody(body), "freeze");
                    return channelJson(c, me);
                }
            }
        }
        throw new StoreError(404, CODE_NOT_FOUND, "no such call: " + method + " /sendbird/" + String.join("/", seg));
    }

    private static JsonObject connect(JsonObject b) throws StoreError {
        String userId = str(b, "user_id");
        if (userId == null || userId.isEmpty()) throw new StoreError(400, CODE_BAD_REQUEST, "user_id is required");
        String token = str(b, "access_token");
        ChatUser u = user(userId);
        if (u.accessToken != null && !u.accessToken.isEmpty() && !u.accessToken.equals(token)) {
            throw new StoreError(401, CODE_BAD_TOKEN, "invalid access token for user " + userId);
        }
        String key = UUID.randomUUID().toString();
        sessions.put(key, userId);
        JsonObject res = new JsonObject();
        res.addProperty("session_key", key);
        res.add("user", userJson(u));
        res.addProperty("last_message_id", nextMessageId - 1);
        return res;
    }

    private static String sessionUser(HttpExchange ex) throws StoreError {
        String key = ex.getRequestHeaders().getFirst("Session-Key");
        String userId = key == null ? null : sessions.get(key);
        if (userId == null) throw new StoreError(401, CODE_BAD_SESSION, "invalid or missing session key");
        return userId;
    }

    private static Channel memberChannel(String url, String userId) throws StoreError {
        Channel c = channels.get(url);
        if (c == null) throw new StoreError(404, CODE_NOT_FOUND, "channel " + url + " not found");
        if (!c.members.contains(userId)) throw new StoreError(403, CODE_NOT_MEMBER, "user " + userId + " is not a member of " + url);
        return c;
    }

    private static JsonObject listChannels(String me, Map<String, String> q) {
        int offset = (int) Math.max(0, parseLong(q.get("offset"), 0));
        int limit = (int) Math.max(1, Math.min(100, parseLong(q.get("limit"), 20)));
        boolean includeEmpty = "true".equals(q.get("include_empty"));
        List<String> filter = new ArrayList<>();
        if (q.get("user_ids") != null) {
            for (String s : q.get("user_ids").split(",")) {
                if (!s.trim().isEmpty()) filter.add(s.trim());
            }
        }
        boolean or = "OR".equalsIgnoreCase(q.get("query_type"));
        List<Channel> mine = new ArrayList<>();
        for (Channel c : channels.values()) {
            if (!c.members.contains(me) || !UNHIDDEN.equals(c.hidden(me))) continue;
            if (!includeEmpty && c.lastVisible(me) == null) continue;
            if (!filter.isEmpty()) {
                boolean any = false;
                boolean all = true;
                for (String id : filter) {
                    if (c.members.contains(id)) any = true;
                    else all = false;
                }
                if (or ? !any : !all) continue;
            }
            mine.add(c);
        }
        mine.sort((a, b) -> Long.compare(b.sortTime(me), a.sortTime(me)));
        JsonArray page = new JsonArray();
        for (int i = offset; i < mine.size() && i < offset + limit; i++) {
            page.add(channelJson(mine.get(i), me));
        }
        JsonObject res = new JsonObject();
        res.add("channels", page);
        res.addProperty("has_next", offset + limit < mine.size());
        return res;
    }

    /**
     * Unlike Sendbird, which pushes new messages to a connected client over a WebSocket, this stub
     * has the client poll for them, passing the last message id it has seen.
     */
    private static JsonObject events(String me, long after) {
        List<Msg> found = new ArrayList<>();
        for (int i = allMessages.size() - 1; i >= 0 && allMessages.get(i).id > after; i--) {
            Msg m = allMessages.get(i);
            Channel c = channels.get(m.channelUrl);
            if (c == null || m.senderId.equals(me) || !c.members.contains(me) || !c.visibleTo(m, me)
                    || HIDDEN_PREVENT_AUTO_UNHIDE.equals(c.hidden(me))) {
                continue;
            }
            found.add(0, m);
        }
        JsonArray events = new JsonArray();
        for (Msg m : found) {
            JsonObject ev = new JsonObject();
            ev.add("channel", channelJson(channels.get(m.channelUrl), me));
            ev.add("message", msgJson(m, false));
            events.add(ev);
        }
        JsonObject res = new JsonObject();
        res.add("events", events);
        res.addProperty("last_message_id", nextMessageId - 1);
        return res;
    }

    private static JsonObject previousMessages(Channel c, String me, Map<String, String> q) {
        long ts = parseLong(q.get("ts"), Long.MAX_VALUE);
        boolean inclusive = "true".equals(q.get("inclusive"));
        int limit = (int) Math.max(0, Math.min(200, parseLong(q.get("limit"), 20)));
        boolean reverse = "true".equals(q.get("reverse"));
        String type = q.getOrDefault("message_type", "ALL").toUpperCase();
        String customType = q.get("custom_type");
        List<Msg> picked = new ArrayList<>();
        for (Msg m : c.messages) {
            if (!c.visibleTo(m, me)) continue;
            if (inclusive ? m.createdAt > ts : m.createdAt >= ts) continue;
            if (type.equals("USER") && !m.type.equals("user")) continue;
            if (type.equals("FILE") && !m.type.equals("file")) continue;
            // This store never creates admin messages, so an ADMIN filter always returns an empty
            // page. Sendbird channels can hold admin messages.
            if (type.equals("ADMIN")) continue;
            if (customType != null && !customType.equals(m.customType)) continue;
            picked.add(m);
        }
        List<Msg> page = new ArrayList<>(picked.subList(Math.max(0, picked.size() - limit), picked.size()));
        JsonArray arr = new JsonArray();
        for (int i = 0; i < page.size(); i++) {
            arr.add(msgJson(page.get(reverse ? page.size() - 1 - i : i), false));
        }
        JsonObject res = new JsonObject();
        res.add("messages", arr);
        return res;
    }

    private static Channel createChannel(List<String> ids, boolean distinct, String name, String coverUrl,
                                         String data, String customType) throws StoreError {
        Set<String> memberSet = new LinkedHashSet<>();
        for (String id : ids) {
            if (id != null && !id.isEmpty()) memberSet.add(id);
        }
        if (memberSet.size() < 2) throw new StoreError(400, CODE_BAD_REQUEST, "a group channel needs another member");
        if (distinct) {
            for (Channel c : channels.values()) {
                if (c.distinct && new HashSet<>(c.members).equals(memberSet)) {
                    if (c.customType.isEmpty() && customType != null) c.customType = customType;
                    if (c.data.isEmpty() && data != null) c.data = data;
                    return c;
                }
            }
        }
        Channel c = new Channel();
        c.url = "sendbird_group_channel_" + (nextChannelNo++) + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        c.distinct = distinct;
        if (name != null) c.name = name;
        if (coverUrl != null) c.coverUrl = coverUrl;
        if (data != null) c.data = data;
        if (customType != null) c.customType = customType;
        c.createdAt = now();
        for (String id : memberSet) {
            user(id);
            c.members.add(id);
        }
        channels.put(c.url, c);
        return c;
    }

    private static void checkCanSend(Channel c, String senderId) throws StoreError {
        if (!c.members.contains(senderId)) throw new StoreError(403, CODE_NOT_MEMBER, "user " + senderId + " is not a member of " + c.url);
        if (c.frozen) throw new StoreError(409, CODE_FROZEN, "channel " + c.url + " is frozen");
    }

    private static Msg newMessage(Channel c, String senderId, String type) throws StoreError {
        checkCanSend(c, senderId);
        Msg m = new Msg();
        m.channelUrl = c.url;
        m.senderId = senderId;
        m.type = type;
        return m;
    }

    /** Stores m as the channel's newest message: unhides the channel as hide() allowed, and the
     * sender has read everything up to it. */
    private static Msg add(Channel c, Msg m) {
        m.id = nextMessageId++;
        m.createdAt = now();
        c.messages.add(m);
        allMessages.add(m);
        for (String member : c.members) {
            String hidden = c.hidden(member);
            if (member.equals(m.senderId) ? !UNHIDDEN.equals(hidden) : HIDDEN_ALLOW_AUTO_UNHIDE.equals(hidden)) {
                c.hiddenState.put(member, UNHIDDEN);
            }
        }
        c.lastRead.put(m.senderId, m.id);
        return m;
    }

    private static long now() {
        long t = System.currentTimeMillis();
        if (t <= lastCreatedAt) t = lastCreatedAt + 1;
        lastCreatedAt = t;
        return t;
    }

    private static ChatUser user(String id) {
        ChatUser u = users.get(id);
        if (u == null) {
            u = new ChatUser(id);
            users.put(id, u);
        }
        return u;
    }

    private static void serveFile(HttpExchange ex, String id) throws IOException {
        StoredFile f;
        synchronized (LOCK) {
            f = files.get(id);
        }
        if (f == null) {
            sendError(ex, 404, CODE_NOT_FOUND, "file " + id + " not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.type);
        ex.sendResponseHeaders(200, f.bytes.length == 0 ? -1 : f.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.bytes);
        }
    }

    // ------------------------------------------------------------------ admin

    private static void handleAdmin(HttpExchange ex) throws IOException {
        try {
            String what = ex.getRequestURI().getPath().substring("/admin/chat/".length());
            String method = ex.getRequestMethod().toUpperCase();
            Map<String, String> p = params(ex);
            JsonObject res;
            synchronized (LOCK) {
                if (what.equals("send") && method.equals("POST")) {
                    res = adminSend(p);
                } else if (what.equals("users") && method.equals("POST")) {
                    String id = required(p, "id");
                    ChatUser u = user(id);
                    if (p.get("nickname") != null) u.nickname = p.get("nickname");
                    if (p.get("profile_url") != null) u.profileUrl = p.get("profile_url");
                    if (p.get("access_token") != null) u.accessToken = p.get("access_token");
                    res = userJson(u);
                } else if (what.equals("channels") && method.equals("GET")) {
                    String id = required(p, "user");
                    JsonArray arr = new JsonArray();
                    for (Channel c : channels.values()) {
                        if (c.members.contains(id)) arr.add(adminChannelJson(c, id));
                    }
                    res = new JsonObject();
                    res.add("channels", arr);
                } else if (what.equals("messages") && method.equals("GET")) {
                    Set<String> set = new HashSet<>(Arrays.asList(required(p, "users").split(",")));
                    Channel found = null;
                    for (Channel c : channels.values()) {
                        if (c.distinct && new HashSet<>(c.members).equals(set)) found = c;
                    }
                    if (found == null) throw new StoreError(404, CODE_NOT_FOUND, "no distinct channel of " + set);
                    res = adminChannelJson(found, set.iterator().next());
                } else if (what.equals("reset") && method.equals("POST")) {
                    reset();
                    res = new JsonObject();
                } else {
                    throw new StoreError(404, CODE_NOT_FOUND, "no such call: " + method + " /admin/chat/" + what);
                }
            }
            sendJson(ex, 200, res);
        } catch (StoreError e) {
            sendError(ex, e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            sendError(ex, 500, 500, String.valueOf(e));
        }
    }

    private static JsonObject adminSend(Map<String, String> p) throws StoreError {
        String from = required(p, "from");
        String to = required(p, "to");
        String text = p.get("text") == null ? p.get("message") : p.get("text");
        if (text == null) throw new StoreError(400, CODE_BAD_REQUEST, "text is required");
        ChatUser sender = user(from);
        if (p.get("nickname") != null) sender.nickname = p.get("nickname");
        if (p.get("profile_url") != null) sender.profileUrl = p.get("profile_url");
        Channel c = createChannel(Arrays.asList(from, to), true, null, null, p.get("data"), p.get("custom_type"));
        Msg m = newMessage(c, from, "user");
        m.message = text;
        add(c, m);
        JsonObject res = new JsonObject();
        res.add("channel", channelJson(c, to));
        res.add("message", msgJson(m, false));
        return res;
    }

    private static JsonObject adminChannelJson(Channel c, String viewer) {
        JsonObject o = channelJson(c, viewer);
        JsonObject hidden = new JsonObject();
        JsonObject unread = new JsonObject();
        for (String member : c.members) {
            hidden.addProperty(member, c.hidden(member));
            unread.addProperty(member, c.unread(member));
        }
        o.add("hidden_states", hidden);
        o.add("unread_counts", unread);
        JsonArray all = new JsonArray();
        for (Msg m : c.messages) all.add(msgJson(m, true));
        o.add("messages", all);
        return o;
    }

    // ------------------------------------------------------------------ JSON

    private static JsonObject userJson(ChatUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("profile_url", u.profileUrl);
        return o;
    }

    private static JsonObject msgJson(Msg m, boolean withDeleted) {
        JsonObject o = new JsonObject();
        o.addProperty("message_id", m.id);
        o.addProperty("channel_url", m.channelUrl);
        o.addProperty("type", m.type);
        o.add("sender", userJson(user(m.senderId)));
        if (m.type.equals("file")) {
            o.addProperty("url", m.url);
            o.addProperty("name", m.name);
            o.addProperty("file_type", m.fileType);
            o.addProperty("size", m.size);
        } else {
            o.addProperty("message", m.message);
        }
        o.addProperty("data", m.data);
        o.addProperty("custom_type", m.customType);
        o.addProperty("created_at", m.createdAt);
        if (withDeleted) o.addProperty("deleted", m.deleted);
        return o;
    }

    private static JsonObject channelJson(Channel c, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("channel_url", c.url);
        o.addProperty("name", c.name);
        o.addProperty("cover_url", c.coverUrl);
        o.addProperty("data", c.data);
        o.addProperty("custom_type", c.customType);
        o.addProperty("is_distinct", c.distinct);
        o.addProperty("is_frozen", c.frozen);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("member_count", c.members.size());
        JsonArray members = new JsonArray();
        for (String id : c.members) members.add(userJson(user(id)));
        o.add("members", members);
        o.addProperty("unread_message_count", c.unread(viewer));
        o.addProperty("hidden_state", c.hidden(viewer));
        Msg last = c.lastVisible(viewer);
        if (last != null) o.add("last_message", msgJson(last, false));
        return o;
    }

    // ------------------------------------------------------------------ HTTP helpers

    private static String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendError(HttpExchange ex, int status, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("message", message);
        o.addProperty("code", code);
        sendJson(ex, status, o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    private static JsonObject jsonBody(byte[] body) throws StoreError {
        if (body.length == 0) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new StoreError(400, CODE_BAD_REQUEST, "the body is not a JSON object");
    }

    /** Query string, then a form or JSON body, the body winning. */
    private static Map<String, String> params(HttpExchange ex) throws IOException, StoreError {
        Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if ((type != null && type.contains("json")) || text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : jsonBody(body).entrySet()) {
                    if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().getAsString());
                }
            } else {
                p.putAll(parseQuery(text));
            }
        }
        return p;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            map.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String required(Map<String, String> p, String key) throws StoreError {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new StoreError(400, CODE_BAD_REQUEST, key + " is required");
        return v;
    }

    private static long parseLong(String s, long fallback) {
        if (s == null || s.isEmpty()) return fallback;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
