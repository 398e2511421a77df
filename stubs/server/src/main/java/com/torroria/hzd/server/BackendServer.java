package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend, which can't be had: one small HTTP server on this machine
 * (localhost) that serves the paths the app calls (shared/inventory/api.md), with or without the
 * "ylh-api/" prefix and with repeated slashes folded, and answers in the envelope each caller
 * expects. It keeps its state in memory ({@link Store}), seeded from seed.json: what one call
 * stores, later calls return. It is also the object store the app's OSS uploads go to (PUT of
 * /objectKey, served back on GET). Unmatched requests are logged with their bodies.
 *
 * <p>Settings (system property, else environment variable): hzd.server.port / HZD_SERVER_PORT
 * (default 8089) and hzd.server.key / HZD_SERVER_KEY, the key the sign-in requests are encrypted
 * with (default the one the app passes).
 */
public final class BackendServer {

    /** Answers one request; returns the JSON to send. */
    public interface Handler {
        JsonElement handle(Req req);
    }

    private static BackendServer shared;

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final String key;
    private HttpServer http;

    private BackendServer() {
        store = Store.seeded();
        key = setting("hzd.server.key", "HZD_SERVER_KEY", "YOUR_ENCRYPT_KEY");
        UserApi.register(this, store);
        ScreensApi.register(this, store);
        HomeApi.register(this, store);
        GoodsApi.register(this, store);
        OrderApi.register(this, store);
        WalletApi.register(this, store);
        MiscApi.register(this, store);
        PaperApi.register(this, store);
        ModulesApi.register(this, store);
        MallApi.register(this, store);
        DataApi.register(this, store);
        FleetApi.register(this, store);
        VolleyApi.register(this, store);
        DriverSideApi.register(this, store);
        FinanceApi.register(this, store);
    }

    /** Starts a server with fresh state on localhost:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        return s;
    }

    /** The one server of this JVM on the configured port, started on first call (for tests). */
    public static synchronized BackendServer ensureStarted() throws IOException {
        if (shared == null) {
            shared = start(configuredPort());
        }
        return shared;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        synchronized (BackendServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code issued to a phone number, or null: what the user would read on the phone. */
    public String lastCode(String tel) {
        synchronized (store) {
            return store.lastCode(tel);
        }
    }

    /** The configured port: hzd.server.port, else HZD_SERVER_PORT, else 8089. */
    public static int configuredPort() {
        return Integer.parseInt(setting("hzd.server.port", "HZD_SERVER_PORT", "8089"));
    }

    static String setting(String property, String env, String dflt) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) {
            v = System.getenv(env);
        }
        return v == null || v.isEmpty() ? dflt : v;
    }

    void route(Handler h, String... paths) {
        for (String p : paths) {
            routes.put(normalise(p), h);
        }
    }

    /** Serves more paths with the handler already routed at path. */
    void alias(String path, String... paths) {
        Handler h = routes.get(normalise(path));
        if (h == null) {
            throw new IllegalStateException("no handler at " + path);
        }
        route(h, paths);
    }

    /** Folds repeated slashes, drops the leading and trailing slash and the "ylh-api/" prefix. */
    static String normalise(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        if (p.startsWith("ylh-api/")) {
            p = p.substring("ylh-api/".length());
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] raw = readBytes(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        // The request target as sent: a "//ylhmall/..." path must not be read as a host name.
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = normalise(q < 0 ? target : target.substring(0, q));
        Req req = new Req(ex.getRequestMethod(), path, q < 0 ? null : target.substring(q + 1),
                ex.getRequestHeaders().getFirst("Content-Type"), body, key);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && !host.isEmpty()) {
            req.host = host;
        }
        if ((path.startsWith("static/") || path.startsWith("page/")) && !path.contains("..")) {
            sendStatic(ex, path);
            return;
        }
        if (path.startsWith("pdf/") && "GET".equals(ex.getRequestMethod())) {
            Pdf.send(ex, store, path);
            return;
        }
        // The object store the OSS SDK uploads to: PUT /<objectKey>, then GET of the same path.
        if ("PUT".equals(ex.getRequestMethod())) {
            synchronized (store) {
                Objects.put(store, ex, path, raw);
            }
            return;
        }
        Handler h = routes.get(path);
        if (h == null && "GET".equals(ex.getRequestMethod())) {
            Store.StoredObject object;
            synchronized (store) {
                object = store.object(path);
            }
            if (object != null) {
                Objects.send(ex, object);
                return;
            }
        }
        JsonElement answer;
        int status = 200;
        if (h == null) {
            System.err.println("[server] unmatched " + ex.getRequestMethod() + " " + ex.getRequestURI()
                    + (body.isEmpty() ? "" : " body=" + body));
            answer = Json.fail("未知接口: " + path);
            status = 404;
        } else {
            try {
                synchronized (store) {
                    answer = h.handle(req);
                }
            } catch (RuntimeException e) {
                System.err.println("[server] " + path + " failed: " + e);
                answer = Json.fail("服务器错误");
            }
        }
        // A handler's text answer is a page of its own (e.g. a loan product's introduction).
        boolean page = answer != null && answer.isJsonPrimitive() && answer.getAsJsonPrimitive().isString();
        byte[] out = (answer == null ? "" : page ? answer.getAsString() : Json.GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", page ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The pictures the seed's adverts and icons link to (resources under static/), and the web pages
     * the app opens (under page/; their scripts call the server and the app's AndroidJS bridge).
     */
    private static void sendStatic(HttpExchange ex, String path) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/" + path);
        if (in == null) {
            System.err.println("[server] unmatched " + ex.getRequestMethod() + " " + ex.getRequestURI());
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out;
        try (InputStream i = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            out = b.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(configuredPort());
        System.out.println("[server] backend stand-in listening on http://localhost:" + s.port() + "/");
    }
}
