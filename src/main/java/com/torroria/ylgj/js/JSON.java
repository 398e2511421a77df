package com.torroria.ylgj.js;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper over JSONObject whose reads never throw: a missing key reads as "", a string that is not
 * a JSON object gives an empty object.
 * @see JSONList
 * @see LoadJSON
 */
public class JSON {

    static final String TAG = "JSON";

    private JSONObject json;

    public JSON(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSON(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "not a JSON object: " + json);
            this.json = new JSONObject();
        }
    }

    /**
     * The value under the key as text; a nested object or array comes back as its JSON text, a
     * missing key or JSON null as "".
     */
    public String getString(String key) {
        if (!json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public JSONObject getObject() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
