/*
 * Stand-in for the app's backend: its in-memory state. Operator content comes from the JSON data
 * file: an object whose arrays ("banners", "news", "ads", ...) hold records under the JSON keys of
 * the app's beans, plus "config" (single values) and "users" (accounts to start with). Records
 * written through the API go into the same arrays, so later reads show them.
 */
package com.nordefen.pandaman.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final long DAY = 24L * 3600 * 1000;

    /** An account. Balances are in USDT and in the app's own coin (XMB). */
    static final class User {
        String id, mobile, password, payPassword = "", name, avatar = "", code, inviterId = "";
        String memberId = "0", realState = "0";
        double usdt, xmb;
        long created = System.currentTimeMillis(), memberUntil;

        boolean member() {
            return !"0".equals(memberId) && memberUntil > System.currentTimeMillis();
        }

        boolean real() {
            return "1".equals(realState);
        }
    }

    private static final class Session {
        final User user;
        final long until;

        Session(User user) {
            this.user = user;
            until = System.currentTimeMillis() + 30 * DAY;
        }
    }

    final JsonObject data;
    final JsonObject config;
    final List<User> users = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> deviceTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** "userId:targetId" for every like (posts, entries, news) and comment admiration. */
    final Set<String> likes = new HashSet<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 10000;

    Store(String dataFile, String host) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{host}", host)).getAsJsonObject();
        config = data.has("config") ? data.getAsJsonObject("config") : new JsonObject();
        for (JsonObject u : list("users")) {
            User user = new User();
            user.id = nextId();
            user.mobile = str(u, "mobile");
            user.password = str(u, "password");
            user.payPassword = str(u, "payPassword");
            user.name = str(u, "username");
            user.avatar = str(u, "avatar");
            user.code = u.has("invitationCode") ? str(u, "invitationCode") : newInviteCode();
            user.usdt = u.has("usdt") ? u.get("usdt").getAsDouble() : 0;
            user.xmb = u.has("xmb") ? u.get("xmb").getAsDouble() : 0;
            user.created -= (u.has("days") ? u.get("days").getAsLong() : 0) * DAY;
            user.realState = u.has("isReal") && u.get("isReal").getAsBoolean() ? "1" : "0";
            if (u.has("memberId")) {
                user.memberId = str(u, "memberId");
                user.memberUntil = System.currentTimeMillis() + u.get("memberDays").getAsLong() * DAY;
            }
            User inviter = userByCode(str(u, "inviter"));
            if (inviter != null) user.inviterId = inviter.id;
            users.add(user);
        }
        for (JsonObject s : list("searches")) searchCounts.put(str(s, "keyword"), s.get("count").getAsInt());
    }

    /** The records of one array of the data file; created empty when the file has none. */
    List<JsonObject> list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Adds a record at the head of an array (newest first) and gives it an id if it has none. */
    JsonObject add(String name, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", nextId());
        list(name);
        JsonArray arr = data.getAsJsonArray(name);
        JsonArray copy = new JsonArray();
        copy.add(record);
        copy.addAll(arr);
        data.add(name, copy);
        return record;
    }

    /** The record with this id in the named arrays (all when none is named), or a failure. */
    JsonObject find(String id, String... lists) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray() || lists.length > 0 && !Arrays.asList(lists).contains(e.getKey())) continue;
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                if (r.isJsonObject() && id.equals(str(r.getAsJsonObject(), "id"))) return r.getAsJsonObject();
            }
        }
        throw new Backend.Fail("内容不存在或已删除");
    }

    List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (keep.test(o)) out.add(o);
        return out;
    }

    /** Keeps the records whose field equals the value; an empty value keeps all. */
    List<JsonObject> where(List<JsonObject> in, String field, String value) {
        return value.isEmpty() ? in : filter(in, o -> value.equals(str(o, field)));
    }

    /** Keeps the records whose text fields contain the keyword; an empty keyword keeps all. */
    List<JsonObject> matching(List<JsonObject> in, String keyword, String... fields) {
        return keyword.isEmpty() ? in : filter(in, o -> {
            for (String f : fields) if (str(o, f).contains(keyword)) return true;
            return false;
        });
    }

    String config(String key) {
        return str(config, key);
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int count(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static void bump(JsonObject o, String key, int by) {
        o.addProperty(key, Math.max(0, count(o, key) + by));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String money(double v) {
        return String.format("%.3f", v);
    }

    // ---- accounts ----

    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByCode(String code) {
        for (User u : users) if (!code.isEmpty() && code.equalsIgnoreCase(u.code)) return u;
        return null;
    }

    List<User> invitees(User u) {
        List<User> out = new ArrayList<>();
        for (User v : users) if (u.id.equals(v.inviterId)) out.add(v);
        return out;
    }

    String newInviteCode() {
        String code;
        do {
            code = Long.toString(60466176L + (long) (random.nextDouble() * 2116316160L), 36).toUpperCase();
        } while (userByCode(code) != null);
        return code;
    }

    /** Issues an SMS code for the phone, prints it and keeps it for checking. */
    void issueSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
    }

    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Backend.Fail("短信验证码错误");
        smsCodes.remove(mobile);
    }

    String pictureCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    /** Opens a session for the user; calls from the same device without a token use it too. */
    String login(User u, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u));
        deviceTokens.put(device, token);
        return token;
    }

    void logout(String token, String device) {
        sessions.remove(token);
        deviceTokens.remove(device);
    }

    /** The user of a token, or of the device's session when the call carries no token. */
    User session(String token, String device) {
        if (token.isEmpty()) token = String.valueOf(deviceTokens.get(device));
        Session s = sessions.get(token);
        if (s == null || s.until < System.currentTimeMillis()) return null;
        deviceTokens.put(device, token);
        return s.user;
    }

    /** The grade (level) record a user has reached, from "grades" in the data file. */
    JsonObject grade(User u, int offset) {
        List<JsonObject> grades = list("grades");
        int real = 0, members = 0;
        for (User v : invitees(u)) {
            if (v.real()) real++;
            if (v.member()) members++;
        }
        int at = 0;
        for (int i = 0; i < grades.size(); i++) {
            JsonObject g = grades.get(i);
            if (real >= count(g, "realNameNum") && members >= count(g, "memberNum")) at = i;
        }
        if (grades.isEmpty()) return new JsonObject();
        return grades.get(Math.min(grades.size() - 1, at + offset));
    }

    /** The VIP type the user holds, or null. */
    JsonObject vip(User u) {
        if (!u.member()) return null;
        for (JsonObject t : list("vipTypes")) if (u.memberId.equals(str(t, "id"))) return t;
        return null;
    }

    boolean liked(User u, String id) {
        return u != null && likes.contains(u.id + ":" + id);
    }
}
