package com.torroria.hzd.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A sign-in driven through the server over HTTP as UserApiController sends it: the vcode and
 * loginByVcode bodies are {"data": AES(json, key)}. Moves to the app's own code once
 * UserApiController compiles.
 */
public class SignInTest {
    private static final String KEY = "YOUR_ENCRYPT_KEY";
    private static final String TEL = "13800000001";
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void codeIssuedWrongCodeRefusedRightCodeSignsInAndUserInfoFollows() throws Exception {
        JsonObject vcode = post("fbz/fbzInfo/v1/vcode", encrypted("{\"tel\":\"" + TEL + "\",\"password\":\"\",\"appType\":1,\"userType\":1}"));
        assertEquals(0, vcode.get("state").getAsInt());
        assertEquals("a new number signs up", 1, vcode.getAsJsonObject("data").get("hasRegisterd").getAsInt());
        String code = server.lastCode(TEL);
        assertNotNull(code);

        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = post("fbz/fbzInfo/v1/loginByVcode", encrypted(login(wrong)));
        assertNotEquals(0, refused.get("state").getAsInt());

        JsonObject in = post("ylh-api//fbz/fbzInfo/v1/loginByVcode", encrypted(login(code)));
        assertEquals(in.toString(), 0, in.get("state").getAsInt());
        String id = in.getAsJsonObject("data").get("id").getAsString();
        assertTrue(!in.getAsJsonObject("data").get("token").getAsString().isEmpty());

        JsonObject again = post("fbz/fbzInfo/v1/loginByVcode", encrypted(login(code)));
        assertNotEquals("a code is used once", 0, again.get("state").getAsInt());

        JsonObject info = get("fbz/fbzInfo/v1/getBaseInfo?fbzId=" + id);
        assertEquals("0", info.get("state").getAsString());
        assertEquals(TEL, info.getAsJsonObject("data").get("tel").getAsString());
        assertEquals("0", info.getAsJsonObject("data").get("state").getAsString());

        JsonObject second = post("fbz/fbzInfo/v1/vcode", encrypted("{\"tel\":\"" + TEL + "\"}"));
        assertEquals("a known number signs in", 2, second.getAsJsonObject("data").get("hasRegisterd").getAsInt());
        JsonObject back = post("fbz/fbzInfo/v1/loginByVcode", encrypted(login(server.lastCode(TEL))));
        assertEquals(id, back.getAsJsonObject("data").get("id").getAsString());
    }

    private static String login(String code) {
        return "{\"tel\":\"" + TEL + "\",\"vcode\":\"" + code + "\",\"appType\":1,\"userType\":1}";
    }

    private static String encrypted(String json) {
        return "{\"data\":\"" + Crypto.encrypt(json, KEY) + "\"}";
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private JsonObject get(String path) throws Exception {
        return read((HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection());
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(new String(b.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
