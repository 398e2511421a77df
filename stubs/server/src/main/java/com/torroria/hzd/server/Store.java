package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state, in memory: named tables of JSON records (users, goods, orders, wallets, cards,
 * invoices, policies, messages, ...), the SMS codes issued and the uploaded objects. A fresh
 * store holds only what seed.json gives a first start (goods types, truck types and lengths,
 * regions, adverts, helper icons, the version list). Callers lock the store while they use it.
 */
public final class Store {
    /** How long an SMS code stays good, and how many wrong tries void it. */
    static final long CODE_TTL_MS = 5 * 60 * 1000L;
    static final int CODE_TRIES = 5;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Integer> codeMisses = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 10000;

    /** A store holding the seed data only. */
    static Store seeded() {
        Store s = new Store();
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json missing from the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String name : seed.keySet()) {
            List<JsonObject> rows = s.table(name);
            for (JsonElement e : seed.getAsJsonArray(name)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return s;
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The first record whose field has the value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (value.equals(Json.str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The records whose field has the value, newest first. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> t = table(table);
        for (int i = t.size() - 1; i >= 0; i--) {
            if (value != null && value.equals(Json.str(t.get(i), field))) {
                out.add(t.get(i));
            }
        }
        return out;
    }

    /** Adds the record, giving it a new id under idField when it has none. */
    public JsonObject insert(String table, JsonObject row, String idField) {
        if (Json.str(row, idField).isEmpty()) {
            row.addProperty(idField, nextId());
        }
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, String field, String value) {
        JsonObject o = find(table, field, value);
        return o != null && table(table).remove(o);
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A time given in ms since 1970, as now() writes times. */
    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Issues a new six-digit code to the phone number; the older one no longer counts. */
    public String issueCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, new String[]{code, String.valueOf(System.currentTimeMillis())});
        codeMisses.remove(tel);
        System.out.println("[server] SMS code for " + tel + ": " + code);
        return code;
    }

    /** Checks a code sent back for the phone number; a right code is used up. */
    public boolean takeCode(String tel, String code) {
        String[] c = codes.get(tel);
        if (c == null || code == null || code.isEmpty()) {
            return false;
        }
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL_MS) {
            codes.remove(tel);
            return false;
        }
        if (!c[0].equals(code)) {
            int misses = codeMisses.containsKey(tel) ? codeMisses.get(tel) + 1 : 1;
            codeMisses.put(tel, misses);
            if (misses >= CODE_TRIES) {
                codes.remove(tel);
            }
            return false;
        }
        codes.remove(tel);
        codeMisses.remove(tel);
        return true;
    }

    public String lastCode(String tel) {
        String[] c = codes.get(tel);
        return c == null ? null : c[0];
    }

    /** The signed-up shipper with this id (fbzId, userId), or null. */
    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    public JsonObject userByTel(String tel) {
        return find("users", "tel", tel);
    }

    /** One uploaded object: its bytes, content type and ETag (the bytes' MD5 in hex). */
    public static final class StoredObject {
        final byte[] bytes;
        final String contentType;
        final String etag;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    public void putObject(String key, StoredObject object) {
        objects.put(key, object);
    }

    /** The object uploaded at key, or null. */
    public StoredObject object(String key) {
        return objects.get(key);
    }
}
