// Part of the stub backend (stubs/src/stubbackend/StubBackend.java), which stands in for the app's
// servers: the backend's data, seeded from stubs/seed.json and changed by the calls.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the backend knows: members and their finder profiles, likes and matches, sign-in
 * codes and tokens, notifications, the club's content (settings, events, photos, stories, ads),
 * uploads and reports. Callers hold the instance's lock (every StubBackend handler does).
 */
final class StubState {

    static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    final String origin;
    private final SecureRandom random = new SecureRandom();

    // ---- club content, from the seed
    final JsonArray settings;
    final JsonArray buttonImages;
    final JsonArray aboutUs;
    final JsonArray djs;
    final Map<Long, JsonObject> cities = new LinkedHashMap<>();
    final Map<Integer, String> genres = new LinkedHashMap<>();
    final Map<Long, EventRec> events = new LinkedHashMap<>();
    final Map<Long, CategoryRec> categories = new LinkedHashMap<>();
    final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    final List<StoryRec> stories = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    final Map<String, Integer> adTurn = new HashMap<>();
    final List<AdminCategoryRec> adminCategories = new ArrayList<>();
    final Map<String, Integer> notificationTypes = new LinkedHashMap<>();

    // ---- members and what they do
    final Map<Long, UserRec> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> eventerTokens = new HashMap<>();
    final List<NotificationRec> notifications = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> interactions = new ArrayList<>();

    // ---- files: uploads by path under files/, and the upload slots handed out
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    final Map<String, String> uploadSlots = new HashMap<>();

    private long nextUserId = 1;
    private long nextPhotoId = 1;
    private long nextNotificationId = 1;

    StubState(String seedText, String origin) {
        this.origin = origin;
        JsonObject seed = new JsonParser().parse(seedText.replace("{origin}", origin)).getAsJsonObject();
        resolveDates(seed);

        settings = array(seed, "settings");
        buttonImages = array(seed, "button_images");
        aboutUs = array(seed, "about_us_info");
        djs = array(seed, "djs");
        for (JsonElement e : array(seed, "cities")) {
            JsonObject c = e.getAsJsonObject();
            cities.put(c.get("id").getAsLong(), c);
        }
        for (JsonElement e : array(seed, "genres")) {
            JsonObject g = e.getAsJsonObject();
            genres.put(g.get("code").getAsInt(), g.get("name").getAsString());
        }
        for (JsonElement e : array(seed, "notification_types")) {
            notificationTypes.put(e.getAsString(), notificationTypes.size() + 1);
        }
        for (JsonElement e : array(seed, "events")) {
            EventRec ev = new EventRec(e.getAsJsonObject());
            events.put(ev.id, ev);
        }
        for (JsonElement e : array(seed, "photo_categories")) {
            JsonObject c = e.getAsJsonObject();
            CategoryRec cat = new CategoryRec();
            cat.id = c.get("id").getAsLong();
            cat.name = str(c, "name");
            cat.partyDate = date(c, "party_date");
            for (JsonElement p : array(c, "posts")) {
                JsonObject post = p.getAsJsonObject();
                posts.put(post.get("id").getAsLong(), post);
                cat.postIds.add(post.get("id").getAsLong());
            }
            categories.put(cat.id, cat);
        }
        for (JsonElement e : array(seed, "stories")) {
            JsonObject s = e.getAsJsonObject();
            StoryRec st = new StoryRec();
            st.id = s.get("id").getAsLong();
            st.uri = str(s, "uri");
            st.fileType = str(s, "file_type");
            st.duration = s.has("duration") ? s.get("duration").getAsLong() : 0;
            stories.add(st);
        }
        for (JsonElement e : array(seed, "ads")) {
            ads.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "users")) {
            UserRec u = userFromSeed(e.getAsJsonObject());
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        // Mutual likes in the seed are matches from the start.
        for (UserRec u : users.values()) {
            for (Long other : u.liked) {
                UserRec o = users.get(other);
                if (o != null && o.liked.contains(u.id)) u.matches.add(o.id);
            }
        }
        for (JsonElement e : array(seed, "admin_chat_categories")) {
            JsonObject c = e.getAsJsonObject();
            AdminCategoryRec a = new AdminCategoryRec();
            a.id = c.get("id").getAsLong();
            a.category = str(c, "category");
            a.logo = str(c, "logo");
            a.userId = c.get("user_id").getAsLong();
            adminCategories.add(a);
        }
        for (JsonElement e : array(seed, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            addNotification(n.get("user_id").getAsLong(), str(n, "type"), str(n, "body"),
                    str(n, "client_action"), str(n, "required_linkable_type"),
                    n.has("linkable_id") ? n.get("linkable_id").getAsLong() : null,
                    n.has("created_at") ? date(n, "created_at") : new Date());
            NotificationRec last = notifications.get(notifications.size() - 1);
            last.read = n.has("is_read") && n.get("is_read").getAsBoolean();
        }
    }

    // ------------------------------------------------------------------ records

    static final class UserRec {
        long id;
        String phone;
        String firstName;
        String lastName;
        String gender;
        Date dateOfBirth;
        Long cityId;
        String thumbnail;
        boolean approved;
        boolean shouldFixDetails;
        String registrationComment;
        int rank;
        boolean inClub;
        Date lastTimeInClub;
        boolean adminChatUser;
        boolean notificationsEnabled;
        boolean statusVisible = true;
        boolean allowsSms;
        String sendbirdToken;
        final List<Integer> genreCodes = new ArrayList<>();
        final List<Long> couponEventIds = new ArrayList<>();
        final List<String> badges = new ArrayList<>();
        ProfileRec profile;
        boolean likesNewUsers;
        final Set<Long> liked = new LinkedHashSet<>();
        final Set<Long> passed = new LinkedHashSet<>();
        final Set<Long> matches = new LinkedHashSet<>();
        final Set<Long> seenStories = new LinkedHashSet<>();
        final Map<String, String> device = new LinkedHashMap<>();
        final Map<Long, Date> lastInteraction = new HashMap<>();
    }

    static final class ProfileRec {
        String description;
        boolean enabled;
        String interestedInGender = "any";
        int minAge = 18;
        int maxAge = 99;
        final List<PhotoRec> photos = new ArrayList<>();
    }

    static final class PhotoRec {
        long id;
        String uri;
        boolean approved = true;
    }

    static final class EventRec {
        final long id;
        final String title;
        final String thumbnail;
        final String eventUrl;
        final Date date;
        final Date endDate;

        EventRec(JsonObject o) {
            id = o.get("id").getAsLong();
            title = str(o, "title");
            thumbnail = str(o, "thumbnail");
            eventUrl = str(o, "event_url");
            date = date(o, "event_date");
            endDate = date(o, "event_end_date");
        }
    }

    static final class CategoryRec {
        long id;
        String name;
        Date partyDate;
        final List<Long> postIds = new ArrayList<>();
    }

    static final class StoryRec {
        long id;
        String uri;
        String fileType;
        long duration;
    }

    static final class AdminCategoryRec {
        long id;
        String category;
        String logo;
        long userId;
    }

    static final class NotificationRec {
        long id;
        long userId;
        String type;
        String body;
        String clientAction;
        String requiredLinkableType;
        Long linkableId;
        Date createdAt;
        boolean read;
        boolean seen;
    }

    // ------------------------------------------------------------------ members

    private UserRec userFromSeed(JsonObject o) {
        UserRec u = new UserRec();
        u.id = o.get("id").getAsLong();
        u.phone = normalizePhone(str(o, "phone"));
        u.firstName = str(o, "first_name");
        u.lastName = str(o, "last_name");
        u.gender = str(o, "gender");
        u.dateOfBirth = date(o, "date_of_birth");
        u.cityId = o.has("city_id") ? o.get("city_id").getAsLong() : null;
        u.thumbnail = str(o, "thumbnail");
        u.approved = bool(o, "is_approved");
        u.shouldFixDetails = bool(o, "should_fix_details");
        u.registrationComment = str(o, "registration_comment");
        u.rank = o.has("rank") ? o.get("rank").getAsInt() : 0;
        u.inClub = bool(o, "is_in_the_club");
        u.lastTimeInClub = date(o, "last_time_in_club");
        u.adminChatUser = bool(o, "is_admin_chat_user");
        u.notificationsEnabled = bool(o, "is_notifications_enabled");
        u.statusVisible = !o.has("is_status_visible") || bool(o, "is_status_visible");
        u.likesNewUsers = bool(o, "likes_new_users");
        u.sendbirdToken = o.has("sendbird_access_token") ? str(o, "sendbird_access_token") : newSecret("sb");
        for (JsonElement g : array(o, "genre_codes")) u.genreCodes.add(g.getAsInt());
        for (JsonElement c : array(o, "coupon_event_ids")) u.couponEventIds.add(c.getAsLong());
        for (JsonElement b : array(o, "badges")) u.badges.add(b.getAsString());
        for (JsonElement l : array(o, "likes")) u.liked.add(l.getAsLong());
        if (o.has("in_app_token")) tokens.put(str(o, "in_app_token"), u.id);
        if (o.has("finder_profile")) {
            JsonObject p = o.getAsJsonObject("finder_profile");
            ProfileRec pr = new ProfileRec();
            pr.description = str(p, "description");
            pr.enabled = bool(p, "is_enabled");
            if (p.has("interested_in_gender")) pr.interestedInGender = str(p, "interested_in_gender");
            if (p.has("interested_in_min_age")) pr.minAge = p.get("interested_in_min_age").getAsInt();
            if (p.has("interested_in_max_age")) pr.maxAge = p.get("interested_in_max_age").getAsInt();
            for (JsonElement ph : array(p, "photos")) {
                PhotoRec photo = new PhotoRec();
                JsonObject po = ph.getAsJsonObject();
                photo.id = po.has("id") ? po.get("id").getAsLong() : nextPhotoId;
                photo.uri = str(po, "uri");
                nextPhotoId = Math.max(nextPhotoId, photo.id + 1);
                pr.photos.add(photo);
            }
            u.profile = pr;
        }
        return u;
    }

    UserRec byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    UserRec byPhone(String phone) {
        String p = normalizePhone(phone);
        for (UserRec u : users.values()) {
            if (p != null && p.equals(u.phone)) return u;
        }
        return null;
    }

    /** A new member from the sign-up form: pending approval, liked by the members who like newcomers. */
    UserRec createUser(String phone) {
        UserRec u = new UserRec();
        u.id = nextUserId++;
        u.phone = normalizePhone(phone);
        u.sendbirdToken = newSecret("sb");
        u.profile = new ProfileRec();
        users.put(u.id, u);
        for (UserRec other : users.values()) {
            if (other.likesNewUsers && other.id != u.id) other.liked.add(u.id);
        }
        return u;
    }

    /** Makes a 4-digit code for the phone, replacing any earlier one. */
    String newCode(String phone) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        codes.put(normalizePhone(phone), code);
        return code;
    }

    /** Checks and uses up the phone's code; on success the member gets a fresh token. */
    String login(UserRec u, String code) {
        String expected = codes.get(u.phone);
        if (expected == null || !expected.equals(code == null ? null : code.trim())) return null;
        codes.remove(u.phone);
        String token = newSecret("tok");
        tokens.put(token, u.id);
        return token;
    }

    String newSecret(String prefix) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix).append('-');
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    /**
     * Phones are kept in the local form the app shows ("0501234567"): "+972501234567",
     * "972501234567" and "501234567" all become that; other numbers keep their digits.
     */
    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String p = phone.replaceAll("[^0-9]", "");
        if (p.startsWith("972") && p.length() > 9) p = "0" + p.substring(3);
        else if (p.length() == 9 && !p.startsWith("0")) p = "0" + p;
        return p.isEmpty() ? null : p;
    }

    /** Whether the member may use the finder now: in the club, within the hours the settings allow. */
    boolean finderAllowed(UserRec u) {
        if (!u.inClub) return false;
        if (u.lastTimeInClub == null) return true;
        int hours = 8;
        String v = setting("finder_usable_hours_after_enter_club");
        if (v != null) {
            try {
                hours = Integer.parseInt(v.trim());
            } catch (NumberFormatException ignored) {
                // keep the default
            }
        }
        return System.currentTimeMillis() - u.lastTimeInClub.getTime() <= hours * 3600_000L;
    }

    String setting(String key) {
        for (JsonElement e : settings) {
            JsonObject s = e.getAsJsonObject();
            if (key.equals(str(s, "key"))) return str(s, "value");
        }
        return null;
    }

    /** Members the finder offers u: approved, finder on, not yet liked, passed or matched, who fit u's wishes. */
    List<UserRec> leads(UserRec u, int max) {
        List<UserRec> out = new ArrayList<>();
        ProfileRec mine = u.profile;
        for (UserRec o : users.values()) {
            if (out.size() >= max) break;
            if (o.id == u.id || !o.approved || o.adminChatUser || o.profile == null || !o.profile.enabled) continue;
            if (u.liked.contains(o.id) || u.passed.contains(o.id) || u.matches.contains(o.id)) continue;
            if (mine != null) {
                String want = mine.interestedInGender;
                if (("male".equals(want) || "female".equals(want)) && !want.equals(o.gender)) continue;
                int age = age(o.dateOfBirth);
                if (age >= 0 && mine.maxAge > 0 && (age < mine.minAge || age > mine.maxAge)) continue;
            }
            out.add(o);
        }
        return out;
    }

    /** u's like or pass on o; returns whether it made a match. */
    boolean interact(UserRec u, UserRec o, boolean like) {
        if (!like) {
            u.liked.remove(o.id);
            u.passed.add(o.id);
            return false;
        }
        u.passed.remove(o.id);
        u.liked.add(o.id);
        if (o.liked.contains(u.id) && !u.matches.contains(o.id)) {
            u.matches.add(o.id);
            o.matches.add(u.id);
            addNotification(o.id, "finder_match", "You and " + u.firstName + " like each other",
                    "finder_match", "User", u.id, new Date());
            return true;
        }
        return u.matches.contains(o.id);
    }

    /** Ends a match (or a like) from u's side: the pair leaves both match lists and o is passed. */
    boolean unmatch(UserRec u, UserRec o) {
        boolean had = u.matches.remove(o.id);
        o.matches.remove(u.id);
        u.liked.remove(o.id);
        u.passed.add(o.id);
        return had;
    }

    void approve(UserRec u) {
        u.approved = true;
        u.shouldFixDetails = false;
        u.registrationComment = null;
        addNotification(u.id, "approved", "Welcome! Your membership was approved", "User Approved", "User", u.id, new Date());
    }

    void askToFixDetails(UserRec u, String comment) {
        u.approved = false;
        u.shouldFixDetails = true;
        u.registrationComment = comment;
        addNotification(u.id, "fix_details", comment == null ? "Please fix your details" : comment,
                "Fix User Details", "User", u.id, new Date());
    }

    NotificationRec addNotification(long userId, String type, String body, String clientAction,
                                    String requiredLinkableType, Long linkableId, Date createdAt) {
        NotificationRec n = new NotificationRec();
        n.id = nextNotificationId++;
        n.userId = userId;
        n.type = type == null ? "free_text" : type;
        n.body = body;
        n.clientAction = clientAction;
        n.requiredLinkableType = requiredLinkableType;
        n.linkableId = linkableId;
        n.createdAt = createdAt;
        if (!notificationTypes.containsKey(n.type)) notificationTypes.put(n.type, notificationTypes.size() + 1);
        notifications.add(n);
        return n;
    }

    List<NotificationRec> notificationsOf(UserRec u) {
        List<NotificationRec> out = new ArrayList<>();
        for (NotificationRec n : notifications) {
            if (n.userId == u.id) out.add(n);
        }
        Collections.sort(out, (a, b) -> b.createdAt.compareTo(a.createdAt));
        return out;
    }

    // ------------------------------------------------------------------ files

    /** A fresh upload slot under the folder the app expects for the kind of file. */
    String uploadSlot(String fileType) {
        String folder;
        if ("user".equals(fileType)) {
            folder = "uploads/users/";
        } else if ("finder_profile".equals(fileType)) {
            folder = "finder_profiles/";
        } else {
            String safe = fileType == null ? "" : fileType.replaceAll("[^A-Za-z0-9_-]", "");
            folder = "uploads/" + (safe.isEmpty() ? "misc" : safe) + "/";
        }
        String path = folder + newSecret("img").substring(4) + ".jpg";
        String sig = newSecret("sig").substring(4);
        uploadSlots.put(path, sig);
        return origin + "files/" + path + "?sig=" + sig;
    }

    /**
     * A picture the app names: a full URL stays; a bare file name is the upload of that name in
     * folder, which must have been uploaded. Returns null for an unknown name.
     */
    String resolveUpload(String folder, String value) {
        if (value == null || value.isEmpty()) return null;
        if (value.contains("://")) return value;
        String path = folder + value;
        return uploads.containsKey(path) ? origin + "files/" + path : null;
    }

    // ------------------------------------------------------------------ JSON the app reads

    JsonObject userJson(UserRec u, String ownToken) {
        boolean self = ownToken != null;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("gender", u.gender);
        o.addProperty("thumbnail", u.thumbnail);
        o.addProperty("is_approved", u.approved);
        o.addProperty("is_in_the_club", u.inClub);
        o.addProperty("is_admin_chat_user", u.adminChatUser);
        o.add("last_time_in_club", dateJson(u.lastTimeInClub));
        o.add("date_of_birth", dateJson(u.dateOfBirth));
        o.add("city", u.cityId == null || !cities.containsKey(u.cityId) ? JsonNull.INSTANCE : cities.get(u.cityId));
        o.addProperty("rank", u.rank);
        o.addProperty("is_status_visible", u.statusVisible);
        o.addProperty("findme_enabled", u.profile != null && u.profile.enabled);
        JsonArray badges = new JsonArray();
        for (String b : u.badges) {
            JsonObject badge = new JsonObject();
            badge.addProperty("thumbnail", b);
            badges.add(badge);
        }
        o.add("badges", badges);
        JsonArray gs = new JsonArray();
        for (Integer code : u.genreCodes) {
            JsonObject g = new JsonObject();
            g.addProperty("code", code);
            g.addProperty("name", genres.get(code));
            gs.add(g);
        }
        o.add("genres", gs);
        o.add("finder_profile", u.profile == null ? JsonNull.INSTANCE : profileJson(u));
        if (self) {
            o.addProperty("in_app_token", ownToken);
            o.addProperty("phone", u.phone);
            o.addProperty("sendbird_access_token", u.sendbirdToken);
            o.addProperty("should_fix_details", u.shouldFixDetails);
            o.addProperty("registration_comment", u.registrationComment);
            o.addProperty("is_notifications_enabled", u.notificationsEnabled);
            JsonArray coupons = new JsonArray();
            for (Long eventId : u.couponEventIds) {
                EventRec ev = events.get(eventId);
                if (ev == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", u.id * 1000 + eventId);
                c.add("event", eventJson(ev));
                coupons.add(c);
            }
            o.add("coupons", coupons);
        }
        return o;
    }

    JsonObject profileJson(UserRec u) {
        ProfileRec p = u.profile;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("first_name", u.firstName);
        o.add("date_of_birth", dateJson(u.dateOfBirth));
        o.add("city", u.cityId == null || !cities.containsKey(u.cityId) ? JsonNull.INSTANCE : cities.get(u.cityId));
        o.addProperty("description", p.description);
        o.add("photos", photosJson(u));
        o.addProperty("is_enabled", p.enabled);
        o.addProperty("interested_in_gender", p.interestedInGender);
        o.addProperty("interested_in_min_age", p.minAge);
        o.addProperty("interested_in_max_age", p.maxAge);
        return o;
    }

    JsonArray photosJson(UserRec u) {
        JsonArray a = new JsonArray();
        for (PhotoRec ph : u.profile.photos) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ph.id);
            o.addProperty("uri", ph.uri);
            o.addProperty("is_approved", ph.approved);
            o.addProperty("profile_id", u.id);
            a.add(o);
        }
        return a;
    }

    long newPhotoId() {
        return nextPhotoId++;
    }

    JsonObject eventJson(EventRec e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("title", e.title);
        o.addProperty("thumbnail", e.thumbnail);
        o.addProperty("event_url", e.eventUrl);
        o.add("event_date", dateJson(e.date));
        o.add("event_end_date", dateJson(e.endDate));
        return o;
    }

    JsonObject categoryJson(CategoryRec c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.add("party_date", dateJson(c.partyDate));
        return o;
    }

    JsonObject notificationJson(NotificationRec n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("body", n.body);
        o.add("created_at", dateJson(n.createdAt));
        o.addProperty("is_read", n.read);
        o.addProperty("is_seen", n.seen);
        JsonObject type = new JsonObject();
        type.addProperty("id", notificationTypes.get(n.type));
        type.addProperty("name", n.type);
        o.add("notification_type", type);
        if (n.clientAction != null) {
            JsonObject action = new JsonObject();
            action.addProperty("name", n.clientAction);
            action.addProperty("required_linkable_type", n.requiredLinkableType);
            o.add("client_action", action);
        } else {
            o.add("client_action", JsonNull.INSTANCE);
        }
        if (n.linkableId != null) o.addProperty("linkable_id", n.linkableId);
        else o.add("linkable_id", JsonNull.INSTANCE);
        return o;
    }

    JsonObject adminCategoryJson(AdminCategoryRec a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("category", a.category);
        o.addProperty("logo", a.logo);
        UserRec staff = users.get(a.userId);
        o.add("user", staff == null ? JsonNull.INSTANCE : userJson(staff, null));
        return o;
    }

    JsonObject storyJson(StoryRec s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("uri", s.uri);
        o.addProperty("file_type", s.fileType);
        o.addProperty("duration", s.duration);
        return o;
    }

    // ------------------------------------------------------------------ dates

    static JsonElement dateJson(Date d) {
        if (d == null) return JsonNull.INSTANCE;
        SimpleDateFormat f = new SimpleDateFormat(UTC_FORMAT, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new com.google.gson.JsonPrimitive(f.format(d));
    }

    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-])(\\d+)([dhm]))*");
    private static final Pattern RELATIVE_PART = Pattern.compile("([+-])(\\d+)([dhm])");

    /**
     * Reads the date forms the app sends and the seed holds: ISO 8601 with or without
     * milliseconds and zone, Date.toString() ("Tue May 01 00:00:00 GMT 1990"), a plain
     * "yyyy-MM-dd", and in the seed "now", "now-2d", "now+3h", "now+1d-2h". Null when none fits.
     */
    static Date parseDate(String s) {
        if (s == null) return null;
        s = s.trim();
        if (s.isEmpty()) return null;
        if (RELATIVE.matcher(s).matches()) {
            Calendar c = Calendar.getInstance();
            Matcher m = RELATIVE_PART.matcher(s);
            while (m.find()) {
                int n = Integer.parseInt(m.group(2)) * ("-".equals(m.group(1)) ? -1 : 1);
                c.add("d".equals(m.group(3)) ? Calendar.DAY_OF_MONTH : "h".equals(m.group(3)) ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, n);
            }
            return c.getTime();
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ssZ", "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "MMM d, yyyy h:mm:ss a"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            if (!p.contains("X") && !p.contains("Z") && !p.contains("z")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(s, pos);
                if (d != null && pos.getIndex() == s.length()) return d;
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        // Date.toString() with a zone name this JVM does not know: read it without the zone.
        Matcher m = Pattern.compile("\\w{3} (\\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2}) \\S+ (\\d{4})").matcher(s);
        if (m.matches()) {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd HH:mm:ss yyyy", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(m.group(1) + " " + m.group(2));
            } catch (ParseException ignored) {
                // unreadable
            }
        }
        return null;
    }

    static int age(Date dateOfBirth) {
        if (dateOfBirth == null) return -1;
        Calendar b = Calendar.getInstance();
        b.setTime(dateOfBirth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
        return age;
    }

    /** Turns the seed's relative dates ("now-2d") in date fields into ISO text, everywhere in the tree. */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("now")
                        && (entry.getKey().endsWith("_date") || entry.getKey().endsWith("_at")
                        || entry.getKey().equals("last_time_in_club") || entry.getKey().equals("date_of_birth"))) {
                    entry.setValue(dateJson(parseDate(v.getAsString())));
                } else {
                    resolveDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolveDates(x);
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static Date date(JsonObject o, String key) {
        return parseDate(str(o, key));
    }
}
