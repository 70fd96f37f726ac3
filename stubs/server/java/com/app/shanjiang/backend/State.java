/* Backend stand-in: the in-memory state, seeded from backend/seed.json (catalogue data) plus users and
 * what each user does (cart, addresses, favourites, history, orders, messages...), kept per user. */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class State {

    /** A registered user and the collections the app fills for them. */
    public static class User {
        public String id;
        public String phone;
        public String password;
        public String token;
        public final JSONObject data = new JSONObject(true);

        /** A named per-user list (created empty on first use), e.g. "cart", "orders", "addresses". */
        public synchronized JSONArray list(String name) {
            JSONArray list = data.getJSONArray(name);
            if (list == null) {
                list = new JSONArray();
                data.put(name, list);
            }
            return list;
        }
    }

    /** Catalogue data from the seed file: categories, brands, goods, specials, templates, regions... */
    public final JSONObject seed;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** What the statistics and click uploads sent (path, time, params), and the log records reported, in order. */
    public final JSONArray stats = new JSONArray();
    public final JSONArray logs = new JSONArray();
    /** Feedback sent without a login. */
    public final JSONArray feedback = new JSONArray();
    /** Uploaded pictures kept by their image name (the part of the img/ path after it), served as they came. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    private State(JSONObject seed) {
        this.seed = seed;
    }

    static State seeded() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            String text = in == null ? "{}" : new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            return new State(JSON.parseObject(text));
        }
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        for (User u : users.values()) {
            if (u.token != null && u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User register(String phone, String password) {
        User u = new User();
        u.id = String.valueOf(nextId());
        u.phone = phone;
        u.password = password;
        u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        return u;
    }

    /** The seed's list of the given name (empty when the seed has none). */
    public JSONArray seedList(String name) {
        JSONArray list = seed.getJSONArray(name);
        return list == null ? new JSONArray() : list;
    }
}
