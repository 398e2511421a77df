package com.torroria.hzd.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * The answers' shapes: the envelope {"state":0,"message":...,"data":...} most callers read, its
 * legacy "1 means success" form (api.md §3.2), and a page of rows ({"rows":[...],"total":n}).
 */
public final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    public static JsonObject ok(Object data) {
        return envelope(0, "操作成功", data);
    }

    public static JsonObject ok(String message, Object data) {
        return envelope(0, message, data);
    }

    public static JsonObject fail(String message) {
        return envelope(1, message, null);
    }

    /** Success for the legacy wallet and order calls, which test state == 1. */
    public static JsonObject legacyOk(String message, Object data) {
        return envelope(1, message, data);
    }

    /** Failure for the legacy calls: any state but 1. */
    public static JsonObject legacyFail(String message) {
        return envelope(0, message, null);
    }

    public static JsonObject envelope(int state, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", tree(data));
        }
        return o;
    }

    public static JsonElement tree(Object data) {
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof Boolean) {
            return new JsonPrimitive((Boolean) data);
        }
        if (data instanceof Number) {
            return new JsonPrimitive((Number) data);
        }
        if (data instanceof String) {
            return new JsonPrimitive((String) data);
        }
        return GSON.toJsonTree(data);
    }

    /** One page (numbered from 1) of the rows, as {"rows":[...],"total":n,"pageNum":p,"pageSize":s}. */
    public static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 1) {
            pageSize = 20;
        }
        JsonArray rows = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            rows.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        return o;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v != null) {
                o.add((String) keyValues[i], tree(v));
            }
        }
        return o;
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
