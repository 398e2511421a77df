package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * One decoded request: the normalised path and every value the app sent, merged into one object
 * (query parameters, form fields, then the JSON body's fields; a {"data": ciphertext} body is
 * decrypted first). Handlers read values by the names the app's beans use.
 */
public final class Req {
    public final String method;
    public final String path;
    /** The host and port the app reached the server by, for links back to it. */
    public String host = "localhost";
    public final JsonObject params = new JsonObject();
    /** The JSON body as sent (after decryption), or null. */
    public JsonElement body;

    Req(String method, String path, String query, String contentType, String rawBody, String key) {
        this.method = method;
        this.path = path;
        parseForm(query);
        if (rawBody == null || rawBody.trim().isEmpty()) {
            return;
        }
        String t = rawBody.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                body = new JsonParser().parse(t);
            } catch (RuntimeException e) {
                return;
            }
            if (body.isJsonObject()) {
                JsonObject o = body.getAsJsonObject();
                JsonElement data = o.get("data");
                if (o.size() == 1 && data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                    String plain = Crypto.decrypt(data.getAsString(), key);
                    if (plain != null) {
                        try {
                            body = new JsonParser().parse(plain);
                        } catch (RuntimeException e) {
                            body = new JsonPrimitive(plain);
                        }
                    }
                }
            }
            if (body.isJsonObject()) {
                for (String k : body.getAsJsonObject().keySet()) {
                    params.add(k, body.getAsJsonObject().get(k));
                }
            }
        } else if (contentType == null || contentType.contains("form")) {
            parseForm(t);
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The value as text, or "" when absent or null. */
    public String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The first of the names that has a value, or "". */
    public String first(String... names) {
        for (String n : names) {
            String v = str(n);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    public int num(String name, int dflt) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public double dbl(String name, double dflt) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public JsonObject obj() {
        return params;
    }

    /** An absolute link back to this server for a path of its own, e.g. "static/splash.png". */
    public String link(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://" + host + "/" + path;
    }
}
