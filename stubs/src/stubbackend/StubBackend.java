// The stub backend: stands in for the app's servers (its own REST API, ServerAPI, under /api/v1/;
// the ticketing site's API, EventerServerAPI, under /eventer/), together with the entry-pass
// barcode images, file uploads and downloads, the chat store of the SendBird stand-in (ChatStore)
// and admin paths for tests. One program on the JDK's com.sun.net.httpserver and Gson, listening
// on 127.0.0.1 only, its data seeded from stubs/seed.json and changed by the calls.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubbackend.StubState.AdminCategoryRec;
import stubbackend.StubState.CategoryRec;
import stubbackend.StubState.EventRec;
import stubbackend.StubState.NotificationRec;
import stubbackend.StubState.PhotoRec;
import stubbackend.StubState.ProfileRec;
import stubbackend.StubState.StoryRec;
import stubbackend.StubState.UserRec;

/**
 * Start in-process with {@code StubBackend.start(0)} and point the app at {@link #origin()}
 * (system property renvevik.server), or as a program: {@code java stubbackend.StubBackend [port]}.
 * The seed file is the system property stub.seed, default stubs/seed.json (relative to the working
 * directory); the seed's pictures are in the files/ folder beside it.
 *
 * <p>Paths under /api/v1/ (in_app_token in the query string, or a form field, identifies the
 * member; 401 when it is unknown, except for the public ones: login, request_access,
 * app_settings, button_images, about_us_info, admin_chat_categories, cities, utils/presigned_url):
 * every path of ServerAPI. Other paths: POST /eventer/user_token, GET /eventer/... (pages of the
 * ticketing site), GET /barcode?user_id=N, GET and PUT /files/..., /sendbird/... and
 * /admin/chat/... (ChatStore), and the admin paths listed at {@link #admin}.
 */
public final class StubBackend {

    private final HttpServer server;
    private final ExecutorService executor;
    private volatile StubState state;
    private final String seedText;
    private final File filesDir;
    private final List<Route> api = new ArrayList<>();
    /** One-time failures asked for through POST /admin/fail: "METHOD path" to the status to answer. */
    private final Map<String, Integer> failNext = Collections.synchronizedMap(new LinkedHashMap<>());

    private StubBackend(HttpServer server, ExecutorService executor, String seedText, File filesDir) {
        this.server = server;
        this.executor = executor;
        this.filesDir = filesDir;
        this.seedText = seedText;
        this.state = new StubState(seedText, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        routes();
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
    public static StubBackend start(int port) throws IOException {
        File seed = new File(System.getProperty("stub.seed", "stubs/seed.json"));
        String seedText = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        File parent = seed.getAbsoluteFile().getParentFile();
        File filesDir = new File(parent, "files");

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        StubBackend backend = new StubBackend(server, executor, seedText, filesDir);
        server.createContext("/api/v1/", ex -> backend.serve(ex, backend::api));
        server.createContext("/eventer/", ex -> backend.serve(ex, backend::eventer));
        server.createContext("/barcode", ex -> backend.serve(ex, backend::barcode));
        server.createContext("/files/", ex -> backend.serve(ex, backend::files));
        server.createContext("/admin/", ex -> backend.serve(ex, backend::admin));
        server.createContext("/", ex -> backend.serve(ex, r -> {
            throw new HttpError(404, "no such path: " + r.path);
        }));
        ChatStore.reset();
        ChatStore.register(server);
        synchronized (backend.state) {
            for (UserRec u : backend.state.users.values()) backend.syncChatUser(u);
        }
        server.start();
        return backend;
    }

    public String origin() {
        return state.origin;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubBackend backend = start(port);
        System.out.println("stub backend listening on " + backend.origin());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    interface Handler {
        Object handle(Req r) throws HttpError, IOException;
    }

    static final class HttpError extends Exception {
        final int status;
        final JsonObject body = new JsonObject();

        HttpError(int status, String message) {
            super(message);
            this.status = status;
            body.addProperty("message", message);
        }

        HttpError code(int code) {
            body.addProperty("code", code);
            return this;
        }
    }

    /** A reply that is not JSON: bytes with a content type (null bytes: an empty body). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Raw EMPTY = new Raw(200, null, null);

    final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final List<String> seg;
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final byte[] body;
        final Map<String, String> vars = new LinkedHashMap<>();

        Req(HttpExchange ex, String prefix) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            String rest = path.length() >= prefix.length() ? path.substring(prefix.length()) : "";
            List<String> s = new ArrayList<>();
            for (String part : rest.split("/")) {
                if (!part.isEmpty()) s.add(decode(part.replace("+", "%2B")));
            }
            this.seg = s;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }

        /** The last non-empty value of a form field, else of a query parameter, else null. */
        String param(String name) {
            String v = last(form.get(name));
            return v != null ? v : last(query.get(name));
        }

        boolean has(String name) {
            return form.containsKey(name) || query.containsKey(name);
        }

        String token() {
            String t = param("in_app_token");
            return t != null ? t : ex.getRequestHeaders().getFirst("in_app_token");
        }

        UserRec user() throws HttpError {
            UserRec u = state.byToken(token());
            if (u == null) throw new HttpError(401, "unknown in_app_token");
            return u;
        }

        long longVar(String name) throws HttpError {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " must be a number");
            }
        }

        int intParam(String name, int fallback) throws HttpError {
            String v = param(name);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " must be a number");
            }
        }

        Boolean boolParam(String name) throws HttpError {
            String v = param(name);
            if (v == null) return null;
            if (v.equalsIgnoreCase("true") || v.equals("1")) return true;
            if (v.equalsIgnoreCase("false") || v.equals("0")) return false;
            throw new HttpError(400, name + " must be true or false");
        }

        JsonObject json() throws HttpError {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return null;
            try {
                JsonElement e = new JsonParser().parse(text);
                if (!e.isJsonObject()) throw new HttpError(400, "body must be a JSON object");
                return e.getAsJsonObject();
            } catch (JsonSyntaxException e) {
                throw new HttpError(400, "body is not JSON");
            }
        }
    }

    private static String last(List<String> values) {
        if (values == null) return null;
        for (int i = values.size() - 1; i >= 0; i--) {
            if (values.get(i) != null && !values.get(i).isEmpty()) return values.get(i);
        }
        return null;
    }

    private void serve(HttpExchange ex, Handler handler) throws IOException {
        String prefix = ex.getHttpContext().getPath();
        int status;
        try {
            Req r = new Req(ex, prefix);
            Object result;
            synchronized (state) {
                result = handler.handle(r);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                status = raw.status;
                send(ex, raw.status, raw.type, raw.bytes);
            } else {
                status = 200;
                String text = result == null ? "" : result.toString();
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (HttpError e) {
            status = e.status;
            send(ex, e.status, "application/json; charset=utf-8", e.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            status = 500;
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("message", "stub backend error: " + e);
            send(ex, 500, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
        String q = ex.getRequestURI().getRawQuery();
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath()
                + (q == null ? "" : "?" + q) + " -> " + status);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = bytes == null || bytes.length == 0 || "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        boolean matches(List<String> seg, Map<String, String> vars) {
            if (seg.size() != pattern.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{")) {
                    if (seg.get(i).equals("me")) return false;
                    found.put(p.substring(1, p.length() - 1), seg.get(i));
                } else if (!p.equals(seg.get(i))) {
                    return false;
                }
            }
            vars.putAll(found);
            return true;
        }
    }

    private void on(String method, String pattern, Handler handler) {
        api.add(new Route(method, pattern, true, handler));
    }

    private void open(String method, String pattern, Handler handler) {
        api.add(new Route(method, pattern, false, handler));
    }

    private Object api(Req r) throws HttpError, IOException {
        Integer fail = failNext.remove(r.method + " " + String.join("/", r.seg));
        if (fail != null) throw new HttpError(fail, "failure asked for through /admin/fail");
        boolean pathKnown = false;
        for (Route route : api) {
            Map<String, String> vars = new LinkedHashMap<>();
            if (!route.matches(r.seg, vars)) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.vars.putAll(vars);
            if (route.needsUser) r.user();
            return route.handler.handle(r);
        }
        if (pathKnown) throw new HttpError(405, r.method + " is not allowed on " + r.path);
        throw new HttpError(404, "no such path: " + r.path);
    }

    // ------------------------------------------------------------------ /api/v1/

    private void routes() {
        // sign-in
        open("POST", "request_access", this::requestAccess);
        open("POST", "login", this::login);

        // the member
        on("GET", "users/me", r -> state.userJson(r.user(), r.token()));
        on("POST", "users/me", this::postMe);
        on("GET", "users/{id}", r -> state.userJson(member(r.longVar("id")), null));
        on("POST", "users/{id}/report", r -> {
            UserRec me = r.user();
            UserRec other = member(r.longVar("id"));
            report(me, other, "user", r.param("reason"));
            return state.userJson(other, null);
        });

        // finder
        on("GET", "users/me/finder/profile", r -> state.profileJson(withProfile(r.user())));
        on("POST", "users/me/finder/profile", this::postFinderProfile);
        on("PUT", "users/me/finder/profile/photos", this::putFinderPhotos);
        on("GET", "users/{id}/finder/profile", r -> {
            UserRec other = member(r.longVar("id"));
            if (other.profile == null) throw new HttpError(404, "member " + other.id + " has no finder profile");
            return state.profileJson(other);
        });
        on("GET", "users/me/finder/matches", r -> {
            UserRec me = r.user();
            JsonArray a = new JsonArray();
            for (Long id : me.matches) {
                UserRec o = state.users.get(id);
                if (o != null && o.profile != null) a.add(state.profileJson(o));
            }
            return a;
        });
        on("GET", "users/me/finder/leads", r -> {
            UserRec me = r.user();
            requireInClub(me);
            JsonArray a = new JsonArray();
            for (UserRec o : state.leads(me, Math.max(0, r.intParam("per_page", 20)))) a.add(state.profileJson(o));
            return a;
        });
        on("POST", "users/{id}/finder/interaction", r -> {
            UserRec me = r.user();
            requireInClub(me);
            UserRec other = finderMember(me, r.longVar("id"));
            Boolean like = r.boolParam("like");
            if (like == null) throw new HttpError(400, "like is required");
            boolean match = state.interact(me, other, like);
            JsonObject o = new JsonObject();
            o.addProperty("is_match", match);
            o.addProperty("user_id", other.id);
            return o;
        });
        on("DELETE", "users/{id}/finder/interaction", r -> {
            UserRec me = r.user();
            UserRec other = finderMember(me, r.longVar("id"));
            boolean liked = me.liked.contains(other.id);
            if (!state.unmatch(me, other) && !liked) throw new HttpError(404, "no match with member " + other.id);
            return EMPTY;
        });
        on("POST", "users/{id}/finder/interaction/last_interaction_date", r -> {
            UserRec me = r.user();
            UserRec other = member(r.longVar("id"));
            me.lastInteraction.put(other.id, new Date());
            return EMPTY;
        });
        on("POST", "users/{id}/finder/report", r -> {
            UserRec me = r.user();
            UserRec other = finderMember(me, r.longVar("id"));
            report(me, other, "finder", r.param("reason"));
            state.unmatch(me, other);
            return data("reported");
        });

        // club content
        open("GET", "app_settings", r -> state.settings);
        open("GET", "button_images", r -> state.buttonImages);
        open("GET", "about_us_info", r -> state.aboutUs);
        open("GET", "cities", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : state.cities.values()) a.add(c);
            return a;
        });
        open("GET", "admin_chat_categories", r -> {
            JsonArray a = new JsonArray();
            for (AdminCategoryRec c : state.adminCategories) a.add(state.adminCategoryJson(c));
            return a;
        });
        on("POST", "admin_chat_categories/{id}/interaction", r -> {
            UserRec me = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("admin_chat_category_id", r.longVar("id"));
            o.addProperty("user_id", me.id);
            if (r.has("text")) o.addProperty("text", r.param("text") == null ? "" : r.param("text"));
            if (r.param("to_user") != null) o.addProperty("to_user", r.param("to_user"));
            o.add("at", StubState.dateJson(new Date()));
            state.interactions.add(o);
            return data("recorded");
        });
        on("GET", "events", r -> {
            List<EventRec> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (EventRec e : state.events.values()) {
                if (e.endDate == null || e.endDate.getTime() >= now) list.add(e);
            }
            Collections.sort(list, (a, b) -> a.date.compareTo(b.date));
            JsonArray a = new JsonArray();
            for (EventRec e : page(r, list)) a.add(state.eventJson(e));
            return a;
        });
        on("GET", "events/{id}", r -> {
            EventRec e = state.events.get(r.longVar("id"));
            if (e == null) throw new HttpError(404, "no such event");
            return state.eventJson(e);
        });
        on("GET", "feed", r -> {
            List<JsonObject> list = new ArrayList<>(state.posts.values());
            Collections.reverse(list);
            JsonArray a = new JsonArray();
            for (JsonObject p : page(r, list)) a.add(p);
            return a;
        });
        on("GET", "posts/{post_id}", r -> {
            JsonObject p = state.posts.get(r.longVar("post_id"));
            if (p == null) throw new HttpError(404, "no such post");
            return p;
        });
        on("GET", "photos/categories", r -> {
            List<CategoryRec> list = new ArrayList<>(state.categories.values());
            Collections.sort(list, (a, b) -> b.partyDate.compareTo(a.partyDate));
            JsonArray a = new JsonArray();
            for (CategoryRec c : page(r, list)) a.add(state.categoryJson(c));
            return a;
        });
        on("GET", "photos/categories/{id}", r -> state.categoryJson(category(r.longVar("id"))));
        on("GET", "photos/categories/{id}/photos", r -> {
            JsonArray a = new JsonArray();
            for (Long id : category(r.longVar("id")).postIds) a.add(state.posts.get(id));
            return a;
        });
        on("GET", "djs", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : state.djs) list.add(e);
            JsonArray a = new JsonArray();
            for (JsonElement e : page(r, list)) a.add(e);
            return a;
        });
        on("GET", "stories", r -> {
            UserRec me = r.user();
            JsonArray a = new JsonArray();
            boolean unseen = false;
            for (StoryRec s : state.stories) {
                a.add(state.storyJson(s));
                if (!me.seenStories.contains(s.id)) unseen = true;
            }
            JsonObject o = new JsonObject();
            o.add("stories", a);
            o.addProperty("has_new_stories", unseen);
            return o;
        });
        on("POST", "stories/{story_id}/seen", r -> {
            UserRec me = r.user();
            long id = r.longVar("story_id");
            boolean known = false;
            for (StoryRec s : state.stories) known |= s.id == id;
            if (!known) throw new HttpError(404, "no such story");
            me.seenStories.add(id);
            return EMPTY;
        });
        on("GET", "ads", r -> {
            String type = r.param("ad_type");
            if (type == null) throw new HttpError(400, "ad_type is required");
            List<JsonObject> fitting = new ArrayList<>();
            for (JsonObject ad : state.ads) {
                if (type.equals(StubState.str(ad, "ad_type"))) fitting.add(ad);
            }
            if (fitting.isEmpty()) throw new HttpError(404, "no " + type + " ad");
            int turn = state.adTurn.getOrDefault(type, 0);
            state.adTurn.put(type, turn + 1);
            return fitting.get(turn % fitting.size());
        });

        // files (open: sign-up uploads its photo before the member has a token)
        open("GET", "utils/presigned_url", r -> {
            int count = r.intParam("count", 1);
            if (count < 1 || count > 20) throw new HttpError(400, "count must be 1 to 20");
            JsonArray a = new JsonArray();
            for (int i = 0; i < count; i++) a.add(state.uploadSlot(r.param("file_type")));
            return a;
        });

        // notifications
        on("GET", "notifications", r -> {
            JsonArray a = new JsonArray();
            for (NotificationRec n : state.notificationsOf(r.user())) a.add(state.notificationJson(n));
            return a;
        });
        on("GET", "notifications/count", r -> {
            int unread = 0;
            for (NotificationRec n : state.notificationsOf(r.user())) if (!n.read) unread++;
            return new JsonPrimitive(unread);
        });
        on("POST", "notifications", r -> {
            int marked = 0;
            for (NotificationRec n : state.notificationsOf(r.user())) {
                if (!n.read) marked++;
                n.read = true;
                n.seen = true;
            }
            return data(marked + " marked read");
        });
        on("POST", "notifications/{notification_id}", r -> {
            UserRec me = r.user();
            long id = r.longVar("notification_id");
            NotificationRec found = null;
            for (NotificationRec n : state.notificationsOf(me)) if (n.id == id) found = n;
            if (found == null) throw new HttpError(404, "no such notification");
            Boolean read = r.boolParam("is_read");
            Boolean seen = r.boolParam("is_seen");
            if (read == null && seen == null) read = true;
            if (read != null) found.read = read;
            if (seen != null) found.seen = seen;
            if (found.read) found.seen = true;
            // The same reply serves the callers that read a notification and those that read
            // the {"data": ...} wrapper.
            JsonObject o = state.notificationJson(found);
            o.addProperty("data", found.read ? "read" : "unread");
            return o;
        });
    }

    private Object requestAccess(Req r) throws HttpError {
        String phone = StubState.normalizePhone(r.param("phone"));
        if (phone == null) throw new HttpError(400, "phone is required");
        UserRec u = state.byPhone(phone);
        boolean signUp = r.param("first_name") != null;
        if (!signUp && u == null) throw new HttpError(404, "no member with phone " + phone);
        if (signUp && (u == null || !u.approved)) {
            String firstName = r.param("first_name");
            Long cityId = null;
            if (r.param("city_id") != null) {
                try {
                    cityId = Long.parseLong(r.param("city_id"));
                } catch (NumberFormatException e) {
                    throw new HttpError(400, "city_id must be a number");
                }
                if (!state.cities.containsKey(cityId)) throw new HttpError(400, "unknown city_id " + cityId);
            }
            Date dob = null;
            if (r.param("date_of_birth") != null) {
                dob = StubState.parseDate(r.param("date_of_birth"));
                if (dob == null) throw new HttpError(400, "unreadable date_of_birth");
            }
            String thumbnail = null;
            if (r.param("thumbnail") != null) {
                thumbnail = state.resolveUpload("uploads/users/", r.param("thumbnail"));
                if (thumbnail == null) throw new HttpError(400, "thumbnail was not uploaded");
            }
            if (u == null) u = state.createUser(phone);
            u.firstName = firstName;
            if (r.param("last_name") != null) u.lastName = r.param("last_name");
            if (cityId != null) u.cityId = cityId;
            if (dob != null) u.dateOfBirth = dob;
            if (r.param("gender") != null) u.gender = r.param("gender");
            if (thumbnail != null) u.thumbnail = thumbnail;
            Boolean sms = r.boolParam("allows_sms");
            if (sms != null) u.allowsSms = sms;
            u.approved = false;
            u.shouldFixDetails = false;
            syncChatUser(u);
        }
        String code = state.newCode(phone);
        System.out.println("[stub] SMS to " + phone + ": your code is " + code);
        return data("code sent");
    }

    private Object login(Req r) throws HttpError {
        UserRec u = state.byPhone(r.param("phone"));
        String token = u == null ? null : state.login(u, r.param("validation_code"));
        if (token == null) throw new HttpError(401, "wrong phone or code");
        return state.userJson(u, token);
    }

    private Object postMe(Req r) throws HttpError {
        UserRec u = r.user();
        JsonObject body = r.json();
        if (body != null) applyUserBody(u, body);
        String csv = r.param("genre_codes_csv");
        if (r.has("genre_codes_csv")) {
            List<Integer> codes = new ArrayList<>();
            for (String c : (csv == null ? "" : csv).split(",")) {
                if (c.trim().isEmpty()) continue;
                try {
                    int code = Integer.parseInt(c.trim());
                    if (!state.genres.containsKey(code)) throw new HttpError(400, "unknown genre code " + code);
                    if (!codes.contains(code)) codes.add(code);
                } catch (NumberFormatException e) {
                    throw new HttpError(400, "genre codes must be numbers");
                }
            }
            u.genreCodes.clear();
            u.genreCodes.addAll(codes);
        }
        if (r.param("thumbnail") != null) {
            String url = state.resolveUpload("uploads/users/", r.param("thumbnail"));
            if (url == null) throw new HttpError(400, "thumbnail was not uploaded");
            u.thumbnail = url;
        }
        boolean device = false;
        for (String k : Arrays.asList("device_token", "device_type", "os_type", "os_version", "app_version")) {
            if (r.param(k) != null) {
                u.device.put(k, r.param(k));
                device = true;
            }
        }
        syncChatUser(u);
        JsonObject user = state.userJson(u, r.token());
        if (!device) return user;
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", user);
        return wrapped;
    }

    /** The member's own details from a posted user; the rest (approval, rank, tokens) stays the server's. */
    private void applyUserBody(UserRec u, JsonObject b) throws HttpError {
        String first = StubState.str(b, "first_name");
        String last = StubState.str(b, "last_name");
        Date dob = null;
        if (StubState.str(b, "date_of_birth") != null) {
            dob = StubState.parseDate(StubState.str(b, "date_of_birth"));
            if (dob == null) throw new HttpError(400, "unreadable date_of_birth");
        }
        Long cityId = null;
        if (b.has("city") && b.get("city").isJsonObject() && b.getAsJsonObject("city").has("id")) {
            cityId = b.getAsJsonObject("city").get("id").getAsLong();
            if (!state.cities.containsKey(cityId)) throw new HttpError(400, "unknown city " + cityId);
        }
        String thumbnail = null;
        String sent = StubState.str(b, "thumbnail");
        // Only an uploaded file's name is a new picture; a full URL is the app's cached copy of one.
        if (sent != null && !sent.isEmpty() && !sent.contains("://")) {
            thumbnail = state.resolveUpload("uploads/users/", sent);
            if (thumbnail == null) throw new HttpError(400, "thumbnail was not uploaded");
        }
        boolean details = false;
        if (first != null && !first.isEmpty() && !first.equals(u.firstName)) {
            u.firstName = first;
            details = true;
        }
        if (last != null && !last.equals(u.lastName)) {
            u.lastName = last;
            details = true;
        }
        if (dob != null && !dob.equals(u.dateOfBirth)) {
            u.dateOfBirth = dob;
            details = true;
        }
        if (cityId != null && !cityId.equals(u.cityId)) {
            u.cityId = cityId;
            details = true;
        }
        if (thumbnail != null && !thumbnail.equals(u.thumbnail)) {
            u.thumbnail = thumbnail;
            details = true;
        }
        String gender = StubState.str(b, "gender");
        if (gender != null && !gender.equals(u.gender)) {
            u.gender = gender;
            details = true;
        }
        if (b.has("is_notifications_enabled") && !b.get("is_notifications_enabled").isJsonNull()) {
            u.notificationsEnabled = b.get("is_notifications_enabled").getAsBoolean();
        }
        if (b.has("is_status_visible") && !b.get("is_status_visible").isJsonNull()) {
            u.statusVisible = b.get("is_status_visible").getAsBoolean();
        }
        // Details sent by a member asked to fix them go back to the admins: pending again.
        if (u.shouldFixDetails && (details || b.has("first_name"))) {
            u.shouldFixDetails = false;
            u.registrationComment = null;
            u.approved = false;
        }
    }

    private Object postFinderProfile(Req r) throws HttpError {
        UserRec u = withProfile(r.user());
        ProfileRec p = u.profile;
        String gender = r.param("interested_in_gender");
        if (gender != null && !Arrays.asList("male", "female", "any").contains(gender)) {
            throw new HttpError(400, "interested_in_gender must be male, female or any");
        }
        int min = r.intParam("interested_in_min_age", p.minAge);
        int max = r.intParam("interested_in_max_age", p.maxAge);
        if (min < 0 || max < 0 || (max > 0 && min > max)) throw new HttpError(400, "bad age range");
        Boolean enabled = r.boolParam("is_enabled");
        if (gender != null) p.interestedInGender = gender;
        p.minAge = min;
        p.maxAge = max;
        if (enabled != null) p.enabled = enabled;
        if (r.has("description")) p.description = r.param("description") == null ? "" : r.param("description");
        return state.profileJson(u);
    }

    private Object putFinderPhotos(Req r) throws HttpError {
        UserRec u = withProfile(r.user());
        String raw = r.param("photos");
        JsonArray sent;
        try {
            JsonElement e = new JsonParser().parse(raw == null ? "[]" : raw);
            if (!e.isJsonArray()) throw new HttpError(400, "photos must be a JSON array");
            sent = e.getAsJsonArray();
        } catch (JsonSyntaxException e) {
            throw new HttpError(400, "photos is not JSON");
        }
        List<PhotoRec> result = new ArrayList<>();
        for (JsonElement e : sent) {
            if (!e.isJsonObject()) throw new HttpError(400, "each photo must be an object");
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                long id = o.get("id").getAsLong();
                PhotoRec kept = null;
                for (PhotoRec ph : u.profile.photos) if (ph.id == id) kept = ph;
                if (kept == null) throw new HttpError(400, "photo " + id + " is not yours");
                result.add(kept);
            } else if (o.has("identifier")) {
                String url = state.resolveUpload("finder_profiles/", StubState.str(o, "identifier"));
                if (url == null) throw new HttpError(400, "photo " + StubState.str(o, "identifier") + " was not uploaded");
                PhotoRec ph = new PhotoRec();
                ph.id = state.newPhotoId();
                ph.uri = url;
                result.add(ph);
            } else {
                throw new HttpError(400, "a photo needs an id or an identifier");
            }
        }
        u.profile.photos.clear();
        u.profile.photos.addAll(result);
        return state.photosJson(u);
    }

    private UserRec member(long id) throws HttpError {
        UserRec u = state.users.get(id);
        if (u == null) throw new HttpError(404, "no member " + id);
        return u;
    }

    private UserRec finderMember(UserRec me, long id) throws HttpError {
        UserRec other = member(id);
        if (other.id == me.id) throw new HttpError(400, "that is you");
        if (other.profile == null) throw new HttpError(404, "member " + id + " has no finder profile");
        return other;
    }

    private static UserRec withProfile(UserRec u) {
        if (u.profile == null) u.profile = new ProfileRec();
        return u;
    }

    private void requireInClub(UserRec u) throws HttpError {
        if (!state.finderAllowed(u)) throw new HttpError(403, "the finder works only while you are in the club").code(1);
    }

    private CategoryRec category(long id) throws HttpError {
        CategoryRec c = state.categories.get(id);
        if (c == null) throw new HttpError(404, "no such category");
        return c;
    }

    private void report(UserRec me, UserRec other, String kind, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("by_user_id", me.id);
        o.addProperty("user_id", other.id);
        o.addProperty("reason", reason == null ? "" : reason);
        o.add("at", StubState.dateJson(new Date()));
        state.reports.add(o);
    }

    private static <T> List<T> page(Req r, List<T> list) throws HttpError {
        int page = Math.max(1, r.intParam("page", 1));
        int perPage = r.intParam("per_page", 20);
        if (perPage <= 0) perPage = 20;
        int from = (page - 1) * perPage;
        if (from >= list.size()) return new ArrayList<>();
        return list.subList(from, Math.min(list.size(), from + perPage));
    }

    private static JsonObject data(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("data", text);
        o.addProperty("message", text);
        return o;
    }

    private void syncChatUser(UserRec u) {
        String name = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        ChatStore.putUser(String.valueOf(u.id), name, u.thumbnail == null ? "" : u.thumbnail, u.sendbirdToken);
    }

    // ------------------------------------------------------------------ /eventer/

    /**
     * The ticketing site: POST user_token trades an in-app token for a site token; every other
     * GET is one of its pages (profile?token=... lists the member's tickets, events/{id} an event).
     */
    private Object eventer(Req r) throws HttpError {
        if (r.seg.size() == 1 && r.seg.get(0).equals("user_token")) {
            if (!r.method.equals("POST")) throw new HttpError(405, "use POST");
            UserRec u = state.byToken(r.param("in_app_token"));
            if (u == null) throw new HttpError(401, "unknown user");
            String token = state.newSecret("evt");
            state.eventerTokens.put(token, u.id);
            JsonObject o = new JsonObject();
            o.addProperty("message", "success");
            o.addProperty("token", token);
            return o;
        }
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) throw new HttpError(405, "pages are read with GET");
        StringBuilder html = new StringBuilder();
        String title;
        if (r.seg.size() == 1 && r.seg.get(0).equals("profile")) {
            Long id = r.param("token") == null ? null : state.eventerTokens.get(r.param("token"));
            UserRec u = id == null ? null : state.users.get(id);
            if (u == null) return page(401, "Tickets", "<p>Please sign in again.</p>");
            title = "Tickets of " + esc(u.firstName);
            html.append("<ul>");
            for (Long eventId : u.couponEventIds) {
                EventRec e = state.events.get(eventId);
                if (e != null) html.append("<li>").append(esc(e.title)).append("</li>");
            }
            html.append("</ul>");
        } else if (r.seg.size() == 2 && r.seg.get(0).equals("events")) {
            EventRec e;
            try {
                e = state.events.get(Long.parseLong(r.seg.get(1)));
            } catch (NumberFormatException ex) {
                e = null;
            }
            if (e == null) return page(404, "Not found", "<p>No such event.</p>");
            title = esc(e.title);
            html.append("<p>").append(esc(StubState.dateJson(e.date).getAsString())).append("</p>")
                    .append("<img src=\"").append(esc(e.thumbnail)).append("\" alt=\"\">");
        } else if (!r.seg.isEmpty()) {
            title = esc(String.join(" ", r.seg));
            for (Map.Entry<String, List<String>> q : r.query.entrySet()) {
                html.append("<p>").append(esc(q.getKey())).append(": ").append(esc(last(q.getValue()))).append("</p>");
            }
        } else {
            return page(404, "Not found", "<p>No such page.</p>");
        }
        return page(200, title, html.toString());
    }

    private static Raw page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ /barcode, /files/

    private Object barcode(Req r) throws HttpError {
        if (!r.seg.isEmpty()) throw new HttpError(404, "no such path: " + r.path);
        String id = r.param("user_id");
        if (id == null || !id.matches("\\d{1,18}")) throw new HttpError(400, "user_id must be a number");
        if (!state.users.containsKey(Long.parseLong(id))) throw new HttpError(404, "no member " + id);
        return new Raw(200, "image/png", Png.barcode(id));
    }

    private Object files(Req r) throws HttpError, IOException {
        String path = String.join("/", r.seg);
        if (path.isEmpty() || r.seg.contains("..") || r.seg.contains(".")) throw new HttpError(404, "no such file");
        if (r.method.equals("PUT")) {
            String sig = state.uploadSlots.get(path);
            if (sig == null || !sig.equals(r.param("sig"))) throw new HttpError(403, "not an upload URL this server gave");
            state.uploads.put(path, r.body);
            String type = r.ex.getRequestHeaders().getFirst("Content-Type");
            state.uploadTypes.put(path, type == null ? "application/octet-stream" : type);
            return EMPTY;
        }
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) throw new HttpError(405, "files are read with GET");
        byte[] uploaded = state.uploads.get(path);
        if (uploaded != null) return new Raw(200, state.uploadTypes.get(path), uploaded);
        File f = new File(filesDir, path);
        if (!f.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !f.isFile()) {
            throw new HttpError(404, "no such file");
        }
        return new Raw(200, contentType(path), Files.readAllBytes(f.toPath()));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ /admin/

    /**
     * Admin paths (no token; parameters in the query string or a form body):
     * <pre>
     * GET  /admin/codes/{phone}                 the phone's pending sign-in code, as text
     * GET  /admin/users                         every member, with tokens and codes
     * GET  /admin/users/{id}
     * POST /admin/users/{id}/approve            approves; queues the "User Approved" notification
     * POST /admin/users/{id}/fix_details?comment=...   asks the member to fix details
     * POST /admin/users/{id}/enter_club         in the club from now (the finder works)
     * POST /admin/users/{id}/leave_club
     * POST /admin/users/{id}/likes/{other}      member id likes member other (a match if mutual)
     * POST /admin/notifications                 user_id, type, body [, client_action, linkable_id]
     * GET  /admin/reports                       reports of members
     * GET  /admin/interactions                  admin-chat interactions and post reports
     * DELETE /admin/events/{id}                the event is cancelled: it leaves GET events
     * POST /admin/reset                         everything back to the seed, the chat store too
     * POST /admin/fail?method=M&amp;path=P&amp;status=N   the next M /api/v1/P call answers N (once)
     * POST /admin/settings/{key}?value=...      sets one of the app settings
     * </pre>
     * /admin/chat/... belongs to ChatStore.
     */
    private Object admin(Req r) throws HttpError {
        List<String> s = r.seg;
        if (s.size() == 1 && s.get(0).equals("reset") && r.method.equals("POST")) {
            state = new StubState(seedText, state.origin);
            failNext.clear();
            ChatStore.reset();
            for (UserRec u : state.users.values()) syncChatUser(u);
            return new JsonObject();
        }
        if (s.size() == 1 && s.get(0).equals("fail") && r.method.equals("POST")) {
            String method = r.param("method");
            String path = r.param("path");
            int status = r.intParam("status", 500);
            if (method == null || path == null) throw new HttpError(400, "method and path are required");
            failNext.put(method.toUpperCase() + " " + path.replaceAll("^/+|/+$", ""), status);
            return new JsonObject();
        }
        if (s.size() == 2 && s.get(0).equals("settings") && r.method.equals("POST")) {
            JsonObject setting = null;
            for (JsonElement e : state.settings) {
                if (e.getAsJsonObject().get("key").getAsString().equals(s.get(1))) setting = e.getAsJsonObject();
            }
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("key", s.get(1));
                state.settings.add(setting);
            }
            setting.addProperty("value", r.param("value"));
            return setting;
        }
        if (s.size() == 2 && s.get(0).equals("codes") && r.method.equals("GET")) {
            String code = state.codes.get(StubState.normalizePhone(s.get(1)));
            if (code == null) throw new HttpError(404, "no pending code for " + s.get(1));
            return new Raw(200, "text/plain; charset=utf-8", code.getBytes(StandardCharsets.UTF_8));
        }
        if (s.size() == 1 && s.get(0).equals("users") && r.method.equals("GET")) {
            JsonArray a = new JsonArray();
            for (UserRec u : state.users.values()) a.add(adminUserJson(u));
            return a;
        }
        if (s.size() >= 2 && s.get(0).equals("users")) {
            UserRec u;
            try {
                u = member(Long.parseLong(s.get(1)));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "user id must be a number");
            }
            if (s.size() == 2 && r.method.equals("GET")) return adminUserJson(u);
            if (s.size() == 3 && r.method.equals("POST")) {
                switch (s.get(2)) {
                    case "approve":
                        state.approve(u);
                        return adminUserJson(u);
                    case "fix_details":
                        state.askToFixDetails(u, r.param("comment"));
                        return adminUserJson(u);
                    case "enter_club":
                        u.inClub = true;
                        u.lastTimeInClub = new Date();
                        return adminUserJson(u);
                    case "leave_club":
                        u.inClub = false;
                        return adminUserJson(u);
                    default:
                        break;
                }
            }
            if (s.size() == 4 && s.get(2).equals("likes") && r.method.equals("POST")) {
                UserRec other;
                try {
                    other = finderMember(u, Long.parseLong(s.get(3)));
                } catch (NumberFormatException e) {
                    throw new HttpError(400, "user id must be a number");
                }
                JsonObject o = new JsonObject();
                o.addProperty("is_match", state.interact(u, other, true));
                return o;
            }
        }
        if (s.size() == 1 && s.get(0).equals("notifications") && r.method.equals("POST")) {
            String userId = r.param("user_id");
            if (userId == null) throw new HttpError(400, "user_id is required");
            UserRec u;
            try {
                u = member(Long.parseLong(userId));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "user_id must be a number");
            }
            Long linkable = null;
            if (r.param("linkable_id") != null) {
                try {
                    linkable = Long.parseLong(r.param("linkable_id"));
                } catch (NumberFormatException e) {
                    throw new HttpError(400, "linkable_id must be a number");
                }
            }
            NotificationRec n = state.addNotification(u.id, r.param("type"), r.param("body"), r.param("client_action"),
                    r.param("required_linkable_type"), linkable, new Date());
            return state.notificationJson(n);
        }
        if (s.size() == 1 && s.get(0).equals("reports") && r.method.equals("GET")) {
            JsonArray a = new JsonArray();
            for (JsonObject o : state.reports) a.add(o);
            return a;
        }
        if (s.size() == 2 && s.get(0).equals("events") && r.method.equals("DELETE")) {
            EventRec e;
            try {
                e = state.events.remove(Long.parseLong(s.get(1)));
            } catch (NumberFormatException ex) {
                throw new HttpError(400, "event id must be a number");
            }
            if (e == null) throw new HttpError(404, "no such event");
            return new JsonObject();
        }
        if (s.size() == 1 && s.get(0).equals("interactions") && r.method.equals("GET")) {
            JsonArray a = new JsonArray();
            for (JsonObject o : state.interactions) a.add(o);
            return a;
        }
        throw new HttpError(404, "no such admin path: " + r.method + " " + r.path);
    }

    private JsonObject adminUserJson(UserRec u) {
        List<String> own = new ArrayList<>();
        for (Map.Entry<String, Long> t : state.tokens.entrySet()) if (t.getValue() == u.id) own.add(t.getKey());
        JsonObject o = state.userJson(u, own.isEmpty() ? "" : own.get(own.size() - 1));
        JsonArray tokens = new JsonArray();
        for (String t : own) tokens.add(t);
        o.add("in_app_tokens", tokens);
        o.addProperty("pending_code", state.codes.get(u.phone));
        JsonArray liked = new JsonArray();
        for (Long id : u.liked) liked.add(id);
        o.add("liked", liked);
        JsonArray passed = new JsonArray();
        for (Long id : u.passed) passed.add(id);
        o.add("passed", passed);
        JsonArray matches = new JsonArray();
        for (Long id : u.matches) matches.add(id);
        o.add("matches", matches);
        JsonArray seen = new JsonArray();
        for (Long id : u.seenStories) seen.add(id);
        o.add("seen_stories", seen);
        JsonObject device = new JsonObject();
        for (Map.Entry<String, String> d : u.device.entrySet()) device.addProperty(d.getKey(), d.getValue());
        o.add("device", device);
        return o;
    }
}
