package com.torroria.hzd.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scx.base.v.SV;
import com.torroria.hzd.server.BackendServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the feature modules' tests share: the server stand-in (on hzd.server.url), a new shipper
 * signed up and signed in for each test, server calls that prepare data (certification, a source
 * published to a driver, a policy bought), waiting on the main looper, and a view that records
 * toasts.
 */
public final class ModulesServer {

    private static final AtomicInteger TELS = new AtomicInteger((int) (System.nanoTime() % 1000000));

    public final BackendServer server;
    public final String userId;

    private ModulesServer(BackendServer server, String userId) {
        this.server = server;
        this.userId = userId;
    }

    /** Starts the server if needed, signs a new shipper up and stores it as the signed-in user. */
    public static ModulesServer signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = BackendServer.ensureStarted();
        String tel = String.format("137%08d", TELS.incrementAndGet() % 100000000);
        post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        JsonObject login = post("fbz/fbzInfo/v1/loginByVcode",
                "{\"tel\":\"" + tel + "\",\"vcode\":\"" + server.lastCode(tel) + "\"}");
        String userId = login.getAsJsonObject("data").get("id").getAsString();
        // where the login code keeps the signed-in user (ConfigUser reads it)
        app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("fbzId", userId).putString("userType", "1").commit();
        return new ModulesServer(server, userId);
    }

    /** Certifies the shipper as a private person, so he may publish. */
    public void certify() throws Exception {
        ok(post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + userId
                + "\",\"fbzType\":\"1\",\"approvePerRequestDTO\":{\"name\":\"王五\",\"idCard\":\"110101199001011234\"}}"));
    }

    /**
     * Publishes a source from Beijing to Tianjin with the given JSON fields besides (e.g.
     * "\"goodsType\":\"钢材\",\"goodsNumTon\":\"30\""), as the publish form sends it; returns its id.
     */
    public String source(String fields) throws Exception {
        return ok(post("requirement/publishReq", "{\"fbzId\":\"" + userId + "\",\"startProvince\":\"北京市\","
                + "\"startAddress\":\"北京市\",\"startDistrict\":\"朝阳区\",\"startAddressDetail\":\"望京\","
                + "\"arriveProvince\":\"天津市\",\"arriveAddress\":\"天津市\",\"arriveDistrict\":\"和平区\","
                + "\"arriveAddressDetail\":\"南京路\",\"deliverUsername\":\"王五\",\"deliverPhone\":\"13812345678\","
                + "\"arriveUsername\":\"赵六\",\"arrivePhone\":\"13987654321\",\"loadingTime\":\"2026-12-20\","
                + "\"carType\":\"厢式货车\",\"carLength\":\"4.2\",\"carLengthMax\":\"9.6\"," + fields + "}"))
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** The freight number of the order made from the source (published to a driver). */
    public static String orderOf(String reqId) throws Exception {
        JsonObject bids = ok(call("GET", "requirement/fbz/reqAndBid?reqId=" + reqId, null));
        return bids.getAsJsonArray("bidList").get(0).getAsJsonObject().get("freightNum").getAsString();
    }

    /** Publishes a source straight to the driver; returns the order's freight number. */
    public String orderTo(String cyzId, String price) throws Exception {
        JsonObject g = ok(post("requirement/publishReq", "{\"fbzId\":\"" + userId + "\",\"startAddress\":\"北京市\","
                + "\"arriveAddress\":\"天津市\",\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"price\":\"" + price
                + "\",\"cyzId\":\"" + cyzId + "\"}"));
        return orderOf(g.getAsJsonObject("data").get("id").getAsString());
    }

    public static JsonObject ok(JsonObject answer) {
        assertEquals(answer.toString(), 0, answer.get("state").getAsInt());
        return answer;
    }

    public static JsonObject post(String path, String json) throws Exception {
        return call("POST", path, json);
    }

    public static JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hzd.server.url") + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return new JsonParser().parse(new String(b.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (the presenters answer on it). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A presenter's view with no screen behind it: it keeps the toasts it is asked to show. */
    public static class RecordingView implements SV {
        public final List<String> toasts = new ArrayList<>();

        @Override
        public Activity getHostActivity() {
            return null;
        }

        @Override
        public Context getHostContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showToast(String msg) {
            toasts.add(msg);
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void hideLoadingDialog() {
        }
    }
}
