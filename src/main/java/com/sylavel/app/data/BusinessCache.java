/*
 * Keeps the last downloaded directory JSON in app-private storage, next to a second file holding
 * the write time in milliseconds, and turns that text back into Business records. read prefers the
 * cached text, falls back to a bundled raw seed resource when the cache is absent or unreadable,
 * and parses whichever text it got with an extractor that accepts several response shapes. All
 * public methods synchronize on the class, so a write from the sync thread cannot interleave with
 * a read or a timestamp lookup.
 */
package com.sylavel.app.data;

import android.content.Context;
import android.util.Log;

import com.sylavel.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessCache {
    private static final String CACHE_FILE = "stores_cache.json";
    private static final String TAG = "BusinessCache";
    private static final String TIMESTAMP_FILE = "stores_cache.timestamp";

    private BusinessCache() {
    }

    /**
     * The timestamp file is written only after the cache file succeeded; if the first write
     * throws, the old timestamp stays and the failure is only logged.
     */
    public static synchronized void write(Context ctx, String json) {
        try {
            File out = new File(ctx.getFilesDir(), CACHE_FILE);
            try (FileOutputStream fos = new FileOutputStream(out)) {
                fos.write(json.getBytes(StandardCharsets.UTF_8));
            }
            File ts = new File(ctx.getFilesDir(), TIMESTAMP_FILE);
            try (FileOutputStream tos = new FileOutputStream(ts)) {
                tos.write(String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to write cache", e);
        }
    }

    public static synchronized List<Business> read(Context ctx) {
        String json = readRawCache(ctx);
        // A missing file gives null and a read failure gives an empty string, so both fall back to
        // the seed; text that is present but fails to parse is not retried with the seed.
        if (json == null || json.isEmpty()) {
            json = readSeed(ctx);
        }
        return parse(json);
    }

    public static synchronized long lastRefreshedAt(Context ctx) {
        File ts = new File(ctx.getFilesDir(), TIMESTAMP_FILE);
        if (!ts.exists()) {
            return 0L;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(ts), StandardCharsets.UTF_8))) {
            // An empty file makes readLine return null, and that or a non-numeric value lands in
            // the catch and reports 0, the same as never refreshed.
            return Long.parseLong(r.readLine().trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    private static String readRawCache(Context ctx) {
        File f = new File(ctx.getFilesDir(), CACHE_FILE);
        if (!f.exists()) {
            return null;
        }
        return readAll(() -> new FileInputStream(f));
    }

    private static String readSeed(final Context ctx) {
        return readAll(() -> ctx.getResources().openRawResource(R.raw.stores_seed));
    }

    /**
     * Opening through a supplier puts the stream inside this try-with-resources, so a failure to
     * open is caught, logged and closed out like any read failure.
     */
    private static String readAll(StreamSupplier supplier) {
        try (InputStream in = supplier.open();
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            Log.w(TAG, "Failed to read cache", e);
            return "";
        }
    }

    private static List<Business> parse(String json) {
        List<Business> out = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return out;
        }
        try {
            JSONArray arr = extractArray(json);
            // Entries that are not objects are skipped; if one throws during conversion, the
            // records already added are still returned.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o != null) {
                    out.add(Business.fromJson(o));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Cache JSON unreadable, falling back to empty list", e);
        }
        return out;
    }

    // Accepts a bare array, {"data": {"businesses": [...]}}, a single {"data": {...}}, or {"businesses": [...]}.
    private static JSONArray extractArray(String json) throws Exception {
        String trimmed = json.trim();
        if (trimmed.startsWith("[")) {
            return new JSONArray(trimmed);
        }
        JSONObject root = new JSONObject(trimmed);
        JSONObject data = root.optJSONObject("data");
        if (data != null) {
            JSONArray list = data.optJSONArray("businesses");
            if (list != null) {
                return list;
            }
            // A data object without a businesses array is treated as one record, e.g.
            // {"data":{"id":7,"name":"X"}} yields a one-element list.
            JSONArray single = new JSONArray();
            single.put(data);
            return single;
        }
        JSONArray list = root.optJSONArray("businesses");
        return list != null ? list : new JSONArray();
    }

    private interface StreamSupplier {
        InputStream open() throws IOException;
    }
}
