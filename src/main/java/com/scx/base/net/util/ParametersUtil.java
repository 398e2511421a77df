package com.scx.base.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds request bodies from parallel arrays of keys and values.
 */
public class ParametersUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private ParametersUtil() {
    }

    /**
     * A flat JSON object pairing keys and values by position; numbers and booleans stay JSON
     * numbers and booleans, other values go through Gson, and null values are left out.
     */
    public static RequestBody createJsonBody(String[] keys, Object... values) {
        JsonObject json = new JsonObject();
        int n = values == null ? 0 : Math.min(keys.length, values.length);
        for (int i = 0; i < n; i++) {
            Object value = values[i];
            if (value == null) {
                continue;
            }
            if (value instanceof Number) {
                json.addProperty(keys[i], (Number) value);
            } else if (value instanceof Boolean) {
                json.addProperty(keys[i], (Boolean) value);
            } else if (value instanceof CharSequence || value instanceof Character) {
                json.addProperty(keys[i], value.toString());
            } else {
                json.add(keys[i], GSON.toJsonTree(value));
            }
        }
        return RequestBody.create(JSON, GSON.toJson(json));
    }
}
