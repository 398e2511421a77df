package com.torroria.hzd.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The object store behind the app's OSS uploads, answering as OSS does: a PUT of /objectKey with
 * the security token of an STS token this server issued (app/token/getToken, {@link DataApi})
 * stores the bytes and answers 200 with their ETag; a PUT without a live token is refused with
 * OSS's 403 error document. A GET of the key serves the bytes back.
 */
final class Objects {

    private Objects() {
    }

    static void put(Store st, HttpExchange ex, String key, byte[] bytes) throws IOException {
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String requestId = st.nextId();
        if (!DataApi.liveToken(st, token)) {
            System.err.println("[server] upload of " + key + " refused: no valid STS token");
            byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n"
                    + "  <Code>InvalidAccessKeyId</Code>\n"
                    + "  <Message>The security token you provided is invalid or expired.</Message>\n"
                    + "  <RequestId>" + requestId + "</RequestId>\n"
                    + "  <HostId>" + ex.getRequestHeaders().getFirst("Host") + "</HostId>\n"
                    + "</Error>\n").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            ex.getResponseHeaders().set("x-oss-request-id", requestId);
            ex.sendResponseHeaders(403, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String etag = md5Hex(bytes);
        st.putObject(key, new Store.StoredObject(bytes, type == null ? "application/octet-stream" : type, etag));
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    static void send(HttpExchange ex, Store.StoredObject object) throws IOException {
        ex.getResponseHeaders().set("Content-Type", object.contentType);
        ex.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
        ex.sendResponseHeaders(200, object.bytes.length == 0 ? -1 : object.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(object.bytes);
        }
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
