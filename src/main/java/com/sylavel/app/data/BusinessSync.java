/*
 * Downloads the business list over HTTP and hands the raw response body to BusinessCache.write,
 * replacing the stored copy only when the server answers 200. refreshAsync queues the work on one
 * shared daemon thread, so refreshes run one at a time and never block the caller, while
 * refreshNow does the same work on the calling thread. Any failure is logged and leaves the
 * previous cache and timestamp in place.
 */
package com.sylavel.app.data;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BusinessSync {
    private static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * Marked daemon so the worker thread does not hold the runtime open.
     */
    private static final ExecutorService EXEC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "findna-sync");
        t.setDaemon(true);
        return t;
    });
    private static final String LIST_URL = "https://directory.example/api/businesses?per_page=200&sort=relevance";
    private static final int READ_TIMEOUT_MS = 15000;
    private static final String TAG = "BusinessSync";

    private BusinessSync() {
    }

    public static void refreshAsync(Context ctx) {
        // The queued task holds the application context rather than the caller's, since it may run
        // after the caller has gone.
        final Context app = ctx.getApplicationContext();
        EXEC.execute(() -> refreshNow(app));
    }

    public static void refreshNow(Context ctx) {
        HttpURLConnection conn = null;
        try {
            // A system property of that name, when set, replaces the built-in list URL.
            URL url = new URL(System.getProperty("findna.listUrl", LIST_URL));
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("User-Agent", "FindNA-Android/1.0");
            int code = conn.getResponseCode();
            // Any other status, including other 2xx codes, returns without touching the cache or
            // its timestamp.
            if (code != 200) {
                Log.w(TAG, "Refresh returned HTTP " + code);
                return;
            }
            try (InputStream in = conn.getInputStream();
                 BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                // The body is stored unparsed; it is only interpreted when BusinessCache.read
                // runs.
                BusinessCache.write(ctx, sb.toString());
                Log.i(TAG, "Refreshed offline store cache");
            }
        } catch (Exception e) {
            Log.w(TAG, "Cache refresh failed (will keep last cached copy)", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
