/*
 * Robolectric tests that launch the offline-stores screen and read back the list rows through its
 * adapter and the sync status text. With nothing cached, the screen shows three seed businesses
 * and the never-synced status, and a log line under the BusinessSync tag shows that the refresh
 * started. With a cache written first, its rows and a last-sync line appear.
 */
package com.sylavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavel.app.data.BusinessCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoresActivityTest {

    private static String row(Activity activity, int position, int textId) {
        ListView list = activity.findViewById(R.id.recycler);
        // Builds the row through the adapter with no view to reuse, so the result does not depend
        // on which rows the ListView has laid out.
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(textId)).getText().toString();
    }

    private static String syncStatus(Activity activity) {
        return ((TextView) activity.findViewById(R.id.syncStatus)).getText().toString();
    }

    @Test
    public void listsTheSeedBeforeTheFirstSyncAndSetsTheRefreshGoing() throws Exception {
        OfflineStoresActivity activity = Robolectric.buildActivity(OfflineStoresActivity.class).setup().get();
        assertEquals(3, ((ListView) activity.findViewById(R.id.recycler)).getAdapter().getCount());
        assertEquals("Corner Bakery", row(activity, 0, android.R.id.text1));
        assertEquals("Windhoek, Khomas", row(activity, 0, android.R.id.text2));
        assertEquals(activity.getString(R.string.offlineNeverSynced), syncStatus(activity));

        // Polls every 50 ms for up to 20 seconds until any log under the BusinessSync tag appears.
        // The assertion after the loop needs only one such line, whatever its text.
        long deadline = System.currentTimeMillis() + 20000;
        while (ShadowLog.getLogsForTag("BusinessSync").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse("the launch sets the refresh going", ShadowLog.getLogsForTag("BusinessSync").isEmpty());
    }

    @Test
    public void listsTheCachedBusinessesWithTheLastSync() {
        // The first record gives town_name and region_name, while the second gives only town, so
        // row 1's location is the bare town with no comma.
        BusinessCache.write(RuntimeEnvironment.getApplication(), "{\"data\": {\"businesses\": ["
                + "{\"id\": 1, \"name\": \"Dune Coffee\", \"town_name\": \"Walvis Bay\", \"region_name\": \"Erongo\"},"
                + " {\"id\": 2, \"name\": \"Etosha Tyres\", \"town\": \"Tsumeb\"}]}}");
        OfflineStoresActivity activity = Robolectric.buildActivity(OfflineStoresActivity.class).setup().get();
        assertEquals(2, ((ListView) activity.findViewById(R.id.recycler)).getAdapter().getCount());
        assertEquals("Dune Coffee", row(activity, 0, android.R.id.text1));
        assertEquals("Tsumeb", row(activity, 1, android.R.id.text2));
        // Only the prefix is checked, because the rest comes from the current time formatted in
        // the default locale.
        assertTrue(syncStatus(activity).startsWith("Last synced "));
    }
}
