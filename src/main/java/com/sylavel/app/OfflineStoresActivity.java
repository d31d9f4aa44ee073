/*
 * Shows the businesses in the local cache as a two-line list of name and location, reports when
 * the cache was last refreshed, and then starts a background refresh. The list is built from a
 * single cache read taken before that refresh is started.
 */
package com.sylavel.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sylavel.app.data.Business;
import com.sylavel.app.data.BusinessCache;
import com.sylavel.app.data.BusinessSync;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OfflineStoresActivity extends Activity {
    private static final String KEY_LOCATION = "location";
    private static final String KEY_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_stores);

        List<Map<String, String>> rows = new ArrayList<>();
        for (Business b : BusinessCache.read(this)) {
            Map<String, String> row = new HashMap<>();
            row.put(KEY_NAME, b.name);
            row.put(KEY_LOCATION, b.location());
            rows.add(row);
        }
        ListView list = findViewById(R.id.recycler);
        // simple_list_item_2 supplies text1 and text2, and the two arrays pair them by position:
        // the name key goes to text1 and the location key to text2.
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{KEY_NAME, KEY_LOCATION}, new int[]{android.R.id.text1, android.R.id.text2}));

        long last = BusinessCache.lastRefreshedAt(this);
        TextView status = findViewById(R.id.syncStatus);
        // lastRefreshedAt gives 0 before anything has been written, as the cache tests show, and
        // that case shows the never-synced text instead of a date.
        status.setText(last == 0L
                ? getString(R.string.offlineNeverSynced)
                : getString(R.string.offlineLastSync, DateFormat.getDateTimeInstance().format(new Date(last))));

        BusinessSync.refreshAsync(this);
    }
}
