/*
 * Starts an HTTP server inside the JVM, points the findna.listUrl system property at it, and calls
 * BusinessSync.refreshNow twice. A 200 reply fills the cache and sets the refresh time. A 500
 * reply must then leave both the rows and that time unchanged. The handler reads the status and
 * body fields at each request, so the test changes the reply by setting them before each call.
 */
package com.sylavel.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessSyncTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The property's value before the test, which stop puts back afterwards.
     */
    private final String listUrl = System.getProperty("findna.listUrl");
    private HttpServer server;
    private int status;
    private String body;

    @After
    public void stop() {
        server.stop(0);
        System.setProperty("findna.listUrl", listUrl);
    }

    @Test
    public void refreshFillsTheCacheAndKeepsItOnError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/businesses", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("findna.listUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/businesses?per_page=200");

        status = 200;
        body = "{\"data\": {\"businesses\": [{\"id\": 1, \"name\": \"Dune Coffee\"}, {\"id\": 2, \"name\": \"Etosha Tyres\"}]}}";
        BusinessSync.refreshNow(ctx);
        List<Business> fetched = BusinessCache.read(ctx);
        long refreshedAt = BusinessCache.lastRefreshedAt(ctx);
        assertEquals(2, fetched.size());
        assertEquals("Etosha Tyres", fetched.get(1).name);
        assertTrue(refreshedAt > 0);

        status = 500;
        body = "{\"error\": \"down\"}";
        BusinessSync.refreshNow(ctx);
        List<Business> kept = BusinessCache.read(ctx);
        assertEquals(2, kept.size());
        assertEquals("Dune Coffee", kept.get(0).name);
        // The time from the first refresh is compared exactly, so the failed refresh must not
        // change it.
        assertEquals(refreshedAt, BusinessCache.lastRefreshedAt(ctx));
    }
}
