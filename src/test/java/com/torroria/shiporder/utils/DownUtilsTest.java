package com.torroria.shiporder.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The PDF download of the policy and invoice screens stores the served bytes under the storage root. */
@RunWith(RobolectricTestRunner.class)
public class DownUtilsTest {

    private final byte[] body = "%PDF-1.4 policy".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadsIntoTheFolderAndAddsThePdfSuffix() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/policy-7";

        File file = DownUtils.getInstance().DownLoadFileFormUrl(url, "hzd");

        assertEquals("policy-7.pdf", file.getName());
        assertEquals("hzd", file.getParentFile().getName());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }
}
